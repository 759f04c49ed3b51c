package app.ralvovo.ui2

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ralvovo.ui.CtmePositionAdapter
import app.ralvovo.ui.PositionAdapter
import app.util.ApiDialogs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoMeMyCopiesBinding
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyCopiesFragment(
    purchasesListener: ApiDialogs.Callbacks.PurchaseListener? = null
) : BaseFragment3(), RalvoVoMEMyCopiesPresenter.MyCopiesView {

    private val presenter: RalvoVoMEMyCopiesPresenter by viewModels()
    private var binding: FragmentRalvoVoMeMyCopiesBinding? = null
    private val callbacks = purchasesListener

    private var bottomSheetDialog2: BottomSheetDialog? = null

    // Bottom sheets currently shown; the loading overlay acts on the topmost one.
    private var openDialogs = ArrayList<BottomSheetDialog>()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The toolbar is hidden only when the fragment becomes visible; it is not restored here
        // when hidden.
        if (activity != null && !hidden) {
            (activity as MainRDActivity).hideToolbar()
        }
        // The presenter hears about visibility only once the view has been bound, so calls before
        // binding or after it is cleared are dropped.
        binding?.let {
            presenter.setHidden(hidden)
        }
    }

    override fun showLoading2() {
        // With no sheet open there is nothing to cover, so the call does nothing instead of
        // failing on last().
        if (openDialogs.isEmpty()) return
        val bindingIn = openDialogs.last()
        val loader = bindingIn.findViewById<View?>(R.id.bottomSheetLoadingView)
        val rootView = bindingIn.findViewById<View?>(R.id.containerView)
        // Stretch the loading overlay over the sheet's content before showing it.
        val layoutParams = loader?.layoutParams as RelativeLayout.LayoutParams
        // If the sheet has no containerView, the overlay gets height 0 and stays invisible even
        // though it is marked visible.
        layoutParams.height = rootView?.height ?: 0
        loader.layoutParams = layoutParams
        loader.visibility = View.VISIBLE
    }

    override fun refreshPositions(userItem: CTMEUserItem, tradingMode: String) {
        // Does nothing unless the positions sheet is open; other adapter types are ignored.
        bottomSheetDialog2?.apply {
            val recyclerView = findViewById<RecyclerView>(R.id.positionsRecyclerView)
            val section = findViewById<View>(R.id.positionsContainerView)
            val notFoundSection = findViewById<View>(R.id.notFoundContainerView)

            recyclerView?.let { recycler ->
                when (val adapter = recycler.adapter) {
                    is CtmePositionAdapter -> {
                        adapter.refresh()
                        // Exactly one of the positions list and the not-found view is visible,
                        // chosen by whether the user has open positions in this trading mode.
                        if (userItem.hasOpenPositionsByMode(tradingMode)) {
                            section?.visibility = View.VISIBLE
                            notFoundSection?.visibility = View.GONE
                        } else {
                            section?.visibility = View.GONE
                            notFoundSection?.visibility = View.VISIBLE
                        }
                    }
                    is PositionAdapter -> {
                        adapter.refresh()
                        if (userItem.hasOpenPositionsByMode(tradingMode)) {
                            section?.visibility = View.VISIBLE
                            notFoundSection?.visibility = View.GONE
                        } else {
                            section?.visibility = View.GONE
                            notFoundSection?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun requestPurchase(productId: String, showReason: String) {
        // Without a listener the purchase request is silently dropped.
        this.callbacks?.onPurchaseRequested(productId, showReason)
    }

    override fun hideLoading() {
        // Hides only the topmost sheet's overlay, so a loader shown on a sheet that is no longer
        // last stays visible.
        if (openDialogs.isEmpty()) return
        val bindingIn = openDialogs.last()
        val loader = bindingIn.findViewById<View?>(R.id.bottomSheetLoadingView)
        loader?.visibility = View.GONE
    }
}
