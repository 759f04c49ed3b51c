/*
 * Shows a bottom-sheet screen of trading points and the prizes they unlock, driven by
 * TradingPointsPresenter through the TradingPointsView callbacks this fragment implements.
 * onCreateView inflates the binding, reads the HIDE_HEADER_EXTRA argument into hideHeader and
 * attaches the presenter to the fragment lifecycle. setupViews then applies hideHeader and wires a
 * tab listener that sends tab changes back to the presenter. showPointsData fills the counters and
 * goal texts from one SubscriptionState, then runs the same show-or-hide check for each prize row
 * keyed by a product id. Every view callback reads the lateinit binding, so none may run before
 * onCreateView.
 */
package affiliate.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentTradingPointsBinding
import com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.TradingPointsPresenter
import com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.TradingPointsPresenter.TradingPointsView
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import dagger.hilt.android.AndroidEntryPoint
import app.billing2.SubscriptionState
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.StringResolver

/**
 * Lets Hilt supply the presenter through the viewModels delegate; the host activity must also be a
 * Hilt entry point for this to work.
 */
@AndroidEntryPoint
class TradingPointsDialogFragment : HiltFragmentVariantBase(), TradingPointsView {
    private val pendingItems = ArrayList<Any>()
    /**
     * Set only from the HIDE_HEADER_EXTRA argument in onCreateView and read by setupViews; stays
     * false when the arguments or the key are missing.
     */
    private var hideHeader: Boolean = false

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * which is why onHiddenChanged checks isInitialized first.
     */
    private lateinit var binding: FragmentTradingPointsBinding

    /**
     * Scoped to this fragment by the viewModels delegate, so it outlives recreation of the view
     * but not the fragment itself.
     */
    private val presenter: TradingPointsPresenter by viewModels()

    /**
     * The loadingText argument is not used; only the overlay inside the loading container is
     * toggled.
     */
    override fun showLoadingView(loadingText: String?) {
        LoadingOverlay.helper.showLoading(binding.loadingView.containerView)
    }

    override fun hideLoadingView() {
        LoadingOverlay.helper.hideLoading(binding.loadingView.containerView)
    }

    fun showEmptyState() {

    }

    /**
     * The presenter's close request ends the whole sheet through dismiss.
     */
    override fun closeScreen() {
        dismiss()
    }

    /**
     * Depends on binding and on hideHeader having been read from the arguments, so it must run
     * after onCreateView.
     */
    override fun setupViews() {
        // Only hides the header; when hideHeader is false the header keeps the visibility set in
        // the layout.
        if (hideHeader) {
            binding.headerView.visibility = View.GONE
        }

        binding.closeButton.setOnClickListener {
            presenter.onRetryClick()
        }

        // Fills the intro string's format argument with a fixed name rather than a value from the
        // presenter.
        binding.pointsIntroduction.text = StringResolver.instance.getString(
            R.string.trading_points_trading_tab_intro,
            "Bybit"
        )

        // Tab 0 reports onEmptyShown and tab 1 reports onEmptyHidden to the presenter; other
        // positions, and unselect or reselect events, do nothing.
        binding.typeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    presenter.onEmptyShown()
                } else if (tab.position == 1) {
                    presenter.onEmptyHidden()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Both containers are nullable bindings, present only in some layout variants; where one is
     * missing, the ?. call does nothing.
     */
    override fun showPointsState() {
        binding.pointsExternalContainer?.visibility = View.VISIBLE
        binding.rewardsExternalContainer?.visibility = View.GONE
    }

    /**
     * Opposite of showPointsState: after either call exactly one of the two containers is visible,
     * where both exist.
     */
    override fun showRewardsState() {
        binding.pointsExternalContainer?.visibility = View.GONE
        binding.rewardsExternalContainer?.visibility = View.VISIBLE
    }

    override fun onDataCleared() {

    }

    /**
     * The binding and hideHeader are set before presenter.attach, so any view callback the
     * presenter triggers on attach already finds them in place.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentTradingPointsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // With no arguments bundle, hideHeader keeps its default of false.
        arguments?.let { hideHeader = it.getBoolean("HIDE_HEADER_EXTRA", false) }

        presenter.attach(this, lifecycle)

        return root
    }

    /**
     * Runs when a fragment transaction shows or hides this fragment; on becoming visible it asks
     * the host to hide its toolbar.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The cast is unchecked, so whenever this fragment becomes visible again the host activity
        // must be MainRDActivity.
        if (activity != null && !hidden) {
            (activity as MainRDActivity).hideToolbar()
        }

        // The hidden flag reaches the presenter only once the binding exists; a change before
        // onCreateView is not forwarded.
        if (::binding.isInitialized) {
            presenter.setHidden(hidden)
        }
    }

    /**
     * Applies only when the fragment is shown as a BottomSheetDialog; otherwise the as? cast
     * yields null and nothing changes. The sheet opens fully expanded with dragging turned off, so
     * the user cannot pull it down to collapse or dismiss it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
    }

    /**
     * These views are nullable too: in a layout without notAvailableView, the message is neither
     * shown nor clickable.
     */
    override fun showNotAvailable(message: String) {
        binding.notAvailableView?.visibility = View.VISIBLE
        binding.notAvailableText?.text = message
        // A tap passes the same message string that is displayed to presenter.openLink.
        binding.notAvailableView?.setOnClickListener {
            presenter.openLink(message)
        }
    }

    override fun showPointsData(item: SubscriptionState) {
        // With a disabled infoStore nothing below is updated, so the previously bound values stay on
        // screen.
        if (!item.getInfoStore().isEnabled()) {
            showEmptyState()
            return
        }

        // Both values are shown with plain toString and no number formatting, unlike the goal
        // texts below.
        binding.monthPointsValue.text = item.getFirstTimestamp().toString()
        binding.totalPointsValue.text = item.getLastTimestamp().toString()

        // When lastTimestamp is at or below the goal (the store's secondary limit), the second tab is selected, which in turn
        // calls presenter.onEmptyHidden through the tab listener. For example, with lastTimestamp
        // 40 and goal 50 the switch happens; with 60 it does not.
        if (item.getLastTimestamp() <= item.getInfoStore().getExtraAmount()) {
            // getTabAt returns null when there is no second tab. Calling select on a tab that is
            // already selected fires onTabReselected, which is ignored, so the presenter is not
            // called again. A value above the goal leaves the current tab as it is rather than
            // returning to tab 0.
            binding.typeTabLayout.getTabAt(1)?.select()
        }

        // Goal texts format the raw doubles with formatFullDigits; the trading goal row is always
        // shown, unlike the open-app and install rows below.
        val tradingFiatPoints = MarketFormatUtils.formatFullDigits(item.getAveragePrice())
        binding.tradeTargetPointsValue.text = StringResolver.instance.getString(
            R.string.trading_points_goal_trading_assign, tradingFiatPoints
        )

        val openAppPoints = MarketFormatUtils.formatFullDigits(item.getMaxPrice())
        binding.openAppTargetValue.text = StringResolver.instance.getString(
            R.string.trading_points_open_app_assign, openAppPoints
        )

        // Exact comparison with 0.0: a value of 0.0 hides the row, while 0.01 keeps it visible.
        // The text is set before this check, so a hidden row still holds the formatted zero.
        if (item.getMaxPrice() == 0.0) {
            binding.openAppTargetContainer.visibility = View.GONE
        } else {
            binding.openAppTargetContainer.visibility = View.VISIBLE
        }

        val installPoints = MarketFormatUtils.formatFullDigits(item.getMinPrice())
        binding.installTargetValue.text = StringResolver.instance.getString(
            R.string.trading_points_install_assign, installPoints
        )

        if (item.getMinPrice() == 0.0) {
            binding.installTargetContainer.visibility = View.GONE
        } else {
            binding.installTargetContainer.visibility = View.VISIBLE
        }

        // Every prize row follows the same steps. The container is shown only while
        // isProductActive is true for its product id, the completed icon follows hasProduct, and
        // the value is getCountByProduct formatted as an integer. When the product is inactive,
        // only the container is hidden, and its icon and value keep whatever was set before.
        if (item.isProductActive("prizeGvwyUSDT1")) {
            binding.giveaway1PriceContainer.visibility = View.VISIBLE

            // Giveaway rows also format their title with getPurchaseCount for the same product id.
            binding.giveawayUSDT1Label.text = StringResolver.instance.getString(
                R.string.usdt_giveaway_title, item.getPurchaseCount("prizeGvwyUSDT1")
            )

            if (item.hasProduct("prizeGvwyUSDT1")) {
                binding.giveaway1CompletedIcon.visibility = View.VISIBLE
            } else {
                binding.giveaway1CompletedIcon.visibility = View.GONE
            }

            binding.giveaway1PointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("prizeGvwyUSDT1")
            )
        } else {
            binding.giveaway1PriceContainer.visibility = View.GONE
        }

        // Same steps as the first giveaway row, with its own product id and views.
        if (item.isProductActive("prizeGvwyUSDT2")) {
            binding.giveaway2PriceContainer.visibility = View.VISIBLE

            binding.giveawayUSDT2Label.text = StringResolver.instance.getString(
                R.string.usdt_giveaway_title, item.getPurchaseCount("prizeGvwyUSDT2")
            )

            if (item.hasProduct("prizeGvwyUSDT2")) {
                binding.giveaway2CompletedIcon.visibility = View.VISIBLE
            } else {
                binding.giveaway2CompletedIcon.visibility = View.GONE
            }

            binding.giveaway2PointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("prizeGvwyUSDT2")
            )
        } else {
            binding.giveaway2PriceContainer.visibility = View.GONE
        }

        if (item.isProductActive("prizeGvwyUSDT3")) {
            binding.giveaway3PriceContainer.visibility = View.VISIBLE

            binding.giveawayUSDT3Label.text = StringResolver.instance.getString(
                R.string.usdt_giveaway_title, item.getPurchaseCount("prizeGvwyUSDT3")
            )

            if (item.hasProduct("prizeGvwyUSDT3")) {
                binding.giveaway3CompletedIcon.visibility = View.VISIBLE
            } else {
                binding.giveaway3CompletedIcon.visibility = View.GONE
            }

            binding.giveaway3PointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("prizeGvwyUSDT3")
            )
        } else {
            binding.giveaway3PriceContainer.visibility = View.GONE
        }

        // Fourth giveaway row, same pattern.
        if (item.isProductActive("prizeGvwyUSDT4")) {
            binding.giveaway4PriceContainer.visibility = View.VISIBLE

            binding.giveawayUSDT4Label.text = StringResolver.instance.getString(
                R.string.usdt_giveaway_title, item.getPurchaseCount("prizeGvwyUSDT4")
            )

            if (item.hasProduct("prizeGvwyUSDT4")) {
                binding.giveaway4CompletedIcon.visibility = View.VISIBLE
            } else {
                binding.giveaway4CompletedIcon.visibility = View.GONE
            }

            binding.giveaway4PointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("prizeGvwyUSDT4")
            )
        } else {
            binding.giveaway4PriceContainer.visibility = View.GONE
        }

        // Fifth giveaway row, same pattern.
        if (item.isProductActive("prizeGvwyUSDT5")) {
            binding.giveaway5PriceContainer.visibility = View.VISIBLE

            binding.giveawayUSDT5Label.text = StringResolver.instance.getString(
                R.string.usdt_giveaway_title, item.getPurchaseCount("prizeGvwyUSDT5")
            )

            if (item.hasProduct("prizeGvwyUSDT5")) {
                binding.giveaway5CompletedIcon.visibility = View.VISIBLE
            } else {
                binding.giveaway5CompletedIcon.visibility = View.GONE
            }

            binding.giveaway5PointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("prizeGvwyUSDT5")
            )
        } else {
            binding.giveaway5PriceContainer.visibility = View.GONE
        }

        // From here on the rows have no title label; only the container, completed icon and value
        // are updated.
        if (item.isProductActive("copy_trading_subscription")) {
            binding.ctmePrizeContainer.visibility = View.VISIBLE

            if (item.hasProduct("copy_trading_subscription")) {
                binding.ctmeCompletedIcon.visibility = View.VISIBLE
            } else {
                binding.ctmeCompletedIcon.visibility = View.GONE
            }

            binding.ctmePointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("copy_trading_subscription")
            )
        } else {
            binding.ctmePrizeContainer.visibility = View.GONE
        }

        // The product id and the view names differ here: pump_enabled drives the tb views.
        if (item.isProductActive("pump_enabled")) {
            binding.tbPrizeContainer.visibility = View.VISIBLE

            if (item.hasProduct("pump_enabled")) {
                binding.tbCompletedIcon.visibility = View.VISIBLE
            } else {
                binding.tbCompletedIcon.visibility = View.GONE
            }

            binding.tbPointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("pump_enabled")
            )
        } else {
            binding.tbPrizeContainer.visibility = View.GONE
        }

        // Keyed by trading_bot_pack1_enabled and bound to the tbEp1 views.
        if (item.isProductActive("trading_bot_pack1_enabled")) {
            binding.tbEp1PrizeContainer.visibility = View.VISIBLE

            if (item.hasProduct("trading_bot_pack1_enabled")) {
                binding.tbEp1CompletedIcon.visibility = View.VISIBLE
            } else {
                binding.tbEp1CompletedIcon.visibility = View.GONE
            }

            binding.tbEp1PointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("trading_bot_pack1_enabled")
            )
        } else {
            binding.tbEp1PrizeContainer.visibility = View.GONE
        }

        // Same pattern for the earlyAcc product id.
        if (item.isProductActive("earlyAcc")) {
            binding.earlyAccessContainer.visibility = View.VISIBLE

            if (item.hasProduct("earlyAcc")) {
                binding.earlyAccessCompletedIcon.visibility = View.VISIBLE
            } else {
                binding.earlyAccessCompletedIcon.visibility = View.GONE
            }

            binding.earlyAccessPointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("earlyAcc")
            )
        } else {
            binding.earlyAccessContainer.visibility = View.GONE
        }

        // Обновляем информацию о приоритетной поддержке
        if (item.isProductActive("premCustSuprt")) {
            // Shown and filled only while premCustSuprt is active; the icon marks the product as
            // already held.
            binding.prioritySupportContainer.visibility = View.VISIBLE

            if (item.hasProduct("premCustSuprt")) {
                binding.prioritySupportCompletedIcon.visibility = View.VISIBLE
            } else {
                binding.prioritySupportCompletedIcon.visibility = View.GONE
            }

            binding.prioritySupportPointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("premCustSuprt")
            )
        } else {
            binding.prioritySupportContainer.visibility = View.GONE
        }

        // Обновляем информацию о приоритете в рассмотрении фич и предложений
        if (item.isProductActive("featSuggPrty")) {
            // Last row; like the others it does not call showEmptyState, which is reached only
            // through the disabled-store return above.
            binding.customFeaturesSuggestionsContainer.visibility = View.VISIBLE

            if (item.hasProduct("featSuggPrty")) {
                binding.customFeaturesSuggestionsCompletedIcon.visibility = View.VISIBLE
            } else {
                binding.customFeaturesSuggestionsCompletedIcon.visibility = View.GONE
            }

            binding.customFeaturesSuggestionsPointsValue.text = MarketFormatUtils.formatIntValue(
                item.getCountByProduct("featSuggPrty")
            )
        } else {
            binding.customFeaturesSuggestionsContainer.visibility = View.GONE
        }
    }
}
