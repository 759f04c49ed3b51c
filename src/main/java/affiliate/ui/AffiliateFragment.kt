/*
 * Shows the signed-in user's affiliate points, referral link, tier and redeemable prizes, and
 * passes every tap on to a presenter. The presenter comes from viewModels() and is attached in
 * onCreateView with the fragment lifecycle. It drives the screen back through the AffiliateView
 * methods: showDetails and showSummary fill the points rows, showSelectorDialog opens option
 * sheets, and dismissBottomSheets or closeScreen close things. Shared state is the binding, which
 * must exist before any view callback, and the hideHeader flag taken from the arguments. A stack
 * of open selector sheets is pushed by showSelectorDialog and popped by onDialogDismissed and
 * dismissBottomSheets.
 */
package affiliate.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentAffiliateBinding
import com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.AffiliatePresenter
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.abs

import model.AffiliateData
import app.util.StringResolver
import app.util.LoadingOverlay
import app.scalping.sessions.HighlightSelectorAdapter

/**
 * The fragment makes no decisions of its own about points or prizes. Each click handler calls one
 * presenter method, and the presenter answers through the AffiliateView overrides below.
 */
@AndroidEntryPoint
class AffiliateFragment : HiltFragmentBase(), AffiliatePresenter.AffiliateView {
    /**
     * Starts as true, and nothing in this class ever changes it.
     */
    override var loaded: Boolean = true

    /**
     * Assigned only in onCreateView. Reading it earlier throws, which is why onHiddenChanged and
     * setHiddenInPager check isInitialized first.
     */
    private lateinit var binding: FragmentAffiliateBinding
    /**
     * Read from the HIDE_HEADER_EXTRA argument but applied only in bindClickListeners. It can only
     * hide the header, never show it again.
     */
    private var hideHeader: Boolean = false

    /**
     * Created lazily on first access and held for this fragment's ViewModel scope, so the same
     * presenter instance serves every callback.
     */
    private val presenter: AffiliatePresenter by viewModels()
    /**
     * The open selector sheets in the order they were shown, with the newest last.
     * dismissBottomSheets(false) relies on that order to close only the top sheet.
     */
    private val bottomSheetDialogs = ArrayList<BottomSheetDialog>()

    /**
     * This handler and the other small ones below ignore their View argument and forward to a
     * single presenter method. Which button calls which handler is set in bindClickListeners.
     */
    private fun onPrizeUsdt3Clicked(v: View?) {
        presenter.onPrize3Clicked()
    }

    private fun onPrizeUsdt4Clicked(v: View?) {
        presenter.onPrize4Clicked()
    }

    private fun onPrizeUsdt5Clicked(v: View?) {
        presenter.onPrize5Clicked()
    }

    /**
     * The tb apply button goes to onPumpEnabledClicked, matching the "pump_enabled" prize that
     * updatePrizes shows in tbPrizeContainer.
     */
    private fun onTbPrizeApplyClicked(v: View?) {
        presenter.onPumpEnabledClicked()
    }

    /**
     * The ctme apply button goes to onRalvoVoClicked. Its container is driven by the
     * "copy_trading_subscription" prize in updatePrizes.
     */
    private fun onCtmePrizeApplyClicked(v: View?) {
        presenter.onRalvoVoClicked()
    }

    /**
     * The ordNotif apply button goes to the presenter's orders-notification handler, paired with
     * the "orders_notif_enabled" prize.
     */
    private fun onOrdNotifPrizeApplyClicked(v: View?) {
        presenter.onOrdersNotifClicked()
    }

    private fun onPrizeUsdt1ApplyClicked(v: View?) {
        presenter.onPrize1Clicked()
    }

    private fun onPrizeUsdt2ApplyClicked(v: View?) {
        presenter.onPrize2Clicked()
    }

    /**
     * Runs for every dismissal of a selector sheet, whether from a swipe, the back key or
     * dismissBottomSheets. It removes the dismissed sheet itself, if it is still on the stack.
     */
    private fun onDialogDismissed(di: DialogInterface) {
        if (bottomSheetDialogs.isNotEmpty()) {
            // Matching uses identity (===), so only this exact sheet instance is dropped. When
            // dismissBottomSheets(true) has already removed it, nothing matches and the list stays
            // unchanged.
            bottomSheetDialogs.removeAll { it === di }
        }
    }

    /**
     * The close icon inside a selector sheet asks the presenter to reload. This method does not
     * dismiss the sheet itself.
     */
    private fun onDialogCloseClicked(v: View?) {
        presenter.onReload()
    }

    /**
     * Completed icons are only ever set to VISIBLE here, never back to GONE, so an icon shown once
     * stays for the life of the view.
     */
    override fun showSummary(item: AffiliateData) {
        binding.otherPointsContainer.visibility = View.GONE
        binding.welcomeContainer.visibility = View.VISIBLE
        if (item.status.isWcEnabled()) {
            binding.welcomeCompletedIcon.visibility = View.VISIBLE
        }
        item.referredPoints.let {
            // Zero or negative hides the whole row. For example, 25 shows "+ 25".
            if (it > 0) {
                binding.pointsReferredValue.text = "+ ${it}"
                binding.referredTargetContainer.visibility = View.VISIBLE
            } else {
                binding.referredTargetContainer.visibility = View.GONE
            }
        }
        if (item.status.isRefEnabled()) {
            binding.referredCompletedIcon.visibility = View.VISIBLE
        }
        val foundLinksCount = item.foundLinksCount
        // The found-links row is always shown, even with a count of 0, unlike the referred,
        // special and used rows. With 3 links and ordPoints 10 it reads "(3 x 10 " plus the short
        // points label and ")".
        binding.foundLinksValue.text =
            "(${foundLinksCount} x ${
                item.status.settings.ordPoints
            } ${StringResolver.getString(R.string.points_short_lower)})"
        binding.pointsFoundLinksValue.text =
            "+ ${item.foundLinksPoints}"
        binding.foundLinksContainer.visibility = View.VISIBLE
        item.specialPoints.let {
            if (it > 0) {
                binding.pointsSpecialPointsValue.text = "+ ${it}"
                binding.specialPointsContainer.visibility = View.VISIBLE
            } else {
                binding.specialPointsContainer.visibility = View.GONE
            }
        }
        item.usedPoints.let {
            if (it > 0) {
                // Used points are shown as a deduction. For example, 40 becomes "- 40".
                binding.pointsUsedValue.text = "- ${it}"
                binding.usedPointsContainer.visibility = View.VISIBLE
            } else {
                binding.usedPointsContainer.visibility = View.GONE
            }
        }
    }

    private fun onAffiliatePointsInfoClicked(v: View?) {
        presenter.onTutorialClicked()
    }

    override fun showLoadingView(loadingText: String?) {
        // loadingText is not used. The overlay is placed over the loadingView container from the
        // binding.
        LoadingOverlay.show(binding.loadingView.containerView)
    }

    override fun showSelectorDialog(
        title: String,
        options: ArrayList<String>,
        selectedIndex: Int,
        callback: ((Int) -> Unit)?
    ) {
        // Every call builds a new sheet instead of reusing one, so repeated calls stack sheets on
        // top of each other.
        val dialog = BottomSheetDialog(safeContext, R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.sc_selector_detail_view)
        // The dismiss listener is set before show(), so any later dismissal, by swipe, back key or
        // code, removes the sheet from bottomSheetDialogs.
        dialog.setOnDismissListener { dialogInterface ->
            onDialogDismissed(dialogInterface)
        }
        // These lookups return null if the layout lacks the id, and the safe calls below then skip
        // that part of the setup instead of failing.
        val titleLabel = dialog.findViewById<TextView>(R.id.titleLabel)
        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
        val selectorRecyclerView = dialog.findViewById<RecyclerView>(R.id.selectorRecyclerView)
        closeButton?.setOnClickListener { onDialogCloseClicked(it) }
        titleLabel?.text = title
        // The adapter receives selectedIndex so it can mark the current option when the list first
        // appears.
        val adapter = HighlightSelectorAdapter(safeContext, options, selectedIndex)
        adapter.setListener(object : HighlightSelectorAdapter.SelectorItemListener {
            override fun onItemSelected(position: Int) {
                // The callback gets the tapped adapter position. The sheet is not closed here, so
                // closing is left to the presenter, for example through dismissBottomSheets.
                callback?.invoke(position)
            }
        })
        selectorRecyclerView?.setHasFixedSize(true)
        selectorRecyclerView?.adapter = adapter
        selectorRecyclerView?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        dialog.show()
        // Pushed after show(), at the end of the list, which makes it the one
        // dismissBottomSheets(false) closes first.
        bottomSheetDialogs.add(dialog)
    }

    override fun hideLoadingView() {
        LoadingOverlay.hide(binding.loadingView.containerView)
    }

    /**
     * Called through the view contract. Header hiding happens here, so the header stays visible
     * until this runs even when HIDE_HEADER_EXTRA is true.
     */
    override fun bindClickListeners() {
        if (hideHeader) {
            binding.headerView.visibility = View.GONE
        }
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.referralLinkShareButton.setOnClickListener { onReferralLinkShareClicked(it) }
        // Both affiliatePointsInfo and programDetailsButton end in presenter.onTutorialClicked.
        binding.affiliatePointsInfo.setOnClickListener { onAffiliatePointsInfoClicked(it) }
        binding.programDetailsButton.setOnClickListener { onProgramDetailsClicked(it) }
        binding.ctmePrizeApplyButton.setOnClickListener { onCtmePrizeApplyClicked(it) }
        binding.ordNotifPrizeApplyButton.setOnClickListener { onOrdNotifPrizeApplyClicked(it) }
        binding.tbPrizeApplyButton.setOnClickListener { onTbPrizeApplyClicked(it) }
        binding.prizeUSDT1ApplyButton.setOnClickListener { onPrizeUsdt1ApplyClicked(it) }
        binding.prizeUSDT2ApplyButton.setOnClickListener { onPrizeUsdt2ApplyClicked(it) }
        binding.prizeUSDT3ApplyButton.setOnClickListener { onPrizeUsdt3Clicked(it) }
        binding.prizeUSDT4ApplyButton.setOnClickListener { onPrizeUsdt4Clicked(it) }
        binding.prizeUSDT5ApplyButton.setOnClickListener { onPrizeUsdt5Clicked(it) }
        binding.seeMoreOtherButton.setOnClickListener { onSeeMoreOtherClicked(it) }
    }

    private fun onSeeMoreOtherClicked(v: View?) {
        presenter.onInfoClicked()
    }

    /**
     * The checks run in a fixed order: banned first, then logged out. A user who is both banned
     * and logged out sees only the unavailable texts. All three paths end in updatePrizes, so
     * prize rows are refreshed even when points are hidden.
     */
    override fun showDetails(item: AffiliateData) {
        if (item.status.isBanned()) {
            showUnavailable()
            updatePrizes(item)
            return
        }
        if (!item.loggedIn) {
            showLoginRequired()
            updatePrizes(item)
            return
        }
        item.referralLink.let {
            if (it.isNotEmpty()) {
                binding.referralLinkValue.text = it
                binding.referralLinkShareButton.visibility = View.VISIBLE
            } else {
                binding.referralLinkValue.text = StringResolver.getString(R.string.not_available)
                binding.referralLinkShareButton.visibility = View.GONE
            }
        }
        // The tier string must match exactly in lower case. Any other value, including "Gold",
        // hides the level view. Platinum uses the ic_diamond drawable.
        when (item.status.getTier()) {
            "bronze" -> {
                binding.affiliateLevelView.visibility = View.VISIBLE
                binding.affiliateLevelValue.text =
                    "(" + StringResolver.getString(R.string.bronze) + ")"
                binding.affiliateLevelImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        safeContext,
                        R.drawable.ic_bronze
                    )
                )
            }

            "silver" -> {
                binding.affiliateLevelView.visibility = View.VISIBLE
                binding.affiliateLevelValue.text =
                    "(" + StringResolver.getString(R.string.silver) + ")"
                binding.affiliateLevelImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        safeContext,
                        R.drawable.ic_silver
                    )
                )
            }

            "gold" -> {
                binding.affiliateLevelView.visibility = View.VISIBLE
                binding.affiliateLevelValue.text = "(" + StringResolver.getString(R.string.gold) + ")"
                binding.affiliateLevelImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        safeContext,
                        R.drawable.ic_gold
                    )
                )
            }

            "platinum" -> {
                binding.affiliateLevelView.visibility = View.VISIBLE
                binding.affiliateLevelValue.text =
                    "(" + StringResolver.getString(R.string.platinum) + ")"
                binding.affiliateLevelImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        safeContext,
                        R.drawable.ic_diamond
                    )
                )
            }

            else -> {
                binding.affiliateLevelView.visibility = View.GONE
            }
        }
        binding.seeMoreOtherButton.visibility = View.VISIBLE
        binding.affiliatePointsValue.text = item.totalPoints.toString()
        // Welcome, login and trade texts are written only for positive values. A value of 0 leaves
        // whatever text the view already holds, such as the "-" set by showLoginRequired.
        item.welcomePoints.let {
            if (it > 0) {
                binding.welcomePointsValue.text = "+ ${it}"
            }
        }
        item.loginPoints.let {
            if (it > 0) {
                binding.loginPointsValue.text = "+ ${it}"
            }
        }
        if (item.status.isLgEnabled()) {
            binding.loginCompletedIcon.visibility = View.VISIBLE
        }
        item.tradePoints.let {
            if (it > 0) {
                binding.tradePointsValue.text = "+ ${it}"
            }
        }
        if (item.status.isTrdEnabled()) {
            binding.tradeCompletedIcon.visibility = View.VISIBLE
        }
        val completedReferredFriends = item.referredFriendsCount
        // With 4 referred friends and lgIdPoints 5 this reads "(4 x 5 " plus the short points
        // label and ")". The points total beside it comes straight from referredFriendsPoints and
        // is not computed here.
        binding.referredFriendsCompletedValue.text =
            "(${completedReferredFriends} x ${item.status.settings.lgIdPoints} ${
                StringResolver.getString(R.string.points_short_lower)
            })"
        binding.pointsReferredFriendsValue.text =
            "+ ${item.referredFriendsPoints}"

        val completedReferredFriendsTrades = item.referredFriendsTradesCount
        binding.referredFriendsTradesCompletedValue.text =
            "(${completedReferredFriendsTrades} x ${item.status.settings.trdIdPoints} ${
                StringResolver.getString(R.string.points_short_lower)
            })"
        binding.pointsReferredFriendsTradesValue.text =
            "+ ${item.referredFriendsTradesPoints}"

        // The premium row is written only when the count is positive. Otherwise both of its texts
        // keep their previous values.
        item.premiumReferredFriendsCount.let {
            if (it > 0) {
                binding.referredFriendsPremiumCompletedValue.text = "($it)"
                binding.pointsReferredFriendsPremiumValue.text = "+ ${item.premiumReferredFriendsPoints}"
            }
        }

        val others = item.otherPoints
        // The sign is rendered with a space: 12 shows "+ 12" and -7 shows "- 7" via abs. A value
        // of 0 leaves the text unchanged.
        if (others > 0) {
            binding.pointsOtherValue.text = "+ $others"
        } else if (others < 0) {
            binding.pointsOtherValue.text = "- ${abs(others)}"
        }
        updatePrizes(item)
    }

    /**
     * Replaces every points value with "-" and clears the two count labels. The tier view, the
     * completed icons and the prize rows are left as they are.
     */
    fun showLoginRequired() {
        binding.referralLinkValue.text = safeContext.getString(R.string.referral_login_title)
        binding.referralLinkShareButton.visibility = View.GONE
        binding.affiliatePointsValue.text = StringResolver.getString(R.string.login_needed)
        binding.welcomePointsValue.text = "-"
        binding.loginPointsValue.text = "-"
        binding.tradePointsValue.text = "-"
        binding.referredFriendsCompletedValue.text = ""
        binding.pointsReferredFriendsValue.text = "-"

        binding.referredFriendsTradesCompletedValue.text = ""
        binding.pointsReferredFriendsTradesValue.text = "-"
        binding.pointsReferredFriendsPremiumValue.text = "-"

        binding.pointsOtherValue.text = "-"

        binding.seeMoreOtherButton.visibility = View.GONE
        binding.referralLinkShareButton.visibility = View.GONE
    }

    /**
     * Same set of fields as showLoginRequired, but filled with the not-available text, and the
     * referral link text is replaced too.
     */
    fun showUnavailable() {
        binding.affiliatePointsValue.text = StringResolver.getString(R.string.not_available)
        binding.welcomePointsValue.text = StringResolver.getString(R.string.not_available)
        binding.loginPointsValue.text = StringResolver.getString(R.string.not_available)
        binding.tradePointsValue.text = StringResolver.getString(R.string.not_available)
        binding.referredFriendsCompletedValue.text = ""
        binding.pointsReferredFriendsValue.text = StringResolver.getString(R.string.not_available)

        binding.referredFriendsTradesCompletedValue.text = ""
        binding.pointsReferredFriendsTradesValue.text =
            StringResolver.getString(R.string.not_available)
        binding.pointsReferredFriendsPremiumValue.text =
            StringResolver.getString(R.string.not_available)

        binding.pointsOtherValue.text = StringResolver.getString(R.string.not_available)
        binding.seeMoreOtherButton.visibility = View.GONE
        binding.referralLinkValue.text = StringResolver.getString(R.string.not_available)
        binding.referralLinkShareButton.visibility = View.GONE
    }

    override fun dismissBottomSheets(clear: Boolean) {
        // Any exception during dismissal is caught and discarded. In the clear loop, this stops
        // dismissing at that sheet.
        try {
            if (clear) {
                while (bottomSheetDialogs.isNotEmpty()) {
                    // The sheet is removed before dismiss(), so the listener's identity search
                    // finds nothing. For example, with [A, B, C] the sheets are dismissed as C, B,
                    // A and the list ends empty.
                    val modal = bottomSheetDialogs.removeAt(bottomSheetDialogs.size - 1)
                    modal.setDismissWithAnimation(true)
                    modal.dismiss()
                }
            } else {
                if (bottomSheetDialogs.isNotEmpty()) {
                    // Here removal is left to onDialogDismissed. For example, with [A, B, C], C is
                    // dismissed, its listener removes it, and [A, B] remain.
                    val dialog = bottomSheetDialogs.last()
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun onProgramDetailsClicked(v: View?) {
        presenter.onTutorialClicked()
    }

    private fun onReferralLinkShareClicked(v: View?) {
        presenter.showShareOptions()
    }

    private fun onCloseClicked(v: View?) {
        presenter.onCloseClicked()
    }

    override fun closeScreen() {
        // Closing goes through the inherited dismiss(), and this class adds no cleanup of its own.
        dismiss()
    }

    /**
     * For each prize key, hasPrize alone decides whether its container is shown. The key strings
     * must match exactly. A shown prize gets "(points " plus the points label and ")", for example
     * "(500 points)" when prizePoints returns 500.
     */
    fun updatePrizes(item: AffiliateData) {
        item.hasPrize("copy_trading_subscription").let { me ->
            if (me) {
                binding.ctmePrizeContainer.visibility = View.VISIBLE
                binding.ctmePrizePoints.text =
                    "(" + item.prizePoints("copy_trading_subscription").toString() + " " + StringResolver.getString(
                        R.string.points
                    ) + ")"
            } else {
                binding.ctmePrizeContainer.visibility = View.GONE
            }
        }
        item.hasPrize("orders_notif_enabled").let { me ->
            if (me) {
                binding.ordNotifPrizeContainer.visibility = View.VISIBLE
                binding.ordNotifPrizePoints.text =
                    "(" + item.prizePoints("orders_notif_enabled").toString() + " " + StringResolver.getString(
                        R.string.points
                    ) + ")"
            } else {
                binding.ordNotifPrizeContainer.visibility = View.GONE
            }
        }
        item.hasPrize("pump_enabled").let { me ->
            if (me) {
                binding.tbPrizeContainer.visibility = View.VISIBLE
                binding.tbPrizePoints.text =
                    "(" + item.prizePoints("pump_enabled").toString() + " " + StringResolver.getString(
                        R.string.points
                    ) + ")"
            } else {
                binding.tbPrizeContainer.visibility = View.GONE
            }
        }
        item.hasPrize("prizeUSDT1").let { me ->
            if (me) {
                binding.prizeUSDT1PriceContainer.visibility = View.VISIBLE
                binding.prizeUSDT1Points.text =
                    "(" + item.prizePoints("prizeUSDT1").toString() + " " + StringResolver.getString(
                        R.string.points
                    ) + ")"
                val price = item.prizeValue("prizeUSDT1")
                // The prize value is printed twice. A prizeValue of 10 gives "10 USDT (10$)".
                binding.prizeUSDT1Label.text = "$price USDT ($price$)"
            } else {
                binding.prizeUSDT1PriceContainer.visibility = View.GONE
            }
        }
        item.hasPrize("prizeUSDT2").let { me ->
            if (me) {
                binding.prizeUSDT2PriceContainer.visibility = View.VISIBLE
                binding.prizeUSDT2Points.text =
                    "(" + item.prizePoints("prizeUSDT2").toString() + " " + StringResolver.getString(
                        R.string.points
                    ) + ")"
                val price = item.prizeValue("prizeUSDT2")
                binding.prizeUSDT2Label.text = "$price USDT ($price$)"
            } else {
                binding.prizeUSDT2PriceContainer.visibility = View.GONE
            }
        }
        item.hasPrize("prizeUSDT3").let { me ->
            if (me) {
                binding.prizeUSDT3PriceContainer.visibility = View.VISIBLE
                binding.prizeUSDT3Points.text =
                    "(" + item.prizePoints("prizeUSDT3").toString() + " " + StringResolver.getString(
                        R.string.points
                    ) + ")"
                val price = item.prizeValue("prizeUSDT3")
                binding.prizeUSDT3Label.text = "$price USDT ($price$)"
            } else {
                binding.prizeUSDT3PriceContainer.visibility = View.GONE
            }
        }
        item.hasPrize("prizeUSDT4").let { me ->
            if (me) {
                binding.prizeUSDT4PriceContainer.visibility = View.VISIBLE
                binding.prizeUSDT4Points.text =
                    "(" + item.prizePoints("prizeUSDT4").toString() + " " + StringResolver.getString(
                        R.string.points
                    ) + ")"
                val price = item.prizeValue("prizeUSDT4")
                binding.prizeUSDT4Label.text = "$price USDT ($price$)"
            } else {
                binding.prizeUSDT4PriceContainer.visibility = View.GONE
            }
        }
        item.hasPrize("prizeUSDT5").let { me ->
            if (me) {
                binding.prizeUSDT5PriceContainer.visibility = View.VISIBLE
                binding.prizeUSDT5Points.text =
                    "(" + item.prizePoints("prizeUSDT5").toString() + " " + StringResolver.getString(
                        R.string.points
                    ) + ")"
                val price = item.prizeValue("prizeUSDT5")
                binding.prizeUSDT5Label.text = "$price USDT ($price$)"
            } else {
                binding.prizeUSDT5PriceContainer.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root itself. The
        // binding is assigned before the presenter is attached, so view callbacks made during
        // attach find it ready.
        binding = FragmentAffiliateBinding.inflate(inflater, container, false)
        // With no arguments, or without the key, hideHeader stays false.
        arguments?.let {
            hideHeader = it.getBoolean("HIDE_HEADER_EXTRA", false)
        }
        // Passing the lifecycle lets the presenter follow this fragment's lifecycle.
        presenter?.attach(this, lifecycle)
        return binding.root
    }

    /**
     * When the fragment becomes visible, the host's toolbar is hidden. This requires the host
     * activity to be a MainRDActivity.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (activity != null) {
            if (!hidden) {
                (activity as MainRDActivity).hideToolbar()
            }
        }
        // A hide or show change that arrives before onCreateView is not forwarded to the
        // presenter.
        if (::binding.isInitialized) {
            presenter?.setHidden(hidden)
        }
    }

    /**
     * The store pager tells the page when it is left or selected again (no onHiddenChanged comes
     * from a pager), so the presenter knows whether the page is on screen.
     */
    fun setHiddenInPager(hidden: Boolean) {
        // Guarded the same way as onHiddenChanged: before onCreateView has run, the call is
        // dropped rather than queued.
        if (::binding.isInitialized) {
            presenter?.setHidden(hidden)
        }
    }

    /**
     * When the fragment is shown inside a BottomSheetDialog, the sheet opens fully expanded and
     * cannot be dragged down. For any other dialog, or no dialog, the safe cast yields null and
     * nothing changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
    }
}
