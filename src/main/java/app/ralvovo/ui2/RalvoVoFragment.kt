/*
 * Hosts a three-page pager, with pages indexed 0, 1 and 2, switched by a segmented row of buttons,
 * and serves as the view side of RalvoVoPresenter. The presenter is attached in onCreateView and
 * then drives the screen through the View callbacks. showSubscriptionState wires the buttons,
 * builds the pager adapter and picks the starting page from the last visited section. The other
 * callbacks toggle loaders, views and dialogs. One purchase listener, built at construction, is
 * shared by the pager adapter and the purchase sheets; it turns purchase requests into a
 * full-height bottom sheet or a fallback premium dialog and forwards every other action to the
 * presenter.
 */
package app.ralvovo.ui2

import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoBinding
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoPresenter
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct
import com.zalvelio.forbittrex.modules.settings.domain.model.PurchaseScreenInfo
import app.ralvovo.ui.TradingModePagerAdapter
import app.util.AnalyticsEvents
import app.util.DialogHelper
import app.util.LoadingOverlay
import com.afollestad.materialdialogs.MaterialDialog
import app.util.ApiDialogs
import app.base4.BaseFragment2
import app.util.MarketFormatUtils
import app.util.TradingConstants.CopyTradeSection
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment through the generated Hilt_RalvoVoFragment base class, which is why
 * the class extends it rather than the base fragment directly.
 */
@AndroidEntryPoint
class RalvoVoFragment : Hilt_RalvoVoFragment(), RalvoVoPresenter.View {

    /**
     * Assigned only in onCreateView; every View callback that touches it assumes the presenter
     * calls it after the view has been inflated, and onHiddenChanged checks isInitialized for that
     * reason.
     */
    private lateinit var binding: FragmentRalvoVoBinding
    /**
     * Resolved lazily from this fragment's ViewModel store on first access, so the same presenter
     * instance outlives view recreation; the listener below only reads it when one of its methods
     * runs.
     */
    private val presenter: RalvoVoPresenter? by viewModels<RalvoVoPresenter>()

    /**
     * Holds the most recently built purchase sheet; each purchase request replaces it, and the
     * loader and close callbacks act on whatever it holds, doing nothing while it is null.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Created once in init and handed both to the pager adapter and to every bound sheet or
     * premium dialog, so all purchase actions route back through this one object.
     */
    private var purchaseListener2: ApiDialogs.Callbacks.PurchaseListener? = null

    /**
     * Runs during construction, before onCreateView, so the listener already exists when
     * showSubscriptionState passes it to the adapter.
     */
    init {
        setListener()
    }

    private fun setListener() {
        purchaseListener2 = object : ApiDialogs.Callbacks.PurchaseListener {
            override fun onStartTrial(coinProduct: CoinProduct) {
                presenter?.onTrialClicked(coinProduct)
            }

            // Builds a fresh sheet on every request and inflates the generic purchase layout into
            // it before deciding whether to show it, so the field always points at the latest
            // sheet.
            override fun onPurchaseRequested(productId: String, showReason: String) {
                bottomSheetDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)
                bottomSheetDialog?.setContentView(R.layout.generic_purchase_view)

                val coinProductTmp = presenter?.getCoinProduct(productId)
                val screenInfoTmp = presenter?.getPurchaseInfo(productId)

                // Both lookups must succeed: a product with a positive price and screen info with
                // a title get the custom sheet; a missing product, a non-positive price or an
                // untitled screen falls through to the premium dialog.
                if (coinProductTmp != null && coinProductTmp.hasPositivePrice() && screenInfoTmp != null && screenInfoTmp.hasTitle()) {
                    // The listener is passed in so buttons inside the sheet call back into the
                    // methods of this same object.
                    ApiDialogs.Callbacks.bindView(
                        bottomSheetDialog!!,
                        screenInfoTmp,
                        coinProductTmp,
                        showReason,
                        appContext,
                        purchaseListener2
                    )

                    // Open the sheet expanded to the full screen height
                    bottomSheetDialog?.setOnShowListener { dialog ->
                        val d = dialog as? BottomSheetDialog
                        // Looks up the Material container that holds the sheet content; if it is
                        // missing or not a FrameLayout, the safe cast gives null and the sheet
                        // keeps its default peek behaviour.
                        val bottomSheet =
                            d?.findViewById<View>(com.profittrading.forbybit.R.id.design_bottom_sheet) as? FrameLayout

                        bottomSheet?.let {
                            val behavior = BottomSheetBehavior.from(it)
                            // Sets the peek height to the raw display height in pixels, for
                            // example 2400 on a 2400-pixel-tall screen, so that together with
                            // STATE_EXPANDED the sheet opens at full height instead of
                            // half-collapsed.
                            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    // Shown only after the show listener is registered, so the full-height setup
                    // runs on this very show.
                    bottomSheetDialog?.show()
                } else {
                    // Generic fallback used when product or screen data is incomplete; it still
                    // receives the shared listener.
                    ApiDialogs.Callbacks.showPremiumDialog(appContext, purchaseListener2)
                }
            }

            override fun onSeeVideo(screenInfo: PurchaseScreenInfo) {
                presenter?.openPurchaseLink(screenInfo)
            }

            override fun onTrack(category: String, storeOwnerName: String) {
                AnalyticsEvents.logSimpleEvent(context, category)
            }

            // Closing from the sheet goes through closeScreen, which animates the stored sheet
            // away.
            override fun onClose() {
                closeScreen()
            }

            override fun onPremiumConfirmed() {
                presenter?.closeSubscriptionAndMain()
            }

            override fun onPurchase(coinProduct: CoinProduct) {
                presenter?.purchaseProduct(coinProduct)
            }
        }
    }

    /**
     * Finds the loading view inside the current sheet; with no sheet or no such view the safe
     * calls make this a no-op.
     */
    override fun hideLoaderView() {
        bottomSheetDialog?.findViewById<View>(R.id.bottomSheetLoadingView)?.visibility = View.GONE
    }

    override fun showLoader() {
        bottomSheetDialog?.findViewById<View>(R.id.bottomSheetLoadingView)?.visibility =
            View.VISIBLE
    }

    /**
     * Animation is enabled before dismiss so the sheet slides down; the field is not cleared, so
     * later loader calls still reach the dismissed sheet's views.
     */
    override fun closeScreen() {
        bottomSheetDialog?.setDismissWithAnimation(true)
        bottomSheetDialog?.dismiss()
    }


    /**
     * Only hides the not-available view; hideLoader is the call that makes it visible again.
     */
    override fun showPurchaseScreen() {
        binding.notAvailableView.visibility = View.GONE
    }

    /**
     * Sets up the whole segmented control and the pager; it uses binding and casts the host
     * activity to MainRDActivity, so it must run after onCreateView and inside that activity, or
     * the cast throws.
     */
    override fun showSubscriptionState(
        lastSelectedScreen: CopyTradeSection,
        sgAvailable: Boolean
    ) {
        (activity as MainRDActivity).hideToolbar()

        // Swiping is disabled so the page can change only through the buttons, which keeps the
        // button highlighting in step with the visible page.
        binding.viewPager.isUserInputEnabled = false
        if (sgAvailable) {
            binding.headerView.visibility = View.GONE
        }

        // When sgAvailable is true the middle button and both separators are shown, and the left
        // icon shrinks to 12 dp high with a 1 dp top and 6 dp right margin to fit three buttons.
        if (sgAvailable) {
            binding.signalsButton.visibility = View.VISIBLE
            binding.signalsLeftButtonSeparator.visibility = View.VISIBLE
            binding.signalsRightButtonSeparator.visibility = View.VISIBLE
            binding.ralvoVoButtonImage.layoutParams.height =
                MarketFormatUtils.dpToPixels(12)
            binding.ralvoVoButtonImage.layoutParams.height =
                MarketFormatUtils.dpToPixels(12)
            binding.ralvoVoButtonImage.requestLayout()
            val ralvoVoButtonImageParams =
                binding.ralvoVoButtonImage.layoutParams as LinearLayout.LayoutParams
            ralvoVoButtonImageParams.setMargins(
                0,
                MarketFormatUtils.dpToPixels(1),
                MarketFormatUtils.dpToPixels(6),
                0
            )
            // Reassigning the layout params makes the new margins take effect on the next layout
            // pass.
            binding.ralvoVoButtonImage.layoutParams = ralvoVoButtonImageParams
        } else {
            // Without sgAvailable the middle button and its separators are removed, leaving only
            // the left and right buttons reachable.
            binding.signalsButton.visibility = View.GONE
            binding.signalsLeftButtonSeparator.visibility = View.GONE
            binding.signalsRightButtonSeparator.visibility = View.GONE
        }

        binding.helpButton.setOnClickListener {
            presenter?.openSupportEmail()
        }

        binding.tutorialButton.setOnClickListener {
            presenter?.openSupportScreen()
        }

        // Each button's handler moves the pager to its own index, animating only when sgAvailable
        // is true, then gives its own button the rounded selected drawable, the primary text
        // colour and the colorPrimaryAlt2 icon tint. It resets the other two buttons to no
        // background and the unselected colour; the left, centre and right drawables match the
        // button positions.
        binding.ralvoVoButton.setOnClickListener {
            binding.viewPager.setCurrentItem(0, sgAvailable)
            binding.ralvoVoButton.background = ContextCompat.getDrawable(
                appContext,
                R.drawable.rounded_selected_left_section_button_3
            )
            binding.ralvoVoButtonLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textPrimaryColor
                )
            )
            ImageViewCompat.setImageTintList(
                binding.ralvoVoButtonImage,
                ColorStateList.valueOf(
                    ContextCompat.getColor(appContext, R.color.colorPrimaryAlt2)
                )
            )
            binding.signalsButton.background = null
            binding.signalsButtonLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textUnselectedColor
                )
            )
            ImageViewCompat.setImageTintList(
                binding.signalsButtonImage, ColorStateList.valueOf(
                    MarketFormatUtils.resolveThemeColor(appContext, R.attr.textUnselectedColor)
                )
            )
            binding.brokerButton.background = null
            binding.brokerButtonLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textUnselectedColor
                )
            )
            ImageViewCompat.setImageTintList(
                binding.brokerButtonImage, ColorStateList.valueOf(
                    MarketFormatUtils.resolveThemeColor(appContext, R.attr.textUnselectedColor)
                )
            )
        }

        // Same pattern for index 1: the centre drawable marks this button, and the left and right
        // buttons are reset.
        binding.signalsButton.setOnClickListener {
            binding.viewPager.setCurrentItem(1, sgAvailable)
            binding.ralvoVoButton.background = null
            binding.ralvoVoButtonLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textUnselectedColor
                )
            )
            ImageViewCompat.setImageTintList(
                binding.ralvoVoButtonImage,
                ColorStateList.valueOf(
                    MarketFormatUtils.resolveThemeColor(
                        appContext,
                        R.attr.textUnselectedColor
                    )
                )
            )
            binding.signalsButton.background = ContextCompat.getDrawable(
                appContext,
                R.drawable.rounded_selected_center_section_button_3
            )
            binding.signalsButtonLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textPrimaryColor
                )
            )
            ImageViewCompat.setImageTintList(
                binding.signalsButtonImage, ColorStateList.valueOf(
                    ContextCompat.getColor(appContext, R.color.colorPrimaryAlt2)
                )
            )
            binding.brokerButton.background = null
            binding.brokerButtonLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textUnselectedColor
                )
            )
            ImageViewCompat.setImageTintList(
                binding.brokerButtonImage, ColorStateList.valueOf(
                    MarketFormatUtils.resolveThemeColor(appContext, R.attr.textUnselectedColor)
                )
            )
        }

        // Same pattern for index 2: the right drawable marks this button, and the other two are
        // reset.
        binding.brokerButton.setOnClickListener {
            binding.viewPager.setCurrentItem(2, sgAvailable)
            binding.ralvoVoButton.background = null
            binding.ralvoVoButtonLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textUnselectedColor
                )
            )
            ImageViewCompat.setImageTintList(
                binding.ralvoVoButtonImage,
                ColorStateList.valueOf(
                    MarketFormatUtils.resolveThemeColor(
                        appContext,
                        R.attr.textUnselectedColor
                    )
                )
            )
            binding.signalsButton.background = null
            binding.signalsButtonLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textUnselectedColor
                )
            )
            ImageViewCompat.setImageTintList(
                binding.signalsButtonImage, ColorStateList.valueOf(
                    MarketFormatUtils.resolveThemeColor(appContext, R.attr.textUnselectedColor)
                )
            )
            binding.brokerButton.background = ContextCompat.getDrawable(
                appContext,
                R.drawable.rounded_selected_right_section_button_3
            )
            binding.brokerButtonLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    appContext,
                    R.attr.textPrimaryColor
                )
            )
            ImageViewCompat.setImageTintList(
                binding.brokerButtonImage, ColorStateList.valueOf(
                    ContextCompat.getColor(appContext, R.color.colorPrimaryAlt2)
                )
            )
        }

        // A new adapter is built on each call, using the same sgAvailable flag and the shared
        // purchase listener so pages can trigger purchase flows.
        val adapter = TradingModePagerAdapter(
            this,
            appContext,
            sgAvailable,
            purchaseListener2
        )
        binding.viewPager.adapter = adapter

        // Restores the last section: the three CTSG sections open page 1 with the centre button
        // styled, the two CT_BK sections open page 2 with the right button styled, and any other
        // section leaves the pager where the adapter starts it, with no styling change made here.
        when (lastSelectedScreen) {
            CopyTradeSection.CTSG_MARKETPLACE, CopyTradeSection.CTSG_MY_CHANNELS, CopyTradeSection.CTSG_MY_SIGNALS -> {
                binding.viewPager.setCurrentItem(1, sgAvailable)
                binding.ralvoVoButton.background = null
                binding.ralvoVoButtonLabel.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext,
                        R.attr.textUnselectedColor
                    )
                )
                ImageViewCompat.setImageTintList(
                    binding.ralvoVoButtonImage,
                    ColorStateList.valueOf(
                        MarketFormatUtils.resolveThemeColor(
                            appContext,
                            R.attr.textUnselectedColor
                        )
                    )
                )
                binding.signalsButton.background = ContextCompat.getDrawable(
                    appContext,
                    R.drawable.rounded_selected_center_section_button_3
                )
                binding.signalsButtonLabel.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext,
                        R.attr.textPrimaryColor
                    )
                )
                ImageViewCompat.setImageTintList(
                    binding.signalsButtonImage, ColorStateList.valueOf(
                        ContextCompat.getColor(appContext, R.color.colorPrimaryAlt2)
                    )
                )
                binding.brokerButton.background = null
                binding.brokerButtonLabel.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext,
                        R.attr.textUnselectedColor
                    )
                )
                ImageViewCompat.setImageTintList(
                    binding.brokerButtonImage, ColorStateList.valueOf(
                        MarketFormatUtils.resolveThemeColor(
                            appContext,
                            R.attr.textUnselectedColor
                        )
                    )
                )
            }
            CopyTradeSection.CT_BK_ORDERS, CopyTradeSection.CT_BK_USERS -> {
                binding.viewPager.setCurrentItem(2, sgAvailable)
                binding.ralvoVoButton.background = null
                binding.ralvoVoButtonLabel.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext,
                        R.attr.textUnselectedColor
                    )
                )
                ImageViewCompat.setImageTintList(
                    binding.ralvoVoButtonImage,
                    ColorStateList.valueOf(
                        MarketFormatUtils.resolveThemeColor(
                            appContext,
                            R.attr.textUnselectedColor
                        )
                    )
                )
                binding.signalsButton.background = null
                binding.signalsButtonLabel.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext,
                        R.attr.textUnselectedColor
                    )
                )
                ImageViewCompat.setImageTintList(
                    binding.signalsButtonImage, ColorStateList.valueOf(
                        MarketFormatUtils.resolveThemeColor(
                            appContext,
                            R.attr.textUnselectedColor
                        )
                    )
                )
                binding.brokerButton.background = ContextCompat.getDrawable(
                    appContext,
                    R.drawable.rounded_selected_right_section_button_3
                )
                binding.brokerButtonLabel.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        appContext,
                        R.attr.textPrimaryColor
                    )
                )
                ImageViewCompat.setImageTintList(
                    binding.brokerButtonImage, ColorStateList.valueOf(
                        ContextCompat.getColor(appContext, R.color.colorPrimaryAlt2)
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Despite its name this makes the not-available view visible; showPurchaseScreen hides it.
     */
    override fun hideLoader() {
        binding.notAvailableView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        // Hides the full-screen overlay inside the fragment layout, which is separate from the
        // sheet's loading view.
        LoadingOverlay.hide(binding.loadingView.containerView)
    }

    /**
     * The fragment's context may be null once the fragment is detached; DialogHelper receives it
     * as is.
     */
    override fun showDialog(dialogTitle: String, dialogMessage: String, action: MaterialDialog.SingleButtonCallback) {
        DialogHelper.showDialogWithAnyCallback(context, dialogTitle, dialogMessage, action)
    }

    override fun showErrorMessage(errorMessage: String, takeClick: String) {
        DialogHelper.showInfoDialog(context, errorMessage, takeClick)
    }

    /**
     * Finds the current page's fragment by the tag "f" plus the current index, for example "f1"
     * for page 1; if no fragment has that tag, or it is not a FuturesModeFragment, nothing is
     * refreshed.
     */
    override fun refreshSubscriptions() {
        val fragment: Fragment? = this.childFragmentManager.findFragmentByTag(
            "f" + binding.viewPager.getCurrentItem()
        )
        if (fragment is FuturesModeFragment) {
            fragment.refreshSubscriptions()
        }
    }

    /**
     * The layout is inflated without attaching it to the container because the fragment manager
     * attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRalvoVoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The presenter is attached only after binding is assigned, so View callbacks triggered
        // during attach can use it; it is tied to the fragment lifecycle rather than the view
        // lifecycle.
        presenter?.attach(this, this.lifecycle)
        return root
    }

    /**
     * Called for show and hide transactions; each time the fragment is shown again the host
     * toolbar is hidden once more, which also assumes the host is MainRDActivity.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (activity != null && !hidden) {
            (activity as MainRDActivity).hideToolbar()
        }
        // Visibility changes reach the presenter only after onCreateView has run, which is also
        // where the presenter is attached.
        if (this::binding.isInitialized) {
            presenter?.onHiddenChanged(hidden)
        }
    }
}
