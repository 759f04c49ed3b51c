/*
 * Runs a trading points screen as a lifecycle-aware view model that checks whether trading is
 * disabled and loads points data for the bound view. On creation it registers three change
 * listeners with the use case, clears the view, shows either a disabled message or the content
 * views, then starts a load. loadData runs one load at a time under a mutex: it builds a fresh
 * SubscriptionState, sets its enabled flag, fetches the tracker on the IO dispatcher, reports a
 * failure in an error dialog, then posts the state to the view. Settings changes, affiliate info
 * changes and points changes each start another load. Each view call goes through peekBoundObject
 * cast to TradingPointsView and is skipped when nothing is bound.
 */
package com.zalvelio.forbittrex.modules.affiliate.presentation.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import affiliate.AffiliateTradingUseCase
import affiliate2.AffiliateRepository
import affiliate3.AffiliateStatus
import affiliate3.TradeLimitTracker
import app.base2.LifecycleAwareViewModel
import app.billing2.SubscriptionState
import app.core.AppSettings
import app.util.MarketFormatUtils
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@HiltViewModel
class TradingPointsPresenter @Inject constructor(private val tradingPointsInteractor: AffiliateTradingUseCase): LifecycleAwareViewModel() {

    /**
     * These references are kept so unregisterListeners can hand the same objects back to the use
     * case; they stay null until registerListeners runs.
     */
    private var pointsListener: AppSettings.SettingsListener? = null
    private var infoListener: AffiliateRepository.AffiliateRepositoryListener? = null
    private var infoItemListener: TradingPointsRepository.PointsObserver? = null
    /**
     * Assigned only in loadData; reading it in postRenderViewData or fetchViewData before any load
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewData: SubscriptionState
    /**
     * Holds back queued loads so each load's show, fetch, render and hide steps finish before the
     * next load replaces mViewData.
     */
    private val loadMutex = Mutex()

    interface TradingPointsView : LifecycleAwareViewModel.ViewHost {
        fun showNotAvailable(message: String)
        fun setupViews()
        fun closeScreen()
        fun onDataCleared()
        fun showPointsData(item: SubscriptionState)
        fun showPointsState()
        fun showRewardsState()
    }

    fun showErrorDialog(message: String, title: String = StringResolver.getString(R.string.error)) {
        (peekBoundObject() as TradingPointsView?)?.showErrorMessage(title, message)
    }
    fun showLoading() {
        (peekBoundObject() as TradingPointsView?)?.showLoadingView()
    }
    fun showMessage(message: String) {
        (peekBoundObject() as TradingPointsView?)?.showNotAvailable(message)
    }

    fun showEmptyState() {
        (peekBoundObject() as TradingPointsView?)?.showPointsState()
    }

    fun hideEmptyState() {
        (peekBoundObject() as TradingPointsView?)?.showRewardsState()
    }

    fun postRenderViewData() {
        // mViewData is read when the posted runnable runs, not when it is posted.
        Handler(Looper.getMainLooper()).post { (peekBoundObject() as TradingPointsView?)?.showPointsData(mViewData) }
    }

    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
    }

    fun checkStatus() {
        // When trading is disabled only the message is shown, and setupViews is never called.
        if (tradingPointsInteractor.isTradingDisabled()) {
            val message: String = tradingPointsInteractor.getTradingDisabledMessage()
            showMessage(message)
        } else {
            showContent()
        }
    }

    fun refresh()
    {
        (peekBoundObject() as TradingPointsView?)?.onDataCleared()
        checkStatus()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Listeners are registered before the first load, so a change that arrives during that
        // load queues another one.
        registerListeners()
        refresh()
        loadData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unregisterListeners()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    fun hideLoading() {
        (peekBoundObject() as TradingPointsView?)?.hideLoadingView()
    }

    fun showContent() {
        (peekBoundObject() as TradingPointsView?)?.setupViews()
    }

    fun showFailureState() {
        (peekBoundObject() as TradingPointsView?)?.closeScreen()
    }

    fun loadData() {
        (GlobalScope).launch(Dispatchers.Main) { loadMutex.withLock {
            showLoading()
            // A fresh object on each load means a failed fetch leaves only the enabled flag set,
            // with no tracker carried over from an earlier load.
            mViewData = SubscriptionState()
            mViewData.setEnabled(tradingPointsInteractor.isAffiliateEnabled())
            val errorResult = withContext(Dispatchers.IO) {
                fetchViewData()
            }
            // The error dialog does not stop rendering; the partially filled state is still
            // posted.
            if (errorResult != null) {
                val message: String = StringResolver.getString(R.string.trading_points_info_not_read_error)
                showErrorDialog(message)
            }
            postRenderViewData()
            hideLoading()
        } }
    }

    fun registerListeners() {
        val CAS_listener: AppSettings.SettingsListener = object: AppSettings.SettingsListener {
            override fun onSettingsChanged() {
                // Any settings change reloads everything. Loads are not cancelled; they run one
                // after another, and the last one to assign mViewData wins.
                loadData()
            }
            override fun onSettingsReset() {

            }
        }
        pointsListener = CAS_listener
        // The settings listener is registered through saveSetting.
        tradingPointsInteractor.saveSetting(CAS_listener)

        val affiliateListener: AffiliateRepository.AffiliateRepositoryListener =
            object : AffiliateRepository.AffiliateRepositoryListener {
                override fun onInfoChanged(infoItem: AffiliateStatus) {
                    loadData()
                }
            }
        infoListener = affiliateListener
        tradingPointsInteractor.addAffiliateListener(affiliateListener)

        val pointsObserver: TradingPointsRepository.PointsObserver = object : TradingPointsRepository.PointsObserver {
            override fun onPointsChanged(infoItem: TradeLimitTracker) {
                loadData()
            }
        }
        infoItemListener = pointsObserver
        tradingPointsInteractor.registerTradingListener(pointsObserver)
    }

    fun onRetryClick() {
        // Retry closes the screen through closeScreen; it does not reload.
        showFailureState()
    }

    fun openLink(message: String) {
        // Only the first URL found is opened; a message with no URL does nothing.
        val links = MarketFormatUtils.extractWebUrls(message)
        if(links.isNotEmpty())
        {
            val url: String = links.first()
            val link: Uri = Uri.parse(url)
            val binding: TradingPointsView? = peekBoundObject() as TradingPointsView?
            if (binding != null) {
                val context: Context? = binding.getActivity()
                if (context != null) {
                    // Exceptions from startActivity, such as ActivityNotFoundException when no app
                    // handles the URL, are swallowed.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, link))
                    }
                    catch(ex: java.lang.Exception)
                    {
                        return
                    }
                }
            }
        }
    }

    fun onEmptyHidden() {
        hideEmptyState()
    }

    fun onEmptyShown() {
        showEmptyState()
    }

    fun unregisterListeners() {
        // The stored references are passed as they are, so they are null if registerListeners
        // never ran.
        tradingPointsInteractor.saveSettingValue(pointsListener)
        tradingPointsInteractor.removeAffiliateListener(infoListener)
        tradingPointsInteractor.unregisterTradingListener(infoItemListener)
    }

    /**
     * Writes the fetched tracker into mViewData as a side effect, returns the error for Failure,
     * and returns null for Success or any other result.
     */
    suspend fun fetchViewData(): GenericError? {
        val result: Resource<TradeLimitTracker> = tradingPointsInteractor.fetchTradingState()
        if (result is Resource.Success) {
            mViewData.setInfoStore(result.value)
        }
        else if(result is Resource.Failure)
        {
            return result.genericError
        }
        return null
    }
}
