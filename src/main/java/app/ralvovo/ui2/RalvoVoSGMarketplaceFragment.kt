/*
 * Shows a marketplace of signal channels as a list and drives a series of bottom sheets on top of
 * it, acting as the passive view for RalvoVoSGMarketplacePresenter. User input goes to the
 * presenter, and the presenter calls back the show and hide methods with a MarketplaceViewModel to
 * render. Each sheet that is shown is pushed onto openDialogs, which works as a stack:
 * setLoadingVisible dismisses from it, showProgressView targets its top entry, and the dismiss
 * listeners take entries back out. The signal list sheet is also held in currentDialog, so later
 * showUpdatedView and showSignalsView calls refill that same sheet. The channel detail sheet draws
 * a per-period performance chart through updatePeriodSelection, setupPerformanceChart and
 * updateChartData, and signal detail rows are filled by bindSignalOperation.
 */
package app.ralvovo.ui2

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartPosNegRenderer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoSgMarketplaceBinding
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMarketplacePresenter
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import ralvovo.state.MarketplaceViewModel
import app.ralvovo.ui.ChannelMarketplaceAdapter
import app.ralvovo.ui.SignalDetailAdapter
import app.ralvovo.ui2.FuturesModeFragment.RalvoVoListener
import app.scalping.sessions.HighlightSelectorAdapter
import app.util.ApiDialogs
import app.util.DialogHelper
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants.ChartPeriod
import app.util.TradingConstants.TakeProfitLevel
import app.util.TradingConstants.TriggerOrderStatus
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max

/**
 * Fragment whose host must be MainRDActivity whenever it becomes unhidden, because onHiddenChanged
 * casts the activity to that type. Both constructor listeners default to null, and each use goes
 * through a safe call. With no listeners, the presenter is handed null and purchase requests are
 * dropped. The presenter comes from the viewModels delegate, so its instance belongs to this
 * fragment rather than to any single view hierarchy.
 */
@AndroidEntryPoint
class RalvoVoSGMarketplaceFragment(
    private val ralvoVoListener: RalvoVoListener? = null,
    private val purchasesListener: ApiDialogs.Callbacks.PurchaseListener? = null
) : HiltFragmentBase(), RalvoVoSGMarketplacePresenter.RalvoVoSGMarketplaceView {

    /**
     * Set in onCreateView. Any member that reaches it earlier would throw
     * UninitializedPropertyAccessException, which is why onHiddenChanged checks isInitialized
     * before going on.
     */
    private lateinit var binding: FragmentRalvoVoSgMarketplaceBinding

    /**
     * The signal list sheet opened by showListState, kept so that showUpdatedView and
     * showSignalsView can refill that same sheet. Both methods do nothing while it is null. Its
     * dismiss listener clears it only while it still points at that sheet.
     */
    private var currentDialog: BottomSheetDialog? = null
    /**
     * Resolved lazily on first access through the viewModels delegate, so the same instance is
     * reused when the view is rebuilt within this fragment. Every call below still goes through a
     * safe call on it.
     */
    private val presenter: RalvoVoSGMarketplacePresenter?
        by viewModels<RalvoVoSGMarketplacePresenter>()

    /**
     * Stack of tracked bottom sheets, newest last. Each show method pushes its sheet only after
     * show() returns. setLoadingVisible dismisses from the top, showProgressView uses the top
     * entry, and hideProgressView walks all of them. Removal happens mostly in each sheet's own
     * dismiss listener.
     */
    private val openDialogs =
        ArrayList<BottomSheetDialog>()

    /**
     * Inflates the binding, then wires the presenter to this view and to the fragment's lifecycle
     * before returning the root. The RalvoVo listener given at construction, possibly null, is
     * passed on here so that the presenter holds whatever the fragment was built with.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding =
            FragmentRalvoVoSgMarketplaceBinding
                .inflate(inflater,container,false)

        // Runs on every view creation. A fragment whose view is rebuilt therefore attaches the
        // same presenter again, passing the fragment's lifecycle and not the view lifecycle.
        presenter?.attach(this,lifecycle)
        presenter?.setRalvoVoListener(
            ralvoVoListener
        )

        return binding.root
    }

    /**
     * Runs when a fragment transaction shows or hides this fragment without replacing it. On
     * becoming visible, it hides the activity toolbar. It then forwards the new hidden flag to the
     * presenter, but only once the view exists.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The cast assumes the host is MainRDActivity; any other host makes it throw
        // ClassCastException. Only the shown state touches the toolbar. Becoming hidden leaves the
        // toolbar alone here.
        if(activity != null && !hidden) {
            (activity as MainRDActivity).hideToolbar()
        }

        // Keeps the presenter call from running when visibility changes before onCreateView has
        // set the binding. The toolbar step above does not need the binding, so it runs either
        // way.
        if (!this::binding.isInitialized) return

        presenter?.setHidden(
            hidden
        )
    }

    /**
     * Attaches the main screen listeners: search text, the keyboard done action, the sort and
     * filter areas, the add-channel request views, and pull-to-refresh. Every step dereferences
     * binding, so this must run after onCreateView has inflated it.
     */
    override fun setupViews()
    {
        // add listener for search filter
        binding.searchFilter.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Each change, including deletions down to empty text, sends the whole current
                // text to the presenter. There is no debounce, so typing five characters makes
                // five setSearchTag calls. An empty box sends an empty string, never null.
                override fun afterTextChanged(editable: Editable) {
                    presenter?.setSearchTag(
                        binding.searchFilter.text.toString()
                    )
                }
            }
        )

        // set listener for when the done action is pressed
        binding.searchFilter.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {

                override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    // Only the done action is consumed. Returning true suppresses the default
                    // handling for that action, while every other action returns false and keeps
                    // its standard IME behavior.
                    if(actionId == EditorInfo.IME_ACTION_DONE) {

                        // hiding the keyboard
                        hideSearchKeyboard()

                        return true
                    }

                    return false
                }
            }
        )

        // Tapping the sort area goes to the presenter only. The single-choice sheet titled with
        // the sort_by string is built separately, in showOpenPositions.
        binding.sortContainer.setOnClickListener {
            presenter?.onOpenListReady()
        }

        // Tapping the filters area calls reloadViewData. The filter sheet with its three radio
        // groups is drawn separately, in showViewDataState.
        binding.filtersContainer.setOnClickListener {
            presenter?.reloadViewData()
        }

        // The whole request view and its button both call openSupportUrl, so either tap area gives
        // the same result.
        binding.requestAddChannelView.setOnClickListener {
            presenter?.openSupportUrl()
        }

        binding.requestAddChannelButton.setOnClickListener {
            presenter?.openSupportUrl()
        }

        // The same primary color is passed three times, so the refresh spinner shows one steady
        // color instead of cycling through several.
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                appContext,
                R.color.colorPrimary
            ),
            ContextCompat.getColor(
                appContext,
                R.color.colorPrimary
            ),
            ContextCompat.getColor(
                appContext,
                R.color.colorPrimary
            )
        )

        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                appContext,
                R.color.background_a2
            )
        )

        // The spinner is stopped at once, before the reload starts, so pull-to-refresh never
        // leaves a lasting indicator. Any progress display during loadMarketplace comes through
        // the presenter's other view calls, such as showLoading.
        binding.swipeRefreshLayout.setOnRefreshListener {

            binding.swipeRefreshLayout.isRefreshing =
                false

            presenter?.loadMarketplace()
        }
    }

    /**
     * Clears focus first so that the field no longer holds the cursor. It then asks
     * MarketFormatUtils to hide the soft keyboard for that field within the current activity.
     */
    private fun hideSearchKeyboard() {

        binding.searchFilter.clearFocus()

        MarketFormatUtils.hideKeyboard(activity,
            binding.searchFilter)
    }

    /**
     * Shows the shared loading overlay on the container view of the layout's loading include.
     */
    override fun showLoading(loadingText: String?) {

        LoadingOverlay.
        highlightAnimator.show(binding.loadingView.containerView)
    }

    /**
     * Opens a plain info dialog with the given title and message, using the fragment's current
     * context.
     */
    override fun showMessage(title: String, message: String) {
        DialogHelper.showInfoDialog(context, title, message)
    }

    override fun hideLoading() {

        LoadingOverlay.
        highlightAnimator.hide(binding.loadingView.containerView)
    }

    /**
     * Redraws the main list from a MarketplaceViewModel. A new adapter and layout manager are
     * created on every call, so scroll position and adapter contents are not carried over from the
     * previous render. The filter icon tint follows hasFilterChanges. When nothing is visible, the
     * empty state picks its message from isEnabled. For example, with isEnabled false and no
     * visible channels, it shows the login error and hides the header.
     */
    override fun updateViewData(
        item: MarketplaceViewModel
    ) {

        val channelAdapter =
            ChannelMarketplaceAdapter(appContext)

        channelAdapter.setListener(
            object
                :ChannelMarketplaceAdapter.ChannelActionListener {
                override fun onDetailsClick(channel: CTSGLiteChannelItem) {
                    presenter?.openChannelDetailLite(
                        channel
                    )
                }

                // Both row actions open the lite channel detail, so tapping subscribe in a list
                // row shows the detail sheet rather than subscribing directly.
                override fun onSubscribeClick(channel: CTSGLiteChannelItem) {
                    presenter?.openChannelDetailLite(
                        channel
                    )
                }
            }
        )

        // setup filters icon
        if (item.hasFilterChanges()
                .not()) {

            // Without filter changes, the icon takes the theme's normal icon tint. With changes,
            // it switches to the primary color, which marks active filters on the main screen.
            binding
                .filtersImage.setColorFilter(

                MarketFormatUtils.resolveThemeColor(appContext, R.attr.iconTintColor),
                PorterDuff.Mode.SRC_IN)
        } else {

            binding
                .filtersImage.setColorFilter(
                    ContextCompat.getColor(appContext,
                        R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN)
        }

        // check visible channels
        if(item.hasVisibleChannels()) {

            // The list and the empty state are mutually exclusive: after this method, exactly one
            // of the two containers is visible.
            binding.marketplaceContainerView.isVisible = true
            binding.notFoundContainerView.isVisible = false

            // update list
            binding.marketplaceRecyclerView.setHasFixedSize(true)
            // Fixed size is declared before the adapter is attached. It only tells RecyclerView
            // that item changes never resize the list view itself.
            binding.marketplaceRecyclerView.adapter = channelAdapter

            val layoutManager = LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false)

            binding.marketplaceRecyclerView.layoutManager = layoutManager

            // Items are handed over after the adapter and the vertical LinearLayoutManager are
            // attached, so the first layout pass already uses that manager.
            channelAdapter.setItems(
                item.getVisibleChannels()
            )
        }
        else {

            binding.marketplaceContainerView.isVisible = false
            binding.notFoundContainerView.isVisible = true

            // check fetch error
            if(item.isEnabled) {

                // showing no channels found
                binding.notFoundView.notFoundText.text =
                    StringResolver.getString(R.string.no_channel_items)

                // With isEnabled true, the header stays visible over the no-channels text. In the
                // login error branch, the header is hidden and a placeholder view takes its place.
                binding.headerView.isVisible = true
                binding.notFoundViewPlaceholder.isVisible = false
            }
            else {

                // showing login error message
                binding.notFoundView.notFoundText.text =
                    StringResolver.getString(R.string.ctsg_marketplace_login_error)

                binding.headerView.isVisible = false
                binding.notFoundViewPlaceholder.isVisible = true
            }
        }
    }

    /**
     * Dismisses tracked bottom sheets. With clear true, it empties the whole stack, newest first;
     * with clear false, it dismisses only the top sheet. Any exception thrown while dismissing is
     * swallowed, so a failure part way leaves the remaining sheets open.
     */
    override fun setLoadingVisible(clear: Boolean) {

        try {

            ////////////////////////////////////////////////////////////////////////////////////////
            // clear all dialogs added
            ////////////////////////////////////////////////////////////////////////////////////////
            if(clear) {

                // Each entry is popped off the end before its sheet is dismissed, so by the time
                // that sheet's dismiss listener runs, its contains check no longer finds it.
                // Example: a stack of filters, detail and signals dismisses signals, then detail,
                // then filters.
                while (openDialogs.isNotEmpty()) {

                    val dialog = openDialogs.removeAt(
                        openDialogs.lastIndex
                    )

                    dialog.dismissWithAnimation = true
                    dialog.dismiss()
                }
            }
            ////////////////////////////////////////////////////////////////////////////////////////
            // only clear last dialog added
            ////////////////////////////////////////////////////////////////////////////////////////
            else {

                // The top sheet is dismissed but not removed here. It leaves the stack only when
                // its own dismiss listener runs, so until then openDialogs.last() still returns
                // it.
                if (openDialogs.isNotEmpty()) {

                    val dialog = openDialogs.last()
                    dialog.dismissWithAnimation = true
                    dialog.dismiss()
                }
            }
        }
        catch(e:Exception) {

        }
    }

    /**
     * Builds the filter sheet. Each radio group encodes a pair of boolean flags of
     * pendingFilterState: the All button sets both flags, and each single button sets one. The
     * sheet starts from the current flags. Save writes the checked buttons back into that same
     * object before asking the presenter to save.
     */
    override fun showViewDataState(
        viewData: MarketplaceViewModel
    ) {

        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.ctsg_marketplace_filters_view)

        // on dismiss
        dialog.setOnDismissListener {

            // Removes exactly this sheet, whatever its position in the stack. The contains check
            // turns a second dismissal, or a sheet already popped by setLoadingVisible, into a
            // no-op.
            if (openDialogs.isNotEmpty() && openDialogs.contains(dialog)) {
                openDialogs.remove(dialog)
            }
        }

        // controllers
        val titleLabel =
            dialog.findViewById<TextView>(R.id.titleLabel)

        val cancelButton =
            dialog.findViewById<Button>(R.id.cancelButton)

        val saveButton =
            dialog.findViewById<Button>(R.id.saveButton)

        val closeButton =
            dialog.findViewById<ImageView>(R.id.closeButton)

        val availabilityRadioGroup =
            dialog.findViewById<RadioGroup>(R.id.availabilityRadioGroup)

        val tradingModeRadioGroup =
            dialog.findViewById<RadioGroup>(R.id.tradingModeRadioGroup)

        val trialRadioGroup =
            dialog.findViewById<RadioGroup>(R.id.trialRadioGroup)

        // The Save handler below mutates this same reference, so its assignments reach whoever
        // else holds the view model's pendingFilterState.
        val pendingFilterState = viewData
            .pendingFilterState

        // setup view
        titleLabel?.text = StringResolver.getString(
            R.string.filters)

        /////////////////////////////////////////////////
        // set listeners
        /////////////////////////////////////////////////
        closeButton?.setOnClickListener {
            // Close and Cancel both call onClose without touching pendingFilterState, so radio
            // changes made in the sheet are discarded. Only the Save handler writes the flags.
            presenter?.onClose()
        }

        cancelButton?.setOnClickListener {
            presenter?.onClose()
        }

        saveButton?.setOnClickListener {

            // Availability: All or Free sets includeMuted, and All or Private sets includePaused.
            // If the group is missing or nothing is checked, the id is null or -1, both
            // comparisons fail, and the flag becomes false. Example: Private checked gives
            // includeMuted false and includePaused true.
            pendingFilterState.includeMuted = (availabilityRadioGroup
                ?.checkedRadioButtonId == R.id.radioAvailabilityAll || availabilityRadioGroup
                ?.checkedRadioButtonId == R.id.radioAvailabilityFree)

            pendingFilterState.includePaused = (availabilityRadioGroup
                ?.checkedRadioButtonId == R.id.radioAvailabilityAll || availabilityRadioGroup
                ?.checkedRadioButtonId == R.id.radioAvailabilityPrivate)

            // Trial: All or FreeTrial sets showShort, and All or FreePlan sets showLong. Example:
            // FreePlan checked gives showShort false and showLong true.
            pendingFilterState.showShort = (trialRadioGroup
                ?.checkedRadioButtonId == R.id.radioTrialAll || trialRadioGroup
                ?.checkedRadioButtonId == R.id.radioTrialFreeTrial)

            pendingFilterState.showLong = (trialRadioGroup
                ?.checkedRadioButtonId == R.id.radioTrialAll || trialRadioGroup
                ?.checkedRadioButtonId == R.id.radioTrialFreePlan)

            // Trading mode: All or Spot sets includeAuto, and All or Futures sets includeManual.
            // Example: Futures checked gives includeAuto false and includeManual true.
            pendingFilterState.includeAuto = (tradingModeRadioGroup
                ?.checkedRadioButtonId == R.id.radioTradingModeAll || tradingModeRadioGroup
                ?.checkedRadioButtonId == R.id.radioTradingModeSpot)

            pendingFilterState.includeManual = (tradingModeRadioGroup
                ?.checkedRadioButtonId == R.id.radioTradingModeAll || tradingModeRadioGroup
                ?.checkedRadioButtonId == R.id.radioTradingModeFutures)

            // Runs only after all six flags are written, so the complete selection is in place
            // when saveFilters is called.
            presenter?.saveFilters()
        }

        // set default values
        if(pendingFilterState.includeMuted &&
            pendingFilterState.includePaused) {

            // Both flags true picks All; otherwise the single true flag picks its button. Example:
            // includeMuted true and includePaused false checks Free. With both false, no branch
            // matches and the group keeps whatever the layout checks by default.
            availabilityRadioGroup?.check(R.id.radioAvailabilityAll)
        }
        else if(pendingFilterState.includeMuted)
        {
            availabilityRadioGroup?.check(R.id.radioAvailabilityFree)
        }
        else if(pendingFilterState.includePaused)
        {
            availabilityRadioGroup?.check(R.id.radioAvailabilityPrivate)
        }

        if(pendingFilterState.showShort &&
            pendingFilterState.showLong) {

            // Same precedence for trial: both flags give All, one true flag picks its own button,
            // and neither leaves the group as the layout sets it.
            trialRadioGroup?.check(R.id.radioTrialAll)
        }
        else if(pendingFilterState.showShort)
        {
            trialRadioGroup?.check(R.id.radioTrialFreeTrial)
        }
        else if(pendingFilterState.showLong)
        {
            trialRadioGroup?.check(R.id.radioTrialFreePlan)
        }

        if(pendingFilterState.includeAuto &&
            pendingFilterState.includeManual) {

            // Same precedence for trading mode: both flags give All, includeAuto alone gives Spot,
            // and includeManual alone gives Futures.
            tradingModeRadioGroup?.check(R.id.radioTradingModeAll)
        }
        else if(pendingFilterState.includeAuto)
        {
            tradingModeRadioGroup?.check(R.id.radioTradingModeSpot)
        }
        else if(pendingFilterState.includeManual)
        {
            tradingModeRadioGroup?.check(R.id.radioTradingModeFutures)
        }

        // show dialog
        dialog.behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
        // The expanded state is set before show, so the sheet opens at full height. The sheet is
        // pushed onto openDialogs only after show returns, which makes it the new top.
        dialog.show()
        openDialogs.add(dialog)
    }

    /**
     * Shows a single-choice list sheet titled with the sort_by string. Options of any type are
     * shown by their toString text, and a null list gives an empty sheet. selectedIndex goes to
     * HighlightSelectorAdapter. A tap reports the tapped index to presenter.selectTab, and nothing
     * here closes the sheet.
     */
    override fun showOpenPositions(
        options: ArrayList<*>?, selectedIndex: Int
    ) {

        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)

        // set XML file
        dialog.setContentView(R.layout.sc_selector_detail_view)

        // on dismiss
        dialog.setOnDismissListener {

            // On dismiss, the last entry of openDialogs is removed, whichever sheet it is. An
            // empty stack is left alone.
            if (openDialogs.isNotEmpty()) {
                openDialogs.removeAt(openDialogs.lastIndex)
            }
        }

        // dialog controllers
        val titleLabel =
            dialog.findViewById<TextView>(R.id.titleLabel)

        val closeButton =
            dialog.findViewById<ImageView>(R.id.closeButton)

        val selectorRecyclerView =
            dialog.findViewById<RecyclerView>(R.id.selectorRecyclerView)

        // setup view
        closeButton?.setOnClickListener {
            presenter?.onClose()
        }

        titleLabel?.text = StringResolver.getString(
            R.string.sort_by)

        // The options are copied into a new list of strings, so the adapter never holds the
        // original objects. Positions match the options list, which keeps the indices reported
        // back in the same order.
        val selectorAdapter =
            HighlightSelectorAdapter(
                appContext,
                ArrayList(options?.map { it.toString() } ?: emptyList()), selectedIndex)

        selectorAdapter.setListener(
            object
                :HighlightSelectorAdapter.SelectorItemListener {
                // Only the index is passed on. Mapping it back to an option is left to the
                // presenter, which has to use the same order as the list it supplied.
                override fun onItemSelected(
                    index: Int
                ) {
                    /////////////////////////////////////////
                    // item was selected
                    /////////////////////////////////////////
                    presenter?.selectTab(
                        index
                    )
                }
            }
        )

        // setup list
        selectorRecyclerView?.setHasFixedSize(true)
        selectorRecyclerView?.adapter = selectorAdapter

        val layoutManager = LinearLayoutManager(activity,
            RecyclerView.VERTICAL, false)

        selectorRecyclerView?.layoutManager = layoutManager

        // show alert
        dialog.show()
        openDialogs.add(dialog)
    }

    /**
     * Fills the channel detail sheet from viewData.channelDetail and its liteChannelItem: header,
     * 1M, 3M and 6M PnL figures, badges, pricing, social links, freemium and pricing notes, and a
     * performance chart with 15D, 1M, 3M and 6M selectors. Views are looked up with nullable
     * findViewById and used through safe calls, so a layout without a view simply skips that part.
     * Actions go to the presenter with channelDetail. At the end, the sheet is expanded, made
     * non-draggable and pushed onto the stack.
     */
    override fun showChannelDetailView(
        viewData: MarketplaceViewModel
    ) {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // show channel detail
        ////////////////////////////////////////////////////////////////////////////////////////////
        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.ctsg_channel_options_view)

        // on dismiss
        dialog.setOnDismissListener {

            if (openDialogs.isNotEmpty() && openDialogs.contains(dialog)) {
                openDialogs.remove(dialog)
            }
        }

        // controllers
        val titleLabel =
            dialog.findViewById<TextView>(R.id.titleLabel)

        val channelIconView =
            dialog.findViewById<ViewGroup>(R.id.channelIconView)

        val channelIcon =
            dialog.findViewById<ImageView>(R.id.channelIcon)

        val channelIconVIP =
            dialog.findViewById<ImageView>(R.id.channelIconVIP)

        val title =
            dialog.findViewById<TextView>(butterknife.R.id.title)

        val subtitle =
            dialog.findViewById<TextView>(R.id.subtitle)

        val shortDescriptionContainer =
            dialog.findViewById<ViewGroup>(R.id.shortDescriptionContainer)

        val shortDescription =
            dialog.findViewById<TextView>(R.id.shortDescription)

        val openSignalsButton =
            dialog.findViewById<ViewGroup>(R.id.openSignalsButton)

        val closedSignalsButton =
            dialog.findViewById<ViewGroup>(R.id.closedSignalsButton)

        val pnl1MValue =
            dialog.findViewById<TextView>(R.id.pnl1MValue)

        val pnl1MNumSignals =
            dialog.findViewById<TextView>(R.id.pnl1MNumSignals)

        val pnl3MValue =
            dialog.findViewById<TextView>(R.id.pnl3MValue)

        val pnl3MNumSignals =
            dialog.findViewById<TextView>(R.id.pnl3MNumSignals)

        val pnl6MValue =
            dialog.findViewById<TextView>(R.id.pnl6MValue)

        val pnl6MNumSignals =
            dialog.findViewById<TextView>(R.id.pnl6MNumSignals)

        val signalsTypeView =
            dialog.findViewById<ViewGroup>(R.id.signalsTypeView)

        val signalsTypeLabel =
            dialog.findViewById<TextView>(R.id.signalsTypeLabel)

        val pricingView =
            dialog.findViewById<ViewGroup>(R.id.pricingView)

        val priceValue =
            dialog.findViewById<TextView>(R.id.price)

        val priceCurrencyValue =
            dialog.findViewById<TextView>(R.id.priceCurrency)

        val priceOldValue =
            dialog.findViewById<TextView>(R.id.priceOld)

        val priceOldCurrencyValue =
            dialog.findViewById<TextView>(R.id.priceOldCurrency)

        val priceDiscountValue =
            dialog.findViewById<TextView>(R.id.priceDiscountValue)

        val pricePeriodValue =
            dialog.findViewById<TextView>(R.id.pricePeriod)

        val subscribersContainer =
            dialog.findViewById<ViewGroup>(R.id.subscribersContainer)

        val subscribersValue =
            dialog.findViewById<TextView>(R.id.subscribersValue)

        val subscribersLabel =
            dialog.findViewById<TextView>(R.id.subscribers)

        val readReviewContainer =
            dialog.findViewById<ViewGroup>(R.id.readReviewContainer)

        val privateChannelContainer =
            dialog.findViewById<ViewGroup>(R.id.privateChannelContainer)

        val touchRangeContainerView =
            dialog.findViewById<ViewGroup>(R.id.averageSignalsContainer)

        val touchRangeValue =
            dialog.findViewById<TextView>(R.id.averageSignalsValue)

        val customTagLabel1 =
            dialog.findViewById<TextView>(R.id.customTagLabel1)

        val customTagLabel2 =
            dialog.findViewById<TextView>(R.id.customTagLabel2)

        val featuredLabel =
            dialog.findViewById<TextView>(R.id.featuredLabel)

        val freeTrialLabel =
            dialog.findViewById<TextView>(R.id.freeTrialLabel)

        val freePlanLabel =
            dialog.findViewById<TextView>(R.id.freePlanLabel)

        val premiumMasterView =
            dialog.findViewById<TextView>(R.id.premiumMasterView)

        val tradingOptionSpot =
            dialog.findViewById<TextView>(R.id.tradingModeSpotLabel)

        val tradingOptionFutures =
            dialog.findViewById<TextView>(R.id.tradingModeFuturesLabel)

        val publicLabel =
            dialog.findViewById<TextView>(R.id.publicLabel)

        val privateLabel =
            dialog.findViewById<TextView>(R.id.privateLabel)

        val freemiumLabel =
            dialog.findViewById<TextView>(R.id.freemiumLabel)

        val newLabel =
            dialog.findViewById<TextView>(R.id.newLabel)

        val leaksLabel =
            dialog.findViewById<TextView>(R.id.leaksLabel)

        val subscribeButton =
            dialog.findViewById<Button>(R.id.subscribeButton)

        val telegramIcon =
            dialog.findViewById<ViewGroup>(R.id.telegramIconView)

        val websiteIcon =
            dialog.findViewById<ViewGroup>(R.id.webIconView)

        val youtubeIcon =
            dialog.findViewById<ViewGroup>(R.id.youtubeIconView)

        val emailIcon =
            dialog.findViewById<ViewGroup>(R.id.emailIconView)

        val reviewIcon =
            dialog.findViewById<ViewGroup>(R.id.reviewIconView)

        val supportIcon =
            dialog.findViewById<ViewGroup>(R.id.supportIconView)

        val discordIcon =
            dialog.findViewById<ViewGroup>(R.id.discordIconView)

        val instagramIcon =
            dialog.findViewById<ViewGroup>(R.id.instagramIconView)

        val twitterIcon =
            dialog.findViewById<ViewGroup>(R.id.twitterIconView)

        val selector15DView =
            dialog.findViewById<ViewGroup>(R.id.choose15DSelectorView)

        val selector1MView =
            dialog.findViewById<ViewGroup>(R.id.choose1MSelectorView)

        val selector3MView =
            dialog.findViewById<ViewGroup>(R.id.choose3MSelectorView)

        val selector6MView =
            dialog.findViewById<ViewGroup>(R.id.choose6MSelectorView)

        val canvasChartView =
            dialog.findViewById<LineChart>(R.id.performanceChart)

        val closeButton =
            dialog.findViewById<ImageView>(R.id.closeButton)

        val freemiumContainer =
            dialog.findViewById<ViewGroup>(R.id.freemiumContainer)

        val freemiumFreeSubContainer =
            dialog.findViewById<ViewGroup>(R.id.freemiumFreeSubContainer)

        val freemiumPremChannelNotAvailableLabel =
            dialog.findViewById<TextView>(R.id.freemiumPremChannelNotAvailableLabel)

        val freemiumPremChannelDetailLabel =
            dialog.findViewById<TextView>(R.id.freemiumPremChannelDetailLabel)

        val freemiumPremSubContainer =
            dialog.findViewById<ViewGroup>(R.id.freemiumPremSubContainer)

        val freemiumFreeChannelDetailLabel =
            dialog.findViewById<TextView>(R.id.freemiumFreeChannelDetailLabel)

        val leaksContainer =
            dialog.findViewById<ViewGroup>(R.id.leaksContainer)

        val ptaContainer =
            dialog.findViewById<ViewGroup>(R.id.ptaDiscountContainer)

        val ptaLabel =
            dialog.findViewById<TextView>(R.id.ptaDiscountLabel)

        val pricingContainer =
            dialog.findViewById<ViewGroup>(R.id.pricingContainer)

        val pricingLabel =
            dialog.findViewById<TextView>(R.id.pricingLabel)

        val channelDiscountLabel =
            dialog.findViewById<TextView>(R.id.chDiscountLabel)

        val pricingChannelNotAvailableLabel =
            dialog.findViewById<TextView>(R.id.pricingChannelNotAvailableLabel)

        val pricingContactAdminLabel =
            dialog.findViewById<TextView>(R.id.pricingContactAdminLabel)

        val aboutContainer =
            dialog.findViewById<ViewGroup>(R.id.channelAboutContainer)

        val aboutValue =
            dialog.findViewById<TextView>(R.id.aboutLabel)

        val reportChannelButton =
            dialog.findViewById<TextView>(R.id.reportChannelButton)

        // selected chart period of this dialog
        var pendingPeriod = ChartPeriod
            .PERIOD_6M

        // setup view (basic info)
        /////////////////////////////////////////////////
        // setup close button
        /////////////////////////////////////////////////
        closeButton?.setOnClickListener {
            presenter?.onClose()
        }
        /////////////////////////////////////////////////
        // setup open signals button
        /////////////////////////////////////////////////
        openSignalsButton?.setOnClickListener {
            presenter?.onOpenTabClicked()
        }
        /////////////////////////////////////////////////
        // setup closed signals button
        /////////////////////////////////////////////////
        closedSignalsButton?.setOnClickListener {
            presenter?.onClosedTabClicked()
        }
        /////////////////////////////////////////////////
        // setup channel content
        /////////////////////////////////////////////////
        val channelDetail = viewData
            .channelDetail

        val channelItem = channelDetail
            .liteChannelItem

        // logo image
        if(channelIcon != null) {

            // A load starts only when the channel has an icon URL; otherwise the image view keeps
            // its layout drawable. RoundedCorners takes its radius in pixels, so 6 means 6 px at
            // any screen density.
            if (channelItem.hasIconUrl()) {

                // set logo
                Glide.with(appContext).load(
                        MarketFormatUtils.buildImageUrl(
                        channelItem.decodedIconUrl))
                        .apply(
                        RequestOptions.bitmapTransform(
                        RoundedCorners(6)))
                            .into(channelIcon)
            }
        }

        // Subscription state switches the VIP badge and the stroke background together, so the two
        // always agree for a given channel.
        if(channelDetail.isLiteSubscribed()) {

            channelIconVIP?.isVisible = true
            channelIconView?.background =
                ContextCompat.getDrawable(
                    appContext, R.drawable.rounded_stroke_background_16_2)
        }
        else {

            channelIconVIP?.isVisible = false
            channelIconView?.background =
                ContextCompat.getDrawable(
                    appContext, R.drawable.rounded_stroke_background_16_3)
        }

        // set title label
        title?.text = channelItem.name

        // set subtitle
        subtitle?.text = channelItem.subtitle

        // short description
        if(
            channelItem
            .hasShortDescription()
        ) {
            shortDescriptionContainer?.isVisible = true
            shortDescription?.text = channelItem.shortDescription
        }
        else {
            shortDescriptionContainer?.isVisible = false
        }

        ///////////////////////////////////////////
        // setup pnl1MValue label
        ///////////////////////////////////////////
        if (channelItem.pnl1M > 0) {
            // The sign picks the color: positive is green, negative is red, and exactly zero gets
            // the primary text color. Example: a pnl1M of -2.5 shows red, and 0.0 stays neutral.
            pnl1MValue?.setTextColor(
                MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
        } else if (channelItem.pnl1M < 0) {
            pnl1MValue?.setTextColor(
                MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
        } else {
            pnl1MValue?.setTextColor(
                MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
        }

        pnl1MValue?.text =
            channelItem.getPnl1MString()

        // number signals
        pnl1MNumSignals?.text =
            channelItem.numSig1MString

        ///////////////////////////////////////////
        // setup pnl3MValue label
        ///////////////////////////////////////////
        if (channelItem.pnl3M > 0) {
            // Same sign rule as the 1M figure, applied to the 3M value before its text and signal
            // count are set.
            pnl3MValue?.setTextColor(
                MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
        } else if (channelItem.pnl3M < 0) {
            pnl3MValue?.setTextColor(
                MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
        } else {
            pnl3MValue?.setTextColor(
                MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
        }

        // pnl 3M percentage value
        pnl3MValue?.text =
            channelItem.getPnl3MString()

        // number signals
        pnl3MNumSignals?.text =
            channelItem.getNumSig3MString()

        ///////////////////////////////////////////
        // setup pnl6MValue label
        ///////////////////////////////////////////
        if (channelItem.pnl6M > 0) {
            // Same sign rule for the 6M value.
            pnl6MValue?.setTextColor(
                MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
        } else if (channelItem.pnl6M < 0) {
            pnl6MValue?.setTextColor(
                MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
        } else {
            pnl6MValue?.setTextColor(
                MarketFormatUtils.resolveThemeColor(appContext, R.attr.textPrimaryColor))
        }

        pnl6MValue?.text =
            channelItem.getPnl6MString()

        // number signals
        pnl6MNumSignals?.text =
            channelItem.getNumSig6MString()

        ///////////////////////////////////////////////////
        // button option
        ///////////////////////////////////////////////////
        if (!channelDetail.isLiteSubscribed()) {

            // hide pricing
            pricingView?.isVisible = false

            // Unsubscribed channels get the free_signals label and no pricing view. Price details
            // below are built only for subscribed channels.
            signalsTypeLabel?.text = StringResolver.getString(
                R.string.free_signals)
        }
        else {

            pricingView?.isVisible = true

            signalsTypeLabel?.text = StringResolver.getString(
                R.string.paid_signals)

            // signal cost
            if(channelItem.hasPriceAndCurrency()) {

                // A discounted price shows the struck-through old price, its currency and the
                // discount label. Without a discount, those three views are hidden and only the
                // current price remains.
                if(channelItem.hasDiscount()) {

                    priceOldValue?.paintFlags =
                        Paint.STRIKE_THRU_TEXT_FLAG

                    priceOldValue?.text =
                        channelItem.oldPriceString

                    // set label
                    priceOldValue?.isVisible = true

                    // set currency
                    priceOldCurrencyValue
                    ?.text = channelItem.priceCurrency

                    priceOldCurrencyValue?.isVisible = true

                    // set discount percentage
                    priceDiscountValue
                        ?.text = channelItem.getDiscountLabel()

                    priceDiscountValue
                        ?.isVisible = true
                }
                else {
                    priceOldValue?.isVisible = false
                    priceOldCurrencyValue?.isVisible = false
                    priceDiscountValue?.isVisible = false
                }

                // Current price, currency and period text are filled whenever price and currency
                // exist. The period view's visibility is not switched on here; it is only hidden,
                // in the branch below.
                priceValue?.text = channelItem.getPriceString()
                priceCurrencyValue?.text = channelItem.priceCurrency
                pricePeriodValue?.text = channelItem.getPricePeriodText()

                priceValue?.isVisible = true
                priceCurrencyValue?.isVisible = true
            }
            else {
                // Without a price and currency, every price view, including the period and
                // discount, is hidden, and the pricing view shows none of them.
                priceValue?.isVisible = false
                priceCurrencyValue?.isVisible = false
                priceOldValue?.isVisible = false
                priceOldCurrencyValue?.isVisible = false
                pricePeriodValue?.isVisible = false
                priceDiscountValue?.isVisible = false
            }
        }

        ///////////////////////////////////////////////////
        // featured option
        ///////////////////////////////////////////////////
        if (channelItem.isFeatured) {
            // featured label
            featuredLabel?.isVisible = true
        }
        else {
            featuredLabel?.isVisible = false
        }

        ///////////////////////////////////////////
        // trial option
        ///////////////////////////////////////////
        if(channelItem.isPrivate) {

            // Trial and plan badges are considered only for private channels. A non-private
            // channel hides both, even when isFreeTrial or isFreePlan is true.
            if (channelItem.isFreeTrial) {

                // setup trial label
                freeTrialLabel?.isVisible = true
            }
            else {
                freeTrialLabel?.isVisible = false
            }

            if (channelItem.isFreePlan) {

                // setup free plan badge
                freePlanLabel?.isVisible = true
            }
            else {
                freePlanLabel?.isVisible = false
            }
        }
        else {
            freeTrialLabel?.isVisible = false
            freePlanLabel?.isVisible = false
        }

        ///////////////////////////////////////////
        // setup two custom tag views
        ///////////////////////////////////////////
        if (channelItem.hasCustomTag1()) {

            // Visibility and text are set before the color is parsed. If the color string is
            // invalid, Color.parseColor throws, the catch swallows it, and the tag still shows its
            // text on its untinted background. SRC_ATOP tints only the drawable's opaque pixels,
            // so the background keeps its shape.
            try {
                // set label w/ visibility
                customTagLabel1?.isVisible = true
                customTagLabel1?.text =
                    channelItem.customTag1

                // set up background color
                customTagLabel1?.background?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(
                            channelItem.customTag1ColorOrDefault
                        ), BlendModeCompat.SRC_ATOP
                    )
            } catch (e: Exception) {
            }
        } else {
            customTagLabel1?.isVisible = false
        }

        if (channelItem.hasCustomTag2()) {

            // The second tag follows the same order and the same recovery on a bad color as the
            // first.
            try {
                // set label w/ visibility
                customTagLabel2?.isVisible = true
                customTagLabel2
                    ?.text = channelItem.customTag2

                // set up background color
                customTagLabel2
                    ?.background?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(
                            channelItem.customTag2ColorOrDefault
                        ), BlendModeCompat.SRC_ATOP
                    )
            }
            catch (e: Exception) {
            }
        }
        else {
            customTagLabel2?.isVisible = false
        }

        ///////////////////////////////////////////
        // setup SPOT / FUTURES labels
        ///////////////////////////////////////////
        if (channelItem.isSpot &&
            channelItem.isFutures) {

            // set text
            tradingOptionSpot?.text =
                StringResolver.getString(R.string.spot) +
                        "+" + StringResolver.getString(R.string.futures_short)


            // For a channel with both markets, one combined label (spot text, a plus sign, then
            // the short futures text) goes on the spot view. The futures view is hidden so that
            // the market is not shown twice.
            tradingOptionSpot?.isVisible = true
            tradingOptionFutures?.isVisible = false
        }
        else {

            ///////////////////////////////////////////
            // enable spot tag
            ///////////////////////////////////////////
            if (channelItem.isSpot) {

                // set text
                tradingOptionSpot?.text =
                    StringResolver.getString(R.string.spot)

                tradingOptionSpot?.isVisible = true
            }
            else {
                tradingOptionSpot?.isVisible = false
            }

            ///////////////////////////////////////////
            // enable futures tag
            ///////////////////////////////////////////
            if (channelItem.isFutures) {

                // set text
                tradingOptionFutures?.text =
                    StringResolver.getString(R.string.futures)

                // A channel with neither flag ends with both market labels hidden.
                tradingOptionFutures?.isVisible = true
            }
            else {
                tradingOptionFutures?.isVisible = false
            }
        }

        ///////////////////////////////////////////
        // setup type label
        ///////////////////////////////////////////
        if(channelItem.isPrivate) {
            // Exactly one type label is shown, and private takes precedence over freemium. A
            // channel flagged both private and freemium shows only the private label; a channel
            // with neither flag shows public.
            privateLabel?.isVisible = true
            freemiumLabel?.isVisible = false
            publicLabel?.isVisible = false
        }
        else if(channelItem.isFreemium) {
            privateLabel?.isVisible = false
            freemiumLabel?.isVisible = true
            publicLabel?.isVisible = false
        }
        else {
            privateLabel?.isVisible = false
            freemiumLabel?.isVisible = false
            publicLabel?.isVisible = true
        }

        ///////////////////////////////////////////
        // new option
        ///////////////////////////////////////////
        if(channelItem.isNew) {
            // new label
            newLabel?.isVisible = true
        }
        else {
            newLabel?.isVisible = false
        }

        ///////////////////////////////////////////
        // leaks option
        ///////////////////////////////////////////
        if(channelItem.isLeaks) {
            // leaks label
            leaksLabel?.isVisible = true
        }
        else {
            leaksLabel?.isVisible = false
        }

        /////////////////////////////////////////////////
        // setup telegram icon
        /////////////////////////////////////////////////
        if(channelDetail.hasTelegramChannelUrl()) {

            // Each link icon is shown only when its check passes. Its click hands the whole
            // channelDetail to the matching presenter method, so the link itself is resolved
            // there, not in this view.
            telegramIcon?.isVisible = true

            telegramIcon?.setOnClickListener {
                presenter?.openTelegramChannel(channelDetail)
            }
        }
        else {

            telegramIcon?.isVisible = false
        }
        /////////////////////////////////////////////////
        // setup website icon
        /////////////////////////////////////////////////
        if(channelDetail.getHasWebsite()) {

            websiteIcon?.isVisible = true

            websiteIcon?.setOnClickListener {
                presenter?.openWebsite(channelDetail)
            }
        }
        else {
            websiteIcon?.isVisible = false
        }
        /////////////////////////////////////////////////
        // setup email icon
        /////////////////////////////////////////////////
        if(channelDetail.hasLiteEmail()) {

            emailIcon?.isVisible = true

            // setup listener
            emailIcon?.setOnClickListener {
                presenter?.contactByEmail(channelDetail)
            }
        }
        else {
            emailIcon?.isVisible = false
        }
        /////////////////////////////////////////////////
        // setup review icon
        /////////////////////////////////////////////////
        if(channelDetail.liteChannelItem.hasReview()) {

            // The review icon and the read-review container further down share the hasReview
            // check, and both call openSecondaryUrl.
            reviewIcon?.isVisible = true

            // setup listener
            reviewIcon?.setOnClickListener {
                presenter?.openSecondaryUrl(channelDetail)
            }
        }
        else {
            reviewIcon?.isVisible = false
        }
        /////////////////////////////////////////////////
        // setup support icon
        /////////////////////////////////////////////////
        if(channelDetail.hasTelegramAdminUrl()) {

            // Support uses the Telegram admin URL check. The contact-admin label in the pricing
            // block uses the same check but calls openTelegramAdmin instead of openAdminLink.
            supportIcon?.isVisible = true

            // setup listener
            supportIcon?.setOnClickListener {
                presenter?.openAdminLink(channelDetail)
            }
        }
        else {
            supportIcon?.isVisible = false
        }

        /////////////////////////////////////////////////
        // setup youtube icon
        /////////////////////////////////////////////////
        if(channelDetail.getHasYoutube()) {

            youtubeIcon?.isVisible = true

            // setup listener
            youtubeIcon?.setOnClickListener {
                presenter?.openYoutube(channelDetail)
            }
        }
        else {
            youtubeIcon?.isVisible = false
        }

        /////////////////////////////////////////////////
        // setup discord icon
        /////////////////////////////////////////////////
        if(channelDetail.hasLiteDiscord()) {

            discordIcon?.isVisible = true

            // setup listener
            discordIcon?.setOnClickListener {
                presenter?.openDiscord(channelDetail)
            }
        }
        else {
            discordIcon?.isVisible = false
        }

        /////////////////////////////////////////////////
        // setup instagram icon
        /////////////////////////////////////////////////
        if(channelDetail.hasLiteInstagram()) {

            instagramIcon?.isVisible = true

            // setup listener
            instagramIcon?.setOnClickListener {
                presenter?.openInstagram(channelDetail)
            }
        }
        else {
            instagramIcon?.isVisible = false
        }

        /////////////////////////////////////////////////
        // setup twitter icon
        /////////////////////////////////////////////////
        if(channelDetail.getHasTwitter()) {

            twitterIcon?.isVisible = true

            // setup listener
            twitterIcon?.setOnClickListener {
                presenter?.openTwitter(channelDetail)
            }
        }
        else {
            twitterIcon?.isVisible = false
        }

        /////////////////////////////////////////////////
        // subscribers info
        /////////////////////////////////////////////////
        if(channelDetail.isClosedSignalsFetched())
        {
            // demo label
            subscribersValue?.text =
                StringResolver.getString(R.string.demo_parenth)

            // When isClosedSignalsFetched holds, the count is replaced with the demo_parenth text
            // and the label is hidden. The container's visibility is left as the layout sets it.
            subscribersLabel?.isVisible = false
        }
        else if(channelDetail.isLiteEnabled()) {

            // show subscribers container
            subscribersContainer?.isVisible = true

            // set label
            subscribersValue?.text =
                channelDetail
                    .liteChannelItem
                    .getSubscribersString()

            // Enabled channels show the formatted subscriber count with its label. Only the last
            // branch hides the whole container.
            subscribersLabel?.isVisible = true
        }
        else {

            // hide subscribers container
            subscribersContainer?.isVisible = false
        }

        ///////////////////////////////////////////
        // channel private container
        ///////////////////////////////////////////
        if(channelDetail.isLiteSubscribed())
            // The private channel container follows isLiteSubscribed alone, with no other
            // condition.
            privateChannelContainer?.isVisible = true
        else
            privateChannelContainer?.isVisible = false

        ///////////////////////////////////////////
        // read review container
        ///////////////////////////////////////////
        if(channelDetail.liteChannelItem.hasReview()) {

            // Shown under the same hasReview condition as the review icon, and it opens the same
            // secondary URL.
            readReviewContainer?.isVisible = true

            // setup listener
            readReviewContainer?.setOnClickListener {
                presenter?.openSecondaryUrl(
                    channelDetail)
            }
        }
        else {
            readReviewContainer?.isVisible = false
        }

        ///////////////////////////////////////////
        // subscribe button label
        ///////////////////////////////////////////
        if (channelDetail.isNotLiteArchived()) {

            // The archived state changes only the button's text and background. The click listener
            // below is attached either way, so a not-available button still calls onCopyClicked,
            // and the presenter decides what follows.
            subscribeButton?.text =
                StringResolver.getString(
                    R.string.subscribe)

            subscribeButton?.background =
                ContextCompat.getDrawable(
                    appContext, R.drawable.rounded_positive_button)
        }
        else {

            subscribeButton?.text =
                StringResolver.getString(
                    R.string.not_available)

            subscribeButton?.background =
                ContextCompat.getDrawable(
                    appContext, R.drawable.rounded_greyed_button)
        }

        // setup subscribe handler
        subscribeButton?.setOnClickListener {
            presenter?.onCopyClicked(
                channelDetail
            )
        }

        ///////////////////////////////////////////
        // listener of 15D selector
        ///////////////////////////////////////////
        selector15DView?.setOnClickListener {

            val period =
                ChartPeriod.PERIOD_15D

            // pendingPeriod is a local variable captured by all four selector listeners; it starts
            // at 6M and lives as long as this sheet. Tapping the period already selected does
            // nothing. A new period is recorded first, then the selector styles, the chart and the
            // performance value are redrawn for it.
            if(pendingPeriod !=
                period) {

                pendingPeriod =
                    period

                updatePeriodSelection(
                    channelDetail, period, dialog)
            }
        }

        ///////////////////////////////////////////
        // listener of 1M selector
        ///////////////////////////////////////////
        selector1MView?.setOnClickListener {

            val period =
                ChartPeriod.PERIOD_1M

            if(pendingPeriod != period) {

                pendingPeriod =
                    period

                updatePeriodSelection(
                    channelDetail, period, dialog)
            }
        }

        ///////////////////////////////////////////
        // listener of 3M selector
        ///////////////////////////////////////////
        selector3MView?.setOnClickListener {

            val period =
                ChartPeriod.PERIOD_3M

            if(pendingPeriod != period) {

                pendingPeriod = period

                updatePeriodSelection(
                    channelDetail, period, dialog)
            }
        }

        ///////////////////////////////////////////
        // listener of 6M selector
        ///////////////////////////////////////////
        selector6MView?.setOnClickListener {

            // 6M is the starting period, so tapping it first does nothing until another period has
            // been chosen.
            val period =
                ChartPeriod.PERIOD_6M

            if(pendingPeriod != period) {

                pendingPeriod = period

                updatePeriodSelection(
                    channelDetail, period, dialog)
            }
        }

        ///////////////////////////////////////////
        // setting initial data
        ///////////////////////////////////////////
        updatePeriodSelection(
            channelDetail,
            pendingPeriod, dialog
        )

        ///////////////////////////////////////////
        // FREEMIUM CHANNEL VISIBILITY
        ///////////////////////////////////////////
        if(channelDetail.isLiteFreemium()) {

            // Freemium channels show one of two sub-blocks, depending on subscription:
            // unsubscribed shows the free one and subscribed shows the premium one. Both detail
            // links call openChannelDetail with the same channelDetail.
            freemiumContainer?.isVisible = true

            if(!channelDetail.isLiteSubscribed()) {

                // in freemium channels
                freemiumFreeSubContainer?.isVisible = true
                freemiumPremSubContainer?.isVisible = false

                // check freemium channel
                val linkedChannel = channelDetail
                    .linkedChannelItem

                // The not-available label is only ever switched on here, for a linked private
                // channel. A missing linked channel, or a non-private one, leaves it as the layout
                // sets it.
                if(linkedChannel != null) {

                    if(linkedChannel.isPrivateChannel)  {
                        freemiumPremChannelNotAvailableLabel?.isVisible = true
                    }
                }

                // open channel details
                freemiumPremChannelDetailLabel
                    ?.setOnClickListener {
                        presenter?.openChannelDetail(
                            channelDetail
                        )
                    }
            }
            else {

                // in freemium channels
                freemiumFreeSubContainer?.isVisible = false
                freemiumPremSubContainer?.isVisible = true

                // open channel details
                freemiumFreeChannelDetailLabel
                    ?.setOnClickListener {
                        presenter?.openChannelDetail(
                            channelDetail
                        )
                    }
            }
        }
        else {
            freemiumContainer?.isVisible = false
        }

        ///////////////////////////////////////////
        // LEAKS CONTAINER
        ///////////////////////////////////////////
        if (channelDetail.liteChannelItem.isLeaks) {

            leaksContainer
                ?.isVisible = true
        }
        else {
            leaksContainer
                ?.isVisible = false
        }

        ///////////////////////////////////////////
        // PTA DISCOUNT
        ///////////////////////////////////////////
        if (channelDetail.hasLitePtaDiscount()) {

            // The discount text is a formatted string resource that takes getPtaDiscount as its
            // single argument.
            ptaContainer?.isVisible = true

            // set discount
            ptaLabel?.text = StringResolver.getString(
                R.string.pta_sg_discount_text,
                channelDetail.getPtaDiscount())
        } else {
            ptaContainer?.isVisible = false
        }

        ///////////////////////////////////////////////////
        // pricing container
        ///////////////////////////////////////////////////
        if (channelDetail.hasLitePricingText()) {

            // The pricing block appears only when there is pricing text. Inside it, the channel
            // discount, the archived notice and the contact-admin link are each switched on their
            // own condition.
            pricingContainer?.isVisible = true

            pricingLabel?.text =
                channelDetail.getPricingText()

            // has channel discount
            if (channelDetail.hasChannelDiscount()) {

                channelDiscountLabel
                    ?.isVisible = true

                channelDiscountLabel
                    ?.text = StringResolver
                    .getString(
                    R.string.sg_channel_discount_text,
                    channelDetail.getChannelDiscount())
            }
            else {

                channelDiscountLabel
                    ?.isVisible = false
            }

            ///////////////////////////////////////////////////////////
            // channel archived
            ///////////////////////////////////////////////////////////
            if (channelDetail.isLiteArchived()) {

                // Archived channels show a not-available notice. A freemium channel gets one
                // wording, and any other channel gets the second.
                pricingChannelNotAvailableLabel
                    ?.isVisible = true

                ///////////////////////////////////////////////////////
                // if it is FREEMIUM use an specific label
                ///////////////////////////////////////////////////////
                if (channelDetail.isLiteFreemium()) {

                    pricingChannelNotAvailableLabel
                        ?.text = StringResolver.getString(
                            R.string.freemium_preemium_not_available)
                } else {

                    pricingChannelNotAvailableLabel?.text = StringResolver
                        .getString(
                            R.string.freemium_preemium_not_available2)
                }
            } else {
                pricingChannelNotAvailableLabel?.isVisible = false
            }

            ///////////////////////////////////////////////////////////
            // has tg admin url
            ///////////////////////////////////////////////////////////
            if (channelDetail.hasTelegramAdminUrl()) {

                pricingContactAdminLabel?.isVisible = true

                // setup listener
                pricingContactAdminLabel?.setOnClickListener {
                    presenter?.openTelegramAdmin(
                        channelDetail)
                }
            }
            else {
                pricingContactAdminLabel?.isVisible = false
            }
        }
        else {
            pricingContainer?.isVisible = false
        }

        ///////////////////////////////////////////////////////////////
        // has description
        ///////////////////////////////////////////////////////////////
        if (channelDetail.hasLiteDescription2()) {

            // The text is read from channelDetail.data, while the gate is hasLiteDescription2.
            aboutValue?.text = channelDetail
                .data.description

            aboutContainer?.isVisible = true
        } else {
            aboutContainer?.isVisible = false
        }

        ///////////////////////////////////////////
        // listener to report channel
        ///////////////////////////////////////////
        reportChannelButton?.setOnClickListener {
            presenter?.reportChannel(channelDetail)
        }

        // showing the bottom sheet
        dialog.behavior.state = BottomSheetBehavior
            .STATE_EXPANDED

        // The sheet cannot be dragged down, so swiping does not close it. The close button instead
        // goes through presenter.onClose.
        dialog.behavior.isDraggable = false

        dialog.show()

        openDialogs.add(dialog)
    }

    /**
     * Configures the chart's look and axes for one period without giving it data, so
     * updateChartData has to run afterwards. It runs again on each period change and reapplies
     * every setting. Touch, drag, zoom, legend and description are all off, which makes the chart
     * static, with dates as x labels and signed percentages on the right axis.
     */
    private fun setupPerformanceChart(channelItem: CTSGLiteChannelItem,
                                      period: ChartPeriod, chartView: LineChart) {

        // The pattern gives the day number followed by the short month name. No Locale is passed,
        // so month names follow the device's default locale.
        val sdf = SimpleDateFormat("d MMM")

        // no data text
        chartView.setNoDataText("")
        // Value labels are limited to five visible values, and the data set separately turns value
        // drawing off, so points carry no numbers.
        chartView.setMaxVisibleValueCount(5)
        chartView.setVisibleXRangeMinimum(1f)
        // Auto scaling recomputes the y range from the entries currently in view, instead of using
        // a fixed range.
        chartView.isAutoScaleMinMaxEnabled = true

        chartView.setDoubleTapToZoomEnabled(false)

        // disabling the background grid
        chartView.setDrawGridBackground(false)

        // set minimum offset
        chartView.setMinOffset(15f)

        chartView.setLogEnabled(false)
        chartView.isDragEnabled = false
        chartView.setScaleEnabled(false)

        chartView.setPinchZoom(false)
        chartView.description = null
        chartView.legend.isEnabled = false
        chartView.setTouchEnabled(false)

        // An x scale minimum of 2 starts the chart zoomed so that about half of the x range is in
        // view. With touch disabled, the user cannot change that.
        chartView.setScaleMinima(2f, 1f)

        // Green and red are resolved from theme attributes, so they follow the active theme.
        // Together with the two gradient drawables, they are passed to LineChartPosNegRenderer,
        // which replaces the chart's default renderer.
        val orColor = MarketFormatUtils.resolveThemeColor(
            appContext,
            R.attr.positiveGreen)

        val grColor = MarketFormatUtils.resolveThemeColor(
            appContext,
            R.attr.negativeRed)

        // setup background
        val positiveGradient = ContextCompat.getDrawable(
            appContext,
            R.drawable.positive_up_gradient2)

        val negativeGradient = ContextCompat.getDrawable(
            appContext,
            R.drawable.negative_down_gradient2)

        // using positive green / negative red
        chartView.setRenderer(LineChartPosNegRenderer(
            chartView, chartView.animator, chartView.viewPortHandler,
            orColor, grColor, positiveGradient, negativeGradient
        ))

        ////////////////////////////////////
        // setup the on X axis
        ////////////////////////////////////
        val xAxis: XAxis = chartView.xAxis
        // Dates run along the bottom, without vertical grid lines, in small text using the bundled
        // font.
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textColor = ContextCompat.getColor(
            appContext, R.color.chart_axis_color)

        xAxis.textSize = 9f
        xAxis.typeface =
            ResourcesCompat.getFont(appContext,
                R.font.baloo2_regular)

        // adjusting the Y value
        xAxis.yOffset = 2f

        // making the value more close to line
        xAxis.setSplitYOffset(-4f)

        // showing value dashes
        xAxis.setShowValueDashes(true)

        // A granularity of 1 keeps labels off fractional x values, whose truncated index would
        // repeat the date of the previous point.
        xAxis.granularity = 1f
        xAxis.isEnabled = true
        xAxis.setDrawLabels(true)
        xAxis.axisMinimum = 0f
        // The axis maximum is twice the last index. With 30 points it is (30 - 1) * 2 = 58. With 1
        // or 0 points, max(0, ...) keeps it at 0, so the range is never negative.
        xAxis.axisMaximum = max(
            0f,
            channelItem.getPerformanceCount(period).toFloat() - 1
        ) * 2

        // axis line settings
        xAxis.setDrawAxisLine(true)
        xAxis.axisLineColor =
            MarketFormatUtils.resolveThemeColor(
            appContext,
            R.attr.textSecondaryColor
        )

        xAxis.spaceMin = 20f

        // controlling the label count
        xAxis.setLabelCount(4, false)

        // Labels are computed at draw time from chartView.data, so they use whatever data
        // updateChartData sets later. The x value is truncated to an index into the first data
        // set. That entry's data, the key stored by updateChartData, is parsed as a long and
        // multiplied by 1000, treating it as seconds for Date's millisecond constructor. Example:
        // a key of 100 becomes 100000 ms.
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {

                val dataSet =
                    chartView.data
                        .dataSets[0] as ILineDataSet

                return sdf.format(

                    Date(MarketFormatUtils.parseLongOrZero(dataSet
                        .getEntryForIndex(value.toInt())
                        .data.toString()) * 1000
                    )
                )
            }
        }

        ///////////////////////////////////////////////
        // disable left axis
        ///////////////////////////////////////////////
        val leftAxis = chartView.axisLeft
        // Only the right axis carries labels; the left axis is disabled entirely.
        leftAxis.isEnabled = false

        ///////////////////////////////////////////////
        // setup right axis
        ///////////////////////////////////////////////
        val rightAxis = chartView.axisRight

        rightAxis.position = YAxis
            .YAxisLabelPosition
            .OUTSIDE_CHART

        // Grid and text colors here are fixed values, not theme attributes, so they do not change
        // with the active theme.
        rightAxis.gridColor = Color.parseColor(
            "#3E424B")

        rightAxis.textColor = Color.parseColor(
            "#878d9b")

        rightAxis.textSize = 8f

        rightAxis.setLabelCount(1, false)

        rightAxis.typeface =
            ResourcesCompat.getFont(appContext,
                R.font.baloo2_medium)

        rightAxis.xOffset = 2f
        rightAxis.isEnabled = true
        rightAxis.setDrawGridLines(false)
        rightAxis.setShowValueDashes(true)
        // A fixed label width keeps the plot area the same width whatever the length of the
        // percentage text.
        rightAxis.setFixedLabelWidth(52f)

        // axis line settings
        rightAxis.axisLineColor =
            MarketFormatUtils.resolveThemeColor(
                appContext,
                R.attr.textSecondaryColor)

        // Limit lines are cleared first, because this setup runs on every period change. Without
        // that, each call would add another zero line.
        rightAxis.removeAllLimitLines()
        val ll = LimitLine(0f)
        ll.lineColor =
            MarketFormatUtils.resolveThemeColor(
            appContext,
            R.attr.textSecondaryAlt2Color
        )
        ll.lineWidth = 0.5f
        rightAxis.addLimitLine(ll)

        // Values are fractions, shown as whole percents. 0.15 times 100 gives 15, printed with no
        // decimals as +15%. Zero gets the plus too (+0%), and a negative value gets no plus
        // prefix.
        rightAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return (if (value >= 0) "+" else "") +
                    MarketFormatUtils.formatFixedDigits(
                    MarketFormatUtils.multiplyRounded(value
                    .toDouble(), 100.0), 0, false) + "%"
            }
        }
    }

    /**
     * Turns the period's performance data into a single LineDataSet and sets it on the chart, or
     * clears the chart data when the period has none. Each pair becomes one point: x is its
     * position in iteration order, y is its value, and the key is stored as the point's data for
     * the x axis formatter. A series with no non-zero value is drawn as a plain grey line without
     * fill.
     */
    private fun updateChartData(
        channelItem: CTSGLiteChannelItem,
        period: ChartPeriod,
        chartView: LineChart
    ) {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // validating if chart has item
        ////////////////////////////////////////////////////////////////////////////////////////////
        val values = channelItem
            .getPerformanceData(period)

        // values is read before the check but used only inside it. Without data, the chart gets
        // null and shows the empty no-data text set during setup.
        if (channelItem.hasPerformanceData(period)) {

            //////////////////////////////////////////
            // chart entries
            //////////////////////////////////////////
            val entries = ArrayList<Entry>()

            // Both colors are inserted at index 0: red goes in first, then green is placed in
            // front of it, so the list ends as green followed by red. The capacity argument is
            // only a size hint.
            val colorList = ArrayList<Int>(entries.size)

            //////////////////////////////////////////
            // adding negative / positive colors
            //////////////////////////////////////////
            colorList.add(0, MarketFormatUtils
                .resolveThemeColor(appContext, R.attr.negativeRed))

            colorList.add(0, MarketFormatUtils
                .resolveThemeColor(appContext, R.attr.positiveGreen))

            // Index counts up from 0 in iteration order. For example, three pairs become x = 0, 1
            // and 2, each keeping its own key as data.
            var index = 0
            for (value in values) {

                entries.add(
                    Entry(
                        index.toFloat(),
                        value.value.toFloat(),
                        value.key
                    )
                )

                index++
            }

            val set1 = LineDataSet(
                entries,
                ""
            )

            set1.setDrawIcons(false)

            // A thin line with no circles and no value text leaves only the curve and, when
            // enabled, its fill.
            set1.lineWidth = 0.5f

            // disabling circle
            set1.setDrawCircleHole(false)
            set1.setDrawCircles(false)

            // disabling values
            set1.setDrawValues(false)

            // setup background
            val positiveGradient = ContextCompat.getDrawable(
                appContext,
                R.drawable.positive_up_gradient2)

            // set gradient background
            set1.fillDrawable = positiveGradient

            // adding highlight colors
            val grColor = MarketFormatUtils.resolveThemeColor(
                appContext,
                R.attr.negativeRed)

            // setting default color
            set1.color = grColor

            //////////////////////////////////////////
            // adding neg / pos color list
            //////////////////////////////////////////
            set1.colors = colorList

            // adding states
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)

            // create a data object with the data sets
            val chartData = LineData(dataSets)
            // The data is set before the fill decision below. Both steps change set1 in place, and
            // requestLayout afterwards asks for a fresh layout pass.
            chartView.data = chartData

            //////////////////////////////////////////////////////////
            // value 0 should not be filled
            // depending on the chart value check if needs to be
            // filled
            //////////////////////////////////////////////////////////
            if (channelItem
                    .hasNonZeroPerformance(
                        period
                    )) {

                set1.setDrawFilled(true)
            } else {

                // For a series with no non-zero performance, setting color replaces the green and
                // red list with one secondary-text color, and the fill is turned off, so a flat
                // zero line is drawn plainly.
                set1.color = MarketFormatUtils
                    .resolveThemeColor(
                        appContext,
                        R.attr.textSecondaryColor
                    )

                set1.setDrawFilled(false)
            }

            // force update
            chartView.requestLayout()
        } else {
            chartView.data = null
        }
    }

    /**
     * Redraws every part of the detail sheet that depends on the chart period. Views are looked up
     * again from the dialog, so the selector listeners only need the dialog. All four selectors
     * are reset, and then the chosen one is highlighted. The chart is set up and filled only when
     * a chart view exists and the period has data, while the performance value's text and color
     * are set in every case.
     */
    private fun updatePeriodSelection(
        channelDetail:CTSGChannelItem,
        period: ChartPeriod,
        dialog:BottomSheetDialog
    ) {

        val canvasChartView =
            dialog.findViewById<LineChart>(R.id.performanceChart)

        val selector15DView =
            dialog.findViewById<ViewGroup>(R.id.choose15DSelectorView)

        val selector1MView =
            dialog.findViewById<ViewGroup>(R.id.choose1MSelectorView)

        val selector3MView =
            dialog.findViewById<ViewGroup>(R.id.choose3MSelectorView)

        val selector6MView =
            dialog.findViewById<ViewGroup>(R.id.choose6MSelectorView)

        val performanceValueContainer =
            dialog.findViewById<ViewGroup>(R.id.performanceValueContainer)

        val performanceTimeValue =
            dialog.findViewById<TextView>(R.id.performanceTimeValue)

        val emptyView =
            dialog.findViewById<ViewGroup>(R.id.performanceChartEmptyView)

        val channelItem = channelDetail
            .liteChannelItem

        // updating selector view
        selector15DView?.background = ContextCompat
            .getDrawable(appContext, R.drawable.rounded_unselected_button)

        selector1MView?.background = ContextCompat
            .getDrawable(appContext, R.drawable.rounded_unselected_button)

        selector3MView?.background = ContextCompat
            .getDrawable(appContext, R.drawable.rounded_unselected_button)

        selector6MView?.background = ContextCompat
            .getDrawable(appContext, R.drawable.rounded_unselected_button)

        // Any period other than the four handled here leaves all four selectors in the unselected
        // style.
        when (period) {
            ChartPeriod
                .PERIOD_15D -> selector15DView?.background = ContextCompat
                .getDrawable(appContext, R.drawable.rounded_selected_button2)

            ChartPeriod
                .PERIOD_1M -> selector1MView?.background = ContextCompat
                .getDrawable(appContext, R.drawable.rounded_selected_button2)

            ChartPeriod
                .PERIOD_3M -> selector3MView?.background = ContextCompat
                .getDrawable(appContext, R.drawable.rounded_selected_button2)

            ChartPeriod
                .PERIOD_6M -> selector6MView?.background = ContextCompat
                .getDrawable(appContext, R.drawable.rounded_selected_button2)
            else -> {
            }
        }

        if(canvasChartView != null) {

            // Setup comes first: it reads the period's count for the axis range and installs
            // formatters that read the chart data at draw time. updateChartData then supplies that
            // data.
            if (channelItem
                    .hasPerformanceData(period)) {

                setupPerformanceChart(
                    channelItem,
                    period,
                    canvasChartView
                )

                updateChartData(
                    channelItem, period, canvasChartView
                )

                canvasChartView.visibility = View.VISIBLE

                performanceValueContainer?.isVisible = true
                emptyView?.isVisible = false
            } else {
                // INVISIBLE rather than GONE keeps the chart's space, so the sheet does not change
                // height when a period has no data. The empty view is shown in its place.
                canvasChartView.visibility = View.INVISIBLE

                performanceValueContainer?.visibility = View.INVISIBLE
                emptyView?.isVisible = true
            }
        }

        ///////////////////////////////////////////
        // setting periods
        ///////////////////////////////////////////
        val value = channelItem.getPerformanceValue(period)
        when {
            // The value's sign picks the color, as for the PnL labels, but zero uses the secondary
            // text color here. The text comes from getPerformancePercentage even while the chart
            // is hidden.
            value > 0 -> {

                performanceTimeValue?.setTextColor(
                    MarketFormatUtils.
                    resolveThemeColor(appContext, R.attr.positiveGreen))
            }
            value < 0 -> {
                performanceTimeValue?.setTextColor(
                    MarketFormatUtils.
                    resolveThemeColor(appContext, R.attr.negativeRed))
            }
            else -> {
                performanceTimeValue?.setTextColor(
                    MarketFormatUtils.
                    resolveThemeColor(appContext, R.attr.textSecondaryColor))
            }
        }

        performanceTimeValue?.text =
            channelItem.getPerformancePercentage(period)
    }

    /**
     * Shows the connect-Telegram sheet. Close and Cancel both go to onClose, and Confirm calls
     * markViewed. Unlike the detail sheets, this one is neither forced open at full height nor
     * locked against dragging.
     */
    override fun showSubscribeView(
        viewData: MarketplaceViewModel
    ) {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // show connect telegram
        ////////////////////////////////////////////////////////////////////////////////////////////
        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.ctsg_connect_telegram_view)

        // on dismiss
        dialog.setOnDismissListener {

            if (openDialogs.isNotEmpty() && openDialogs.contains(dialog)) {
                openDialogs.remove(dialog)
            }
        }

        // controllers
        val titleLabel =
            dialog.findViewById<TextView>(R.id.titleLabel)

        val cancelButton =
            dialog.findViewById<Button>(R.id.cancelButton)

        val confirmButton =
            dialog.findViewById<Button>(R.id.confirmButton)

        val closeButton =
            dialog.findViewById<ImageView>(R.id.closeButton)

        // setup view
        titleLabel?.text = StringResolver.getString(
            R.string.connect_telegram_account)

        /////////////////////////////////////////////////
        // set listeners
        /////////////////////////////////////////////////
        closeButton?.setOnClickListener {
            presenter?.onClose()
        }

        cancelButton?.setOnClickListener {
            presenter?.onClose()
        }

        // Confirm only calls markViewed. The sheet stays open until something else dismisses it,
        // such as setLoadingVisible.
        confirmButton?.setOnClickListener {
            presenter?.markViewed()
        }

        ////////////////////////////////////////////////////
        // show dialog
        ////////////////////////////////////////////////////
        dialog.show()
        openDialogs.add(dialog)
    }

    /**
     * These two only toggle the add-channel request view. The list and empty containers are
     * handled by updateViewData.
     */
    override fun showEmptyListView() {

        binding.requestAddChannelView
            .isVisible = true
    }

    override fun showNoDataView() {

        binding.requestAddChannelView
            .isVisible = false
    }

    /**
     * Shows a single signal's detail: a one-item SignalDetailAdapter list, plus one inflated row
     * per available trading operation, each filled by bindSignalOperation. The close, cancel and
     * delete buttons for the signal are hidden, leaving trade as its only action.
     */
    override fun showViewDataChanged(
        viewData: MarketplaceViewModel
    ) {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // signal detail
        ////////////////////////////////////////////////////////////////////////////////////////////
        val dialog =
            BottomSheetDialog(
                appContext,
                R.style.ModalBottomSheetDialog
            )

        dialog.setContentView(R.layout.ctsg_signal_options_view)

        // on dismiss
        dialog.setOnDismissListener {

            if (openDialogs.isNotEmpty() &&
                openDialogs.contains(dialog)) {
                openDialogs.remove(dialog)
            }
        }

        val signalDetail =
            viewData.signalDetail

        ////////////////////////////////////////////////////////////////////////////////////////////
        // setup view
        ////////////////////////////////////////////////////////////////////////////////////////////
        if(signalDetail == null)
            // With no signal detail, the method returns after the sheet is built but before it is
            // shown or tracked, so nothing appears and openDialogs is unchanged.
            return

        val titleLabel =
            dialog.findViewById<TextView>(R.id.titleLabel)

        val closeButton =
            dialog.findViewById<ImageView>(R.id.closeButton)

        ///////////////////////////////////////////
        // trading op container
        ///////////////////////////////////////////
        val opContainer =
            dialog.findViewById<ViewGroup>(R.id.opContainer)

        ///////////////////////////////////////////////
        // setup initial signal
        ///////////////////////////////////////////////
        val signalsRecyclerView =
            dialog.findViewById<RecyclerView>(R.id.signalsRecyclerView)

        val tradeButton =
            dialog.findViewById<ViewGroup>(R.id.tradeButton)

        val closeButtonView =
            dialog.findViewById<ViewGroup>(R.id.closeSignalButton)

        val cancelButtonView =
            dialog.findViewById<ViewGroup>(R.id.cancelSignalButton)

        val deleteButtonView =
            dialog.findViewById<ViewGroup>(R.id.deleteSignalButton)

        val signalAdapter =
            SignalDetailAdapter(appContext, true)

        // setup list
        signalsRecyclerView?.setHasFixedSize(true)
        signalsRecyclerView?.adapter = signalAdapter

        val layoutManager = LinearLayoutManager(activity,
            RecyclerView.VERTICAL, false)

        signalsRecyclerView?.layoutManager = layoutManager

        // update items
        val items = ArrayList<KTSignalDetailItem>()
        // The adapter takes a list, so the single detail is wrapped in a one-element ArrayList.
        items.add(signalDetail)
        signalAdapter.setItems(items)

        // setup view
        closeButton?.setOnClickListener {
            presenter?.onClose()
        }

        // Trade calls onSignalClicked without passing the signal, so the presenter's own state has
        // to identify which signal this sheet shows.
        tradeButton?.setOnClickListener {
            presenter?.onSignalClicked()
        }

        closeButtonView?.isVisible = false
        cancelButtonView?.isVisible = false
        deleteButtonView?.isVisible = false

        // setup signal
        titleLabel?.text = StringResolver.getString(
            R.string.signal_detail)

        // update trading ops info
        val ops =
            signalDetail.availableOpsList

        // Rows are inflated with a null parent, so the row root's layout parameters are ignored
        // and addView gives each row the container's defaults. Each row is a fresh view, so
        // anything bindSignalOperation leaves untouched keeps its layout value, never the value of
        // another operation.
        for(opItem in ops) {

            val opView =
                LayoutInflater.from(
                    appContext)
                    .inflate(
                    R.layout.ctsg_signal_op_item_resume_row, null)

            bindSignalOperation(
                opView,
                opItem,
                signalDetail
            )

            opContainer
                ?.addView(opView)
        }

        // showing the bottom sheet
        dialog.behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false

        dialog.show()

        openDialogs.add(dialog)
    }

    /**
     * Shows the membership-needed sheet for viewData.channelDetail, with the same icon and VIP
     * styling as the detail sheet. Confirm opens the channel's Telegram link through the
     * presenter, and Close and Cancel call onClose.
     */
    override fun showInfoView(
        viewData: MarketplaceViewModel
    ) {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // show membership needed
        ////////////////////////////////////////////////////////////////////////////////////////////
        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.ctsg_channel_membership_needed_view)

        // on dismiss
        dialog.setOnDismissListener {

            if (openDialogs.isNotEmpty() && openDialogs.contains(dialog)) {
                openDialogs.remove(dialog)
            }
        }

        // controllers
        val titleLabel =
            dialog.findViewById<TextView>(R.id.titleLabel)

        val channelIconView =
            dialog.findViewById<ViewGroup>(R.id.channelIconView)

        val channelIcon =
            dialog.findViewById<ImageView>(R.id.channelIcon)

        val channelIconVIP =
            dialog.findViewById<ImageView>(R.id.channelIconVIP)

        val cancelButton =
            dialog.findViewById<Button>(R.id.cancelButton)

        val confirmButton =
            dialog.findViewById<Button>(R.id.confirmButton)

        val closeButton =
            dialog.findViewById<ImageView>(R.id.closeButton)

        val channelItem = viewData
            .channelDetail

        // setup view
        titleLabel?.text = StringResolver.getString(
            R.string.channel_membership_needed)

        /////////////////////////////////////////////////
        // set listeners
        /////////////////////////////////////////////////
        closeButton?.setOnClickListener {
            presenter?.onClose()
        }

        cancelButton?.setOnClickListener {
            presenter?.onClose()
        }

        // The confirm handler is attached before the URL check below. When the button is then
        // hidden, the handler simply cannot be reached.
        confirmButton?.setOnClickListener {
            presenter?.openTelegramChannel(
                channelItem
            )
        }

        // logo image
        if(channelIcon != null) {

            if (channelItem.hasIconUrl()) {

                // set logo
                Glide.with(appContext).load(
                        MarketFormatUtils.buildImageUrl(
                        channelItem.getIconUrl()))
                        .apply(
                        RequestOptions.bitmapTransform(
                        RoundedCorners(6)))
                            .into(channelIcon)
            }
        }

        if(channelItem.isLiteSubscribed()) {

            channelIconVIP?.isVisible = true
            channelIconView?.background =
                ContextCompat.getDrawable(
                    appContext, R.drawable.rounded_stroke_background_16_2)
        }
        else {

            channelIconVIP?.isVisible = false
            channelIconView?.background =
                ContextCompat.getDrawable(
                    appContext, R.drawable.rounded_stroke_background_16_3)
        }

        // Without a channel link, confirming has no target, so the confirm button is hidden.
        if(channelItem.hasTelegramChannelUrl().not())
            confirmButton?.isVisible = false

        ////////////////////////////////////////////////////
        // show dialog
        ////////////////////////////////////////////////////
        dialog.show()
        openDialogs.add(dialog)
    }

    /**
     * Passes the product id and reason straight on. With no purchase listener given at
     * construction, the request is dropped.
     */
    override fun showProductReason(productId: String, showReason: String) {

        purchasesListener
            ?.onPurchaseRequested(productId, showReason)
    }

    /**
     * Shows the subscription confirmation sheet, where the user picks virtual or real mode and
     * accepts a disclaimer. Subscribe sends the chosen mode and the checkbox state to
     * onSubscribeConfirmed. Before any choice is made, the mode sent is null.
     */
    override fun showCopyOptionsView(
        viewData: MarketplaceViewModel
    ) {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // show subscribe confirmation
        ////////////////////////////////////////////////////////////////////////////////////////////
        val dialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.ctsg_channel_subscribe_confirmation_view)

        // on dismiss
        dialog.setOnDismissListener {

            if (openDialogs.isNotEmpty() && openDialogs.contains(dialog)) {
                openDialogs.remove(dialog)
            }
        }

        // controllers
        val titleLabel =
            dialog.findViewById<TextView>(R.id.titleLabel)

        val channelIconView =
            dialog.findViewById<ViewGroup>(R.id.channelIconView)

        val channelIcon =
            dialog.findViewById<ImageView>(R.id.channelIcon)

        val channelIconVIP =
            dialog.findViewById<ImageView>(R.id.channelIconVIP)

        val subscriptionTip =
            dialog.findViewById<TextView>(R.id.subscriptionTip)

        val leakedSignals =
            dialog.findViewById<ViewGroup>(R.id.leakedSignalsContainer)

        val conditionsContainerView =
            dialog.findViewById<ViewGroup>(R.id.confirmDisclaimerContainer)

        val conditionsCheckBoxView =
            dialog.findViewById<AppCompatCheckBox>(R.id.confirmDisclaimerCheckBox)

        val subscribeButton =
            dialog.findViewById<Button>(R.id.subscribeButton)

        val closeButton =
            dialog.findViewById<ImageView>(R.id.closeButton)

        val channelDetail = viewData
            .channelDetail

        val virtualButton =
            dialog.findViewById<ViewGroup>(R.id.virtualButton)

        val virtualLabel =
            dialog.findViewById<TextView>(R.id.virtualButtonLabel)

        val realModeBtn =
            dialog.findViewById<ViewGroup>(R.id.realButton)

        val realModeLabel =
            dialog.findViewById<TextView>(R.id.realButtonLabel)

        // Three states: null means no choice yet, true means virtual, and false means real. The
        // button listeners capture it, and Subscribe reads it, so the latest tap wins.
        var virtualMode:Boolean? = null

        // setup view
        titleLabel?.text = StringResolver.getString(
            R.string.channel_subscription)

        /////////////////////////////////////////////////
        // set listeners
        /////////////////////////////////////////////////
        closeButton?.setOnClickListener {
            presenter?.onClose()
        }

        // showing channel subscription
        subscribeButton?.setOnClickListener {

            // The checkbox is read at tap time. A missing checkbox counts as not agreed, so
            // agreementConditions stays false.
            var agreementConditions = false

            conditionsCheckBoxView?.apply {

                if(isChecked) {

                    agreementConditions = true
                }
            }

            // confirm disclaimer
            presenter?.onSubscribeConfirmed(
                virtualMode,
                agreementConditions
            )
        }

        // leaked signals notice
        if (channelDetail.liteChannelItem.isLeaks)
            leakedSignals?.isVisible = true
        else
            leakedSignals?.isVisible = false

        // Tapping anywhere on the disclaimer row flips the checkbox, so the whole row works as one
        // toggle.
        conditionsContainerView
            ?.setOnClickListener {

            conditionsCheckBoxView?.toggle()
        }

        // logo image
        if(channelIcon != null) {

            if (channelDetail.hasIconUrl()) {

                // set logo
                Glide.with(appContext).load(
                        MarketFormatUtils.buildImageUrl(
                        channelDetail.getIconUrl()))
                        .apply(
                        RequestOptions.bitmapTransform(
                        RoundedCorners(6)))
                            .into(channelIcon)
            }
        }

        if(channelDetail.isLiteSubscribed()) {

            channelIconVIP?.isVisible = true
            channelIconView?.background =
                ContextCompat.getDrawable(
                    appContext, R.drawable.rounded_stroke_background_16_2)
        }
        else {

            channelIconVIP?.isVisible = false
            channelIconView?.background =
                ContextCompat.getDrawable(
                    appContext, R.drawable.rounded_stroke_background_16_3)
        }

        ////////////////////////////////////////////////////
        // show subscription message
        ////////////////////////////////////////////////////
        subscriptionTip?.text =
            StringResolver.getString(
            R.string.channel_subscription_tip,
                channelDetail.liteChannelItem.name)

        ////////////////////////////////////////////////////
        // working on virtual subscriptions
        ////////////////////////////////////////////////////
        virtualButton?.setOnClickListener {

            // Choosing virtual gives its button the left selected background and primary text, and
            // clears the real button's background and dims its label. The real listener below does
            // the mirror image, so exactly one button looks selected after any tap.
            virtualButton
                ?.background = ContextCompat
                .getDrawable(
                    appContext,
                    R.drawable.rounded_selected_left_section_button_3)

            virtualLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                        appContext,
                        R.attr.textPrimaryColor
            ))

            ////////////////////////////////////////////////////
            // deselect other button
            ////////////////////////////////////////////////////
            realModeBtn?.background = null

            realModeLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textUnselectedColor
            ))

            virtualMode =
                true
        }

        realModeBtn?.setOnClickListener {

            ////////////////////////////////////////////////////
            // deselect other button
            ////////////////////////////////////////////////////
            virtualButton?.background = null

            virtualLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textUnselectedColor
            ))

            ////////////////////////////////////////////////////
            // selected
            ////////////////////////////////////////////////////
            realModeBtn
                ?.background = ContextCompat
                .getDrawable(
                    appContext, R.drawable.rounded_selected_right_section_button_3)

            realModeLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textPrimaryColor
            ))

            virtualMode =
                false
        }

        // When isClosedSignalsFetched holds, real mode is hidden and virtual is chosen through
        // performClick. That call runs the listener above at once and sets virtualMode to true, so
        // it must stay after both listeners are attached.
        if (channelDetail.isClosedSignalsFetched())
        {
            realModeBtn?.isVisible = false

            virtualButton?.performClick()
        }

        ////////////////////////////////////////////////////
        // show dialog
        ////////////////////////////////////////////////////
        dialog.behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
        dialog.show()

        openDialogs.add(dialog)
    }

    /**
     * Covers the top sheet with its loading view, sized to the height of that sheet's main
     * container. A container not yet laid out has height 0, and a missing one also gives 0 through
     * the elvis. The cast requires the loading view's parent to be a RelativeLayout.
     */
    override fun showProgressView() {

        if(openDialogs.isEmpty())
            return

        val dialog = openDialogs.last()

        // setup loading view
        val loadingLayoutView =
            dialog.findViewById<View>(R.id.bottomSheetLoadingView)

        val mainContainerView =
            dialog.findViewById<View>(R.id.containerView)

        val layoutParams = loadingLayoutView
            ?.layoutParams as RelativeLayout.LayoutParams

        layoutParams.height = mainContainerView
            ?.height ?: 0
        // Reassigning layoutParams is what makes the new height take effect, because setting them
        // requests a fresh layout.
        loadingLayoutView?.layoutParams = layoutParams

        // show loading view
        loadingLayoutView?.isVisible = true
    }

    /**
     * Hides the loading view in every tracked sheet, not only the top one, so a loader left on a
     * lower sheet is cleared as well.
     */
    override fun hideProgressView() {

        if(openDialogs.isEmpty())
            return

        for(dialog in openDialogs) {

            // hide loading view
            val loadingLayoutView =
                dialog.findViewById<View>(R.id.bottomSheetLoadingView)

            loadingLayoutView
                ?.isVisible = false
        }
    }

    /**
     * Opens the signal list sheet for one channel with status tabs: tab 0 loads open signals, 1
     * closed, 2 failed, and tab 3 is hidden. The sheet is stored in currentDialog, and its list
     * content is filled later by showUpdatedView or showSignalsView; only the layout manager is
     * set here. showClosed preselects the closed tab.
     */
    override fun showListState(
        viewData: MarketplaceViewModel, showClosed:Boolean) {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // show channel signals
        ////////////////////////////////////////////////////////////////////////////////////////////
        val dialog =
            BottomSheetDialog(
                appContext,
                R.style.ModalBottomSheetDialog)

        // keep reference for list updates
        this.currentDialog = dialog

        dialog.setContentView(R.layout.sg_segmented_signal_list_view)

        // on dismiss
        dialog.setOnDismissListener {

            // Identity comparison: closing an older list sheet must not clear the reference to a
            // newer one opened after it.
            if (this.currentDialog === dialog)
                this.currentDialog = null

            if (openDialogs.isNotEmpty() && openDialogs.contains(dialog)) {
                openDialogs.remove(dialog)
            }
        }

        // controllers
        val titleLabel =
            dialog.findViewById<TextView>(
                R.id.titleLabel
            )

        val channelTitleLabel =
            dialog.findViewById<TextView>(
                R.id.subTitleLabel
            )

        val channelIconView =
            dialog.findViewById<ViewGroup>(
                R.id.subTitleImageView
            )

        val channelIcon =
            dialog.findViewById<ImageView>(
                R.id.subTitleImage
            )

        val channelIconVIP =
            dialog.findViewById<ImageView>(
                R.id.subTitleImage2
            )

        val closeButton =
            dialog.findViewById<ImageView>(
                R.id.closeButton
            )

        val auxButton =
            dialog.findViewById<ImageView>(
                R.id.auxButton
            )

        // signals list
        val signalsContainerView =
            dialog.findViewById<View>(
                R.id.signalsContainerView
            )

        val signalsRecyclerView =
            dialog.findViewById<RecyclerView>(
                R.id.signalsRecyclerView
            )

        // not found
        val notFoundContainerView =
            dialog.findViewById<View>(
                R.id.notFoundContainerView
            )

        ///////////////////////////////////////////////
        // setup initial signal
        ///////////////////////////////////////////////
        val signalStatusTabLayout =
            dialog.findViewById<TabLayout>(
                R.id.signalStatusTabLayout
            )

        // setup signal
        closeButton?.setOnClickListener {

            presenter?.onClose()
        }

        val channelItem = viewData
            .channelDetail

        ////////////////////////////////////////////////////////////////////////////////////////////
        // setup channel item and return latest signals
        ////////////////////////////////////////////////////////////////////////////////////////////
        titleLabel?.text = StringResolver.getString(
            R.string.last_signals)

        channelTitleLabel?.isVisible = true

        channelTitleLabel?.text =
            channelItem.liteChannelItem.name

        channelIconView?.isVisible = true

        // logo image
        if(channelIcon != null) {

            // Presence is checked on viewData.channelDetail, the same object that channelItem
            // refers to here.
            if (viewData.channelDetail.hasIconUrl()) {

                // set logo
                Glide.with(appContext).load(
                        MarketFormatUtils.buildImageUrl(
                        channelItem.getIconUrl()))
                        .apply(
                        RequestOptions.bitmapTransform(
                        RoundedCorners(6)))
                            .into(channelIcon)
            }
        }

        if(channelItem.isLiteSubscribed()) {

            channelIconVIP?.isVisible = true
            channelIconView?.background =
                ContextCompat.getDrawable(
                    appContext, R.drawable.rounded_stroke_background_16_2)
        }
        else {

            channelIconVIP?.isVisible = false
            channelIconView?.background =
                ContextCompat.getDrawable(
                    appContext, R.drawable.rounded_stroke_background_16_3)
        }

        // redraw if needed
        signalsRecyclerView?.setHasFixedSize(true)

        val layoutManager =
            LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL, false)

        signalsRecyclerView?.layoutManager = layoutManager

        // remove mixed tab
        val mixedTab = signalStatusTabLayout
            ?.getTabAt(3)

        // Index 3 is hidden by hiding only its tab view. The tab stays in the layout, so positions
        // 0 to 2 keep the meaning the listener below relies on.
        if(mixedTab != null) {
            mixedTab.view.isVisible = false
        }

        // if showClosed is set select closed signals
        if(showClosed) {
            // The closed tab is selected before the listener is added, so this preselection does
            // not trigger loadClosedTab.
            val closedTab = signalStatusTabLayout
                ?.getTabAt(1)

            // mark as selected
            signalStatusTabLayout?.selectTab(closedTab)
        }

        signalStatusTabLayout?.addOnTabSelectedListener(
            object :TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabSelected(tab: TabLayout.Tab
                ) {

                    // Each new selection reloads its tab with true. Reselecting the current tab
                    // triggers nothing, because onTabReselected is empty.
                    if(tab.position == 0) {

                        // you are selecting the open signals tab
                        presenter?.loadOpenTab(true)
                    }
                    else if(tab.position == 1)
                    {
                        // you are selecting the closed signals tab
                        presenter?.loadClosedTab(true)
                    }
                    else if(tab.position == 2) {

                        // you are selecting the failed signals tab
                        presenter?.loadFailedTab(true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) { }
            }
        )

        ////////////////////////////////////////////////////
        // show dialog
        ////////////////////////////////////////////////////
        dialog.behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false

        dialog.show()

        openDialogs.add(dialog)
    }

    /**
     * Refills the current list sheet from viewData.getTabChannels, and returns at once when no
     * list sheet is open. A new SignalDetailAdapter replaces the old one on every call, and taps
     * on a signal go to updateSignal. An empty result swaps the list for the not-found view with
     * the no_signals_found text.
     */
    override fun showUpdatedView(viewData: MarketplaceViewModel) {

        val dialog = currentDialog
            ?:return

        // signals list views
        val signalsContainerView =
            dialog.findViewById<View>(
                R.id.signalsContainerView
            )

        val signalsRecyclerView =
            dialog.findViewById<RecyclerView>(
                R.id.signalsRecyclerView
            )

        // not found views
        val notFoundContainerView =
            dialog.findViewById<View>(
                R.id.notFoundContainerView
            )

        val notFoundText =
            dialog.findViewById<TextView>(
                R.id.notFoundText
            )

        ////////////////////////////////////////////////////////////////////////////////////////////
        // setup channel item and return latest signals
        ////////////////////////////////////////////////////////////////////////////////////////////
        val signalAdapter =
            SignalDetailAdapter(appContext)

        signalAdapter.setListener(
            object : SignalDetailAdapter.OnSignalClickListener {

                override fun onSignalClick(signal: KTSignalDetailItem) {

                    presenter?.updateSignal(
                        signal
                    )
                }

            }
        )

        // setup list
        signalsRecyclerView?.
            adapter = signalAdapter

        val signals = viewData
            .getTabChannels()

        signalAdapter
                .setItems(signals)

        // show signals
        if (signals.isNotEmpty()) {

            // setup state
            signalsContainerView?.isVisible = true

            notFoundContainerView?.isVisible = false
        } else  {

            // hide containers
            signalsContainerView?.isVisible = false

            notFoundContainerView?.isVisible = true

            notFoundText?.text =
                StringResolver.getString(
                R.string.no_signals_found)
        }
    }

    /**
     * Turns the current list sheet into a private-signals notice. The list is hidden, the
     * not-found view is shown with the open or closed wording picked by openSignals, and the list
     * is emptied by swapping in a new adapter that has no items.
     */
    override fun showSignalsView(
        viewData: MarketplaceViewModel,
        openSignals:Boolean
    ) {

        val dialog = currentDialog
            ?:return

        // signals list views
        val signalsContainerView =
            dialog.findViewById<View>(
                R.id.signalsContainerView
            )

        val signalsRecyclerView =
            dialog.findViewById<RecyclerView>(
                R.id.signalsRecyclerView
            )

        // not found views
        val notFoundContainerView =
            dialog.findViewById<View>(
                R.id.notFoundContainerView
            )

        val notFoundText =
            dialog.findViewById<TextView>(
                R.id.notFoundText
            )

        ////////////////////////////////////////////////////
        // showing private signals message
        ////////////////////////////////////////////////////
        signalsContainerView?.isVisible = false
        notFoundContainerView?.isVisible = true

        if(openSignals) {

            // open signals are private message
            notFoundText?.text =
                StringResolver.getString(
                    R.string.channel_open_signals_are_private)
        }
        else {

            // closed signals are private message
            notFoundText?.text =
                StringResolver.getString(
                    R.string.channel_closed_signals_are_private)
        }

        ////////////////////////////////////////////////////
        // clear list
        ////////////////////////////////////////////////////
        signalsRecyclerView?.adapter =
            SignalDetailAdapter(appContext)
    }

    /**
     * Fills one operation row of a signal: icon by operation kind, short label, side, amount,
     * price with an optional break-even note, completion and waiting icons, a date or status word,
     * a discarded overlay and colors. Each value comes from a call on the signal with the op item.
     * Because the row is freshly inflated, a branch that skips a property leaves the layout's
     * value.
     */
    private fun bindSignalOperation(
        opView:View, opItem:TakeProfitLevel,
        signal:KTSignalDetailItem) {

        val opIcon =
            opView.findViewById<ImageView>(R.id.opIcon)

        val opShortLabel =
            opView.findViewById<TextView>(R.id.opLabel)

        val sideLabel =
            opView.findViewById<TextView>(R.id.side)

        val amountValue =
            opView.findViewById<TextView>(R.id.amountValue)

        val priceValue =
            opView.findViewById<TextView>(R.id.priceValue)

        val completedIcon =
            opView.findViewById<ImageView>(R.id.completedIcon)

        val seeOrderIcon =
            opView.findViewById<ImageView>(R.id.seeOrderButton)

        val datetimeLabel =
            opView.findViewById<TextView>(R.id.dateLabel)

        val waitingIcon =
            opView.findViewById<ImageView>(R.id.waitingIcon)

        val viewOrderButton =
            opView.findViewById<ViewGroup>(R.id.dateLabelView)

        val discardedView =
            opView.findViewById<View>(R.id.discardedView)

        ///////////////////////////////////////////////////
        // show entry/target/stop/close-all icon
        ///////////////////////////////////////////////////
        if (signal.isEntryOp(
                opItem)) {

            // Kinds are tested in order: entry, target, stop loss, close-all. The first match sets
            // the icon, and an op matching none keeps the layout icon.
            opIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    appContext, R.drawable.ic_entry))
        }
        else if (signal.isTargetOp(
                opItem)) {

            opIcon?.setImageDrawable(ContextCompat.getDrawable(
                appContext, R.drawable.ic_target))
        }
        else if (signal.isStopLossOp(
                opItem)) {

            opIcon?.setImageDrawable(ContextCompat.getDrawable(
                appContext, R.drawable.red_cross2))
        }
        else if(signal.isCloseAllOp(
                opItem)) {

            opIcon?.setImageDrawable(ContextCompat.getDrawable(
                appContext, R.drawable.ic_forbidden))
        }
        ///////////////////////////////////////////////////
        // show op short label
        ///////////////////////////////////////////////////
        opShortLabel?.text =
            signal.getOpShortLabel(
                opItem)

        /////////////////////////////////////////////
        // setup side text
        /////////////////////////////////////////////
        val isBuy = signal
            .isOpVisible(opItem)

        // The side reads buy when isOpVisible is true and sell otherwise, and the same flag colors
        // it green or red.
        val sideText = if (isBuy)
            StringResolver.getString(R.string.buy) else
            StringResolver.getString(R.string.sell)

        // binding data
        sideLabel?.text =
            sideText

        // set label color
        if (isBuy) {
            sideLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext, R.attr.positiveGreen))
        }
        else {
            sideLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext, R.attr.negativeRed))
        }

        ///////////////////////////////////////////////
        // showing the amount value
        ///////////////////////////////////////////////
        val amount = signal
            .formatOpAmount(opItem)

        // The amount is shown only when MarketFormatUtils.isPositiveNumber accepts the formatted
        // text; otherwise the amount view is hidden.
        if (MarketFormatUtils.isPositiveNumber(amount)) {

            // binding data
            amountValue?.text =
                amount

            amountValue?.isVisible = true
        }
        else {
            amountValue?.isVisible = false
        }

        ////////////////////////////////////////////////////
        // showing price value
        ////////////////////////////////////////////////////
        var price = signal
            .formatOpPrice(opItem)

        /////////////////////////////////////////////////
        // has BE active
        /////////////////////////////////////////////////
        if (signal.isStopLossOp(
                opItem) &&
            signal.hasSlToBreakEven()) {

            // A stop loss with break-even active gets the short break-even text appended after a
            // space, so a price text P becomes P followed by that note.
            price = "$price ${
                StringResolver.getString(
                    R.string.break_even_short_parenth)
            }"
        }

        priceValue?.text = price

        ////////////////////////////////////////////////////
        // validate if item is filled
        ////////////////////////////////////////////////////
        if (signal.isOpFilled(
                opItem)) {

            completedIcon?.isVisible = true
        }
        else {
            completedIcon?.isVisible = false
        }

        ///////////////////////////////////////////////////
        // setup priority icon
        ///////////////////////////////////////////////////
        if (signal
                .isCurrentOp(
                    opItem
                ) &&
            signal
                .isOpen()) {

            // The waiting icon marks the current op only while the signal is open. A closed signal
            // shows it on no row.
            waitingIcon?.isVisible = true
        }
        else {

            waitingIcon?.isVisible = false
        }

        /////////////////////////////////////////////////////
        // setup datetime label
        /////////////////////////////////////////////////////
        if (signal.isOpFilled(
                opItem)) {

            // Filled ops show their formatted finish time. Unfilled ones show a status word
            // instead, chosen below.
            val datetimeText = signal
                .getOpFinishDateFormatted(
                    opItem
                )

            datetimeLabel?.text =
                datetimeText

            datetimeLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext, R.attr.textSecondaryColor))
        } else {

            val status = signal.getOpStatus(
                opItem)

            // show waiting if status is waiting and signal is open
            if (status.triggerStatus == TriggerOrderStatus.WAITING &&
                signal.isOpen()) {

                // WAITING is shown only on an open signal. On a closed signal, WAITING, like any
                // status not listed here, leaves the date label with its layout text.
                datetimeLabel?.text =
                        StringResolver.getString(R.string.waiting)
            }
            else if (status.triggerStatus == TriggerOrderStatus.EXPIRED) {

                datetimeLabel?.text =
                        StringResolver.getString(R.string.expired)
            }
            else if (status.triggerStatus == TriggerOrderStatus.CANCELED) {

                datetimeLabel?.text =
                        StringResolver.getString(R.string.canceled)
            }
            else if (status.triggerStatus ==
                    TriggerOrderStatus.REJECTED) {

                // REJECTED splits on isErrorOp: an error op reads rejected, and any other op reads
                // discarded.
                if (signal
                        .isErrorOp(
                            opItem
                        )) {

                    datetimeLabel?.text =
                            StringResolver.getString(R.string.rejected)
                }
                else {

                    datetimeLabel?.text =
                            StringResolver.getString(R.string.discarded)
                }
            }

            ////////////////////////////////////////
            // setup highlight color
            ////////////////////////////////////////
            if (signal
                    .isCurrentOp(
                            opItem
                    ) &&
                !signal
                        .isOpFilled(
                                opItem)) {

                // The current unfilled op gets the primary text color, and every other unfilled op
                // is dimmed to the secondary color.
                datetimeLabel?.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext, R.attr.textPrimaryColor))
            } else {
                datetimeLabel?.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext, R.attr.textSecondaryColor))
            }

            // disable clickable date label
            viewOrderButton?.isClickable = false
        }

        // disable clickable date label
        viewOrderButton?.isClickable = false

        //////////////////////////////////////////////////
        // hide see order button
        //////////////////////////////////////////////////
        seeOrderIcon?.isVisible = false

        ////////////////////////////////////////////////////
        // discarted operation
        ////////////////////////////////////////////////////
        if (signal.isOpen()
                .not() &&
            signal
                .isOpFilled(
                    opItem
                )
                .not()
        ) {

            // A closed signal marks every unfilled op as discarded. An open signal never shows the
            // overlay.
            discardedView?.isVisible = true
        }
        else {

            discardedView?.isVisible = false
        }

        ////////////////////////////////////////////////////
        // closeAll operation
        ////////////////////////////////////////////////////
        if(signal.isCloseAllOp(opItem)) {

            // Close-all ops always get the close-all label color. Their price is red when
            // isCloseAllBeyondEntry holds and green otherwise, whether or not the op is filled.
            opShortLabel?.setTextColor(
                ContextCompat.getColor(
                    appContext, R.color.signal_close_all_color))

            if(signal.isCloseAllBeyondEntry()) {
                priceValue?.setTextColor(
                    ContextCompat.getColor(appContext,
                        R.color.negative_red))
            }
            else {

                priceValue?.setTextColor(
                    ContextCompat.getColor(appContext,
                        R.color.positive_green))
            }
        }
        else {

            /////////////////////////////////////////////////////
            // filled signal
            /////////////////////////////////////////////////////
            if (signal.isOpFilled(
                    opItem)) {

                // entry price
                if (signal.isEntryOp(
                        opItem)) {

                    // Filled ops are colored by kind on both label and price: an entry is light
                    // blue, a target is green, and any other filled op, such as a stop loss, is
                    // red.
                    opShortLabel?.setTextColor(
                        ContextCompat.getColor(
                            appContext, R.color.light_blue2))

                    priceValue?.setTextColor(ContextCompat.getColor(
                        appContext, R.color.light_blue2))
                }
                else {

                    ////////////////////////////////////////////////
                    // target in green, otherwise red
                    ////////////////////////////////////////////////
                    if (signal.isTargetOp(
                            opItem)) {

                        opShortLabel?.setTextColor(ContextCompat.getColor(
                            appContext, R.color.positive_green))

                        priceValue?.setTextColor(ContextCompat.getColor(
                            appContext, R.color.positive_green))
                    }
                    else {

                        opShortLabel?.setTextColor(ContextCompat.getColor(
                            appContext, R.color.negative_red))

                        priceValue?.setTextColor(ContextCompat.getColor(
                            appContext, R.color.negative_red))
                    }
                }
            }
            ////////////////////////////////////////////////////
            // pending
            ////////////////////////////////////////////////////
            else if (signal
                    .isCurrentOp(
                        opItem
                    )) {

                // The pending current op gets the primary text color on its label, price and
                // amount.
                opShortLabel?.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext, R.attr.textPrimaryColor))

                priceValue?.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext, R.attr.textPrimaryColor))

                amountValue?.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext, R.attr.textPrimaryColor))

                priceValue?.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext, R.attr.textPrimaryColor))
            }
            ////////////////////////////////////////////////////
            // grayed label
            ////////////////////////////////////////////////////
            else {

                // Remaining ops, neither filled nor current, are greyed with the alt2 secondary
                // color on label, price and amount.
                opShortLabel?.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext, R.attr.textSecondaryAlt2Color))

                priceValue?.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext, R.attr.textSecondaryAlt2Color))

                amountValue?.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext, R.attr.textSecondaryAlt2Color))

                priceValue?.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext, R.attr.textSecondaryAlt2Color))
            }
        }
    }
}
