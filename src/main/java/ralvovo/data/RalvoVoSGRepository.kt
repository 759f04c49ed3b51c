/*
 * Keeps an in-memory copy of the signed-in user's signal copier setup in step with two database
 * repositories and the trading API. Construction registers settings, foreground and broadcast
 * listeners, starts a one-minute ticker refresh and launches the first sync. That sync loads
 * marketplace channel data and the copier user, fetches each copier's user item and decorates its
 * signals. Cancel, close and delete events are recorded in three signal maps so later syncs can
 * re-apply them to freshly loaded data. The reloadPending flag is shared state: sync paths set it
 * when an attempt ends, and loadCopierUserWithRetry polls it before handing out the copier user.
 */
package ralvovo.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import app.core.AppSettings
import app.core.ProxyRepository
import app.injection2.AppForegroundObserver

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCancelCopierSignalRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCloseCopierSignalRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierLinkItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierLinkRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierSignalRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGMarketplaceInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGResetCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierLinkRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUserItem
import com.zalvelio.forbittrex.modules.main.presentation.Application
import com.zalvelio.forbittrex.modules.network.domain.ProxyRotation
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTSGDBUpdateRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTSGDBUpdateRequestType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTAllTickersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseUpdatesRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository

import app.util.MarketFormatUtils

import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentHashMap
import java.util.Timer
import java.util.TimerTask

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Instances start work in init, so creating one registers listeners and a receiver and launches
 * background coroutines. The three repositories are the only collaborators passed in; everything
 * else is reached through singletons.
 */
class RalvoVoSGRepository(
    private val apiRepository: TradingRepository,
    private val ctDatabaseRepository: RalvoVoFirestoreRepository,
    private val ctSGDatabaseRepository: RalvoVoSGDatabaseRepository
) {
    private val logTag = "RalvoVoSGRepository"
    /**
     * Replaced wholesale by syncCopierState and resetCopierState, while every other method mutates
     * the current instance in place. A reference obtained from loadCopierUserWithRetry can
     * therefore stop matching this field after the next sync or reset.
     */
    private var copierUser = CTSGCopierUserItem()
    private val pendingItems = ArrayList<CTSGCopierInfoItem>()
    /**
     * Maps signalId to the k5Label of the copier that closed it. onCloseSignal fills it and
     * matchesSignalLabel reads it to flag signals as closing.
     */
    private val signalLabels = ConcurrentHashMap<String, String>()
    /**
     * Signals recorded by onCancelSignal, keyed by signalId. They are re-applied to the copier
     * user after each sync and removed again when the same signal is deleted.
     */
    private val activeSignals = ConcurrentHashMap<String, KTSignalDetailItem>()
    /**
     * Maps signalId to k5Label for signals passed to onDeleteSignal; each sync replays them
     * through failSignalById.
     */
    private val deletedSignalLabels = ConcurrentHashMap<String, String>()
    /**
     * Becomes true once a sync attempt has ended or been skipped because the user is not logged
     * in. It becomes false after resetCopierState or a forced reload. loadCopierUserWithRetry
     * waits for true, and the recover receiver acts only while it is true.
     */
    private var reloadPending = false

    /**
     * Assigned at the start of registerRecoverReceiver's try block.
     */
    private lateinit var recoverReceiver: BroadcastReceiver
    /**
     * Holds the timer started by startRefreshTimer; it is null after stopRefreshTimer.
     */
    private var refreshTimer: Timer? = null
    /**
     * Cache filled only by a successful fetchMarketplaceInfo. It is null until then, and while it
     * is null every lite channel lookup returns null.
     */
    private var marketplaceInfo: CTSGMarketplaceInfoItem? = null
    /**
     * liteChannel and virtualMode are set together by setLiteChannel and cleared together by
     * clearLiteChannel; no other logic in this class reads them.
     */
    private var liteChannel: CTSGLiteChannelItem? = null
    private var virtualMode = false

    /**
     * Listeners are registered before any loading, so a settings reset or background event during
     * the first sync is already seen. loadMarketplaceInfo launches its own coroutine and returns
     * at once, so syncCopierState may still find marketplaceInfo null and then fetches it itself.
     */
    init {
        registerListeners()
        CoroutineScope(Dispatchers.Default).launch {
            loadMarketplaceInfo()
            syncCopierState()
        }
        registerRecoverReceiver()
        startRefreshTimer()
    }

    /**
     * Ties the copier cache and the ticker timer to app state. A settings reset drops the cached
     * copier user, moving to the foreground restarts the refresh timer, and moving to the
     * background cancels it. Settings changes are ignored.
     */
    private fun registerListeners() {
        AppSettings.getInstance().addListener(object : AppSettings.SettingsListener {
            override fun onSettingsReset() {
                resetCopierState()
            }

            override fun onSettingsChanged() {}
        })
        AppForegroundObserver.registry.addListener(object : AppForegroundObserver.ForegroundListener {
            override fun onForeground() {
                startRefreshTimer()
            }

            override fun onBackground() {
                stopRefreshTimer()
            }
        })
    }

    /**
     * Listens on the application context for the "update_recover_sg_copier_k" action. On receipt
     * it rebuilds, from settings, the API credentials of the copier whose k5Sh equals the intent's
     * "k5Sh" extra. Any exception while registering is printed and leaves the receiver
     * unregistered.
     */
    private fun registerRecoverReceiver() {
        try {
            recoverReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Intents without extras carry no k5Sh to match, so they are ignored.
                    if (intent.getExtras() == null) {
                        return
                    }
                    val k5sh = intent.extras!!.getString(
                        "k5Sh"
                    )
                    // Only a loaded copier list is searched, so while a sync is still pending the
                    // broadcast is dropped. Because the loop returns on the first match, only the
                    // first copier with that k5Sh is updated.
                    if (reloadPending) {
                        for (item in copierUser.copiersInfo) {
                            if (item.k5Sh == k5sh) {
                                item.apiCredentials = buildApiCredentials(item.k5Sh)
                                return
                            }
                        }
                    }
                }
            }
            // From SDK 33 the registerReceiver overload that takes a flags argument is used; older
            // versions get the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                Application.getStoredContext()
                    .registerReceiver(
                        recoverReceiver, IntentFilter(
                            "update_recover_sg_copier_k"
                        ), 4
                    )
            } else {
                Application.getStoredContext()
                    .registerReceiver(
                        recoverReceiver, IntentFilter(
                            "update_recover_sg_copier_k"
                        )
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns at once after launching the sync on Dispatchers.Default. Callers that need the
     * result must therefore poll reloadPending, as loadCopierUserWithRetry does. When the user is
     * not logged in nothing is loaded, but the flag is still set so waiters stop polling.
     */
    suspend fun syncCopierState() {
        if (!AppSettings.getInstance().isLoggedIn()) {
            reloadPending = true
            return
        }
        CoroutineScope(Dispatchers.Default).launch {
            // Marketplace info is needed below to attach lite channels to copiers and signals, so
            // it is fetched here if the init-time load has not finished.
            if (marketplaceInfo == null) {
                fetchMarketplaceInfo()
            }

            val copierResult = ctDatabaseRepository.fetchSgCopierUser()
            // A failed fetch keeps the previous copierUser but still sets the flag, which ends the
            // wait for pollers.
            if (copierResult !is Resource.Success) {
                reloadPending = true
                return@launch
            }
            // copierUser is replaced before its copiers are filled, so the loop below decorates
            // the new instance in place.
            copierUser = copierResult.value
            try {
                for (item in copierUser.copiersInfo) {
                    // A failure fetching one copier's user is printed and skipped, so the
                    // remaining copiers are still loaded and decorated.
                    try {
                        val userResult = ctSGDatabaseRepository.fetchUser(
                            item.userId,
                            item.k5Label
                        )
                        if (userResult is Resource.Success) {
                            val userItem = userResult.value
                            for (signal in userItem.allSignals) {
                                // Attaches the marketplace channel of each signal's master label.
                                // The result is null when marketplace info is missing or has no
                                // such label.
                                signal.liteChannel = (
                                    if (marketplaceInfo != null) marketplaceInfo!!.findByK5Label(
                                        signal.masterK5Label
                                    ) else null
                                )
                                // A signal is marked closing only when onCloseSignal recorded the
                                // same signalId for this copier's k5Label. For example,
                                // signalLabels {"s1" → "A"} marks s1 closing under copier A but
                                // not under copier B.
                                signal.isClosing = (
                                    matchesSignalLabel(
                                        item.k5Label,
                                        signal.signalId
                                    )
                                )
                            }
                            item.userItem = userItem
                        } else {
                            // A non-success result leaves the copier with an empty user item
                            // instead of its old one, so later code always sees a non-null item
                            // for a copier processed here.
                            item.userItem = CTSGUserItem()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The copier keeps its current lite channel item when the master label is not
                    // found.
                    if (marketplaceInfo != null) {
                        val liteChannel = marketplaceInfo!!.findByK5Label(
                            item.masterK5Label
                        )
                        if (liteChannel != null) {
                            item.liteChannelItem = liteChannel
                        }
                    }
                }
                // The freshly loaded data does not yet reflect local cancel and delete events.
                // Those recorded in activeSignals and deletedSignalLabels are therefore replayed
                // onto the new copier user.
                for (entry in activeSignals.entries) {
                    copierUser.applySignalById(
                        (entry.key as String?)!!,
                        entry.value.k5Label
                    )
                }
                for (entry in deletedSignalLabels.entries) {
                    copierUser.failSignalById(entry.key, entry.value)
                }
            } catch (e: ConcurrentModificationException) {
                // the copier list or signal maps changed while iterating, so start over
                syncCopierState()
                // Exits without setting reloadPending; the restarted sync sets it when it ends.
                return@launch
            }
            // Tells pollers that this pass has finished filling copierUser.
            reloadPending = true
        }
    }

    /**
     * Fire-and-forget wrapper that fetches marketplace info in the background, bypassing the
     * cache, so marketplaceInfo is populated on success.
     */
    fun loadMarketplaceInfo() {
        CoroutineScope(Dispatchers.Default).launch {
            val cached: Boolean = fetchMarketplaceInfo() is Resource.Success
        }
    }

    /**
     * True only when signalId was recorded by onCloseSignal with exactly this k5Label. A missing
     * id gives false instead of a comparison against null.
     */
    fun matchesSignalLabel(k5Label: String, signalId: String): Boolean {
        return signalLabels.containsKey(signalId) && k5Label == signalLabels[signalId]
    }

    /**
     * Applies the signal to the current copier user and stores it, so every later sync replays it
     * onto the reloaded data.
     */
    fun onCancelSignal(request: CTSGCancelCopierSignalRequest) {
        copierUser.applySignal(request.signal)
        activeSignals[request.signal.signalId] = request.signal
    }

    /**
     * Closes the signal in the current copier user and records its label, so later syncs mark the
     * same signal as closing through matchesSignalLabel.
     */
    fun onCloseSignal(request: CTSGCloseCopierSignalRequest) {
        copierUser.closeSignal(request.signal)
        signalLabels[request.signal.signalId] = request.signal.k5Label
    }

    /**
     * Removing the signal from activeSignals first stops later syncs from re-applying the cancel.
     * The deletion is then recorded for replay and applied to the current copier user.
     */
    fun onDeleteSignal(request: CTSGDeleteCopierSignalRequest) {
        activeSignals.remove(request.signal.signalId)
        deletedSignalLabels[request.signal.signalId] = request.signal.k5Label
        copierUser.failSignal(request.signal)
    }

    /**
     * Loads a channel from the SG database and, on success, attaches lite entries for the channel
     * and its linked channel from cached marketplace info. Failures are returned unchanged.
     */
    suspend fun fetchChannel(k5Label: String): Resource<CTSGChannelItem?> {
        val result = ctSGDatabaseRepository.fetchChannel(k5Label)
        if (result is Resource.Success) {
            // A Success from fetchChannel carries the channel item.
            val item = result.value
            val liteChannel = findLiteChannel(k5Label)
            // Without a marketplace match, the item keeps whatever lite channel the database
            // result carried.
            if (liteChannel != null) {
                item.liteChannelItem = liteChannel
            }
            if (item.hasLinkedChannel()) {
                // Assigned even when the lookup returns null, so a linked channel missing from
                // marketplace info leaves linkedChannelItem null.
                item.linkedChannelItem = findLiteChannel(item.data.linkedChannel)
            }

            return Resource.Success(item)
        }
        return result
    }

    /**
     * With the default useCache=false, every call queries the database; passing true returns the
     * cached value when one exists. Only a successful fetch replaces the cache, so a failure keeps
     * the last good value.
     */
    suspend fun fetchMarketplaceInfo(useCache: Boolean = false): Resource<CTSGMarketplaceInfoItem?> {
        if (useCache && marketplaceInfo != null) {
            return Resource.Success(marketplaceInfo!!)
        }
        val result = ctSGDatabaseRepository.fetchMarketplaceInfo()
        if (result is Resource.Success) {
            val item = result.value
            marketplaceInfo = item
            return Resource.Success(item)
        }
        return result
    }

    /**
     * Requests wallet info for the "EXCHANGE" and then the "FUTURES" ticker set, one after the
     * other, in a background coroutine. The results are discarded; the refresh timer calls this
     * every minute.
     */
    fun refreshAllTickers() {
        CoroutineScope(Dispatchers.Default).launch {
            apiRepository
                .getWalletInfo(KTAllTickersRequest("EXCHANGE"), false)
            apiRepository
                .getWalletInfo(KTAllTickersRequest("FUTURES"), false)
        }
    }

    /**
     * When the credentials have assigned IPs, the check is routed through a ProxyRotation service
     * built from the proxies matching those IPs. With an empty list, the request's existing
     * service is left as it is. The API result is returned unchanged.
     */
    suspend fun checkApiCredentials(request: KTCheckAPICredentialsRequest): Resource<*> {
        val assignedIPList = request.credentials.getAssignedIPList(true)
        if (!assignedIPList.isEmpty()) {
            val orderedProxies =
                ProxyRepository.getInstance().getProxiesForIPList(assignedIPList)
            request.service = ProxyRotation(orderedProxies).createService()
        }
        val result = apiRepository.checkApiCredentials(request)
        return result
    }

    /**
     * Stops the copier with the request's k5Label in the current copier user only; nothing is
     * written to a database here.
     */
    fun onResetCopierInfo(request: CTSGResetCopierInfoRequest) {
        copierUser.stopCopier(request.infoItem.k5Label)
    }

    /**
     * Clearing the flag makes loadCopierUserWithRetry wait until a new sync finishes, and the
     * empty copier user drops all cached copiers. The three signal maps are kept.
     */
    fun resetCopierState() {
        reloadPending = false
        copierUser = CTSGCopierUserItem()
    }

    /**
     * Runs refreshAllTickers at once and then every 60000 ms on the Timer's own thread. The new
     * Timer is stored so stopRefreshTimer can cancel it.
     */
    fun startRefreshTimer() {
        refreshTimer = Timer()
        refreshTimer!!.schedule(object : TimerTask() {
            override fun run() {
                refreshAllTickers()
            }
        }, 0, 60000L)
    }

    /**
     * Cancelling and then nulling the field means a second call finds null and does nothing.
     */
    fun stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer = null
        }
    }

    /**
     * Copies only the fields named in updateFields from the request item onto the cached copier
     * with the same k5Label; if no copier matches, every step is skipped. For example,
     * updateFields [ALIAS, PAUSED] with incoming.paused false sets the alias, unpauses the copier
     * and clears its pause state, leaving all other fields untouched.
     */
    fun applyCopierInfoUpdate(request: CTSGUpdateCopierInfoRequest) {
        val existing: CTSGCopierInfoItem? =
            copierUser.findCopierInfo(request.infoItem.k5Label)
        // incoming is only read; all writes go to existing.
        val incoming = request.infoItem
        val types = request.updateFields
        var i = 0
        // Entries are applied in list order, so a repeated type is simply applied again with the
        // same value. Types without a branch fall through to the empty else.
        while (i < types.size) {
            when (types[i]!!) {
                // The master label is taken from the incoming lite channel item, not from
                // incoming.masterK5Label.
                CTSGUpdateCopierInfoType.MASTER_K5_LABEL -> if (existing != null) {
                    existing.masterK5Label = (
                        incoming.liteChannelItem.k5Label
                    )
                }

                CTSGUpdateCopierInfoType.K5_LABEL -> if (existing != null) {
                    existing.k5Label = incoming.k5Label
                }

                CTSGUpdateCopierInfoType.COPY_SPOT_ENABLED -> if (existing != null) {
                    existing.spotEnabled = incoming.spotEnabled
                }

                CTSGUpdateCopierInfoType.COPY_FUTURES_ENABLED -> if (existing != null) {
                    // The value is read through incoming.isFuturesEnabled().
                    existing.futuresEnabled = incoming.isFuturesEnabled()
                }

                CTSGUpdateCopierInfoType.K5SH -> if (existing != null) {
                    existing.k5Sh = incoming.k5Sh
                }

                CTSGUpdateCopierInfoType.ALIAS -> if (existing != null) {
                    existing.alias = incoming.alias
                }

                CTSGUpdateCopierInfoType.BALANCE_PERCENTAGE -> if (existing != null) {
                    existing.balancePercentage = incoming.balancePercentage
                }

                CTSGUpdateCopierInfoType.FIAT_PER_TRADE -> if (existing != null) {
                    existing.fiatPerTrade = incoming.fiatPerTrade
                }

                CTSGUpdateCopierInfoType.MAX_OPEN_FIAT -> if (existing != null) {
                    existing.maxOpenFiat = incoming.maxOpenFiat
                }

                CTSGUpdateCopierInfoType.MAX_LOSS_FIAT -> if (existing != null) {
                    existing.maxLossFiat = incoming.maxLossFiat
                }

                CTSGUpdateCopierInfoType.MAX_LOSS_POSITION_FIAT -> if (existing != null) {
                    existing.maxLossPositionFiat = incoming.maxLossPositionFiat
                }

                CTSGUpdateCopierInfoType.MAX_TARGETS -> if (existing != null) {
                    existing.maxTargets = incoming.maxTargets
                }

                CTSGUpdateCopierInfoType.MAX_OPEN_POSITIONS -> if (existing != null) {
                    existing.maxOpenPositions = incoming.maxOpenPositions
                }

                CTSGUpdateCopierInfoType.MAX_DAILY_POSITIONS -> if (existing != null) {
                    existing.maxDailyPositions = incoming.maxDailyPositions
                }

                CTSGUpdateCopierInfoType.MAX_DAILY_INVEST_FIAT -> if (existing != null) {
                    existing.maxDailyInvestFiat = incoming.maxDailyInvestFiat
                }

                CTSGUpdateCopierInfoType.DEFAULT_STOP_LOSS -> if (existing != null) {
                    existing.slDefault = incoming.slDefault
                }

                CTSGUpdateCopierInfoType.CUSTOM_TARGETS -> if (existing != null) {
                    existing.customTargets = incoming.customTargets
                }

                CTSGUpdateCopierInfoType.UPDATE_LEVERAGE -> if (existing != null) {
                    existing.updateLeverage = incoming.updateLeverage
                }

                CTSGUpdateCopierInfoType.LEVERAGE_VALUE -> if (existing != null) {
                    existing.leverageValue = incoming.leverageValue
                }

                CTSGUpdateCopierInfoType.SL_TO_BREAK_EVEN -> if (existing != null) {
                    existing.slToBreakEven = incoming.slToBreakEven
                }

                CTSGUpdateCopierInfoType.FORCE_MIN_TRADE -> if (existing != null) {
                    existing.forceMinTrade = incoming.forceMinTrade
                }

                CTSGUpdateCopierInfoType.CLOSE_OPPOSITE_SIGNAL -> if (existing != null) {
                    existing.closeOppositeSignal = incoming.closeOppositeSignal
                }

                CTSGUpdateCopierInfoType.SPOT_VALID -> if (existing != null) {
                    existing.spotValid = incoming.spotValid
                }

                CTSGUpdateCopierInfoType.FUTURES_VALID -> if (existing != null) {
                    existing.futuresValid = incoming.futuresValid
                }

                CTSGUpdateCopierInfoType.CANCEL_UNFILLED_AT_CLOSE -> if (existing != null) {
                    existing.cancelUnfilledAtClose = incoming.cancelUnfilledAtClose
                }

                CTSGUpdateCopierInfoType.COPY_ON_FILLED -> if (existing != null) {
                    existing.copyOnFilled = incoming.copyOnFilled
                }

                CTSGUpdateCopierInfoType.IS_VIRTUAL -> if (existing != null) {
                    existing.isVirtual = incoming.isVirtual
                }

                // Unpausing also calls clearPauseState; setting paused to true leaves the existing
                // pause state as it is.
                CTSGUpdateCopierInfoType.PAUSED -> if (existing != null) {
                    existing.paused = incoming.paused
                    if (!incoming.paused && existing != null) {
                        existing.clearPauseState()
                    }
                }

                CTSGUpdateCopierInfoType.LAST_API_CHECKED -> if (existing != null) {
                    existing.lastApiChecked = incoming.lastApiChecked
                }

                CTSGUpdateCopierInfoType.CREATION_DATE -> if (existing != null) {
                    existing.creationDate = incoming.creationDate
                }

                else -> {}
            }
            i++
        }
        // Runs whatever updateFields holds: a lite channel item that has a k5Label replaces the
        // copier's one even when no field type asks for it.
        if (incoming.liteChannelItem.hasK5Label() && existing != null) {
            existing.liteChannelItem = incoming.liteChannelItem
        }
    }

    /**
     * Suspends the caller until syncChannelClosedSignals finishes in a new Default-dispatcher
     * coroutine, then returns its result unchanged.
     */
    suspend fun addChannel(channel: CTSGChannelItem): Resource<KTEmptyResponse> {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Default).launch {
                val result = ctSGDatabaseRepository.syncChannelClosedSignals(channel)
                continuation.resume(result)
            }
        }
    }

    /**
     * Same pattern as addChannel, delegating to syncChannelFailureSignals.
     */
    suspend fun updateChannel(channel: CTSGChannelItem): Resource<KTEmptyResponse> {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Default).launch {
                val result = ctSGDatabaseRepository.syncChannelFailureSignals(channel)
                continuation.resume(result)
            }
        }
    }

    /**
     * Same pattern as addChannel, delegating to syncChannelOpenSignals.
     */
    suspend fun removeChannel(channel: CTSGChannelItem): Resource<KTEmptyResponse> {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Default).launch {
                val result = ctSGDatabaseRepository.syncChannelOpenSignals(channel)
                continuation.resume(result)
            }
        }
    }

    /**
     * Refreshes one user's closed signals from the SG database, returning the same userItem on
     * success and the database failure otherwise. In both cases the closed signals get lite
     * channels, and this user's recorded cancel and delete events are replayed onto copierUser
     * before the caller resumes.
     */
    suspend fun syncUserItem(userItem: CTSGUserItem): Resource<CTSGUserItem> {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    // Success wraps the passed-in userItem itself, so callers read the result from
                    // the object they supplied.
                    val result: Resource<CTSGUserItem> = when (val synced = ctSGDatabaseRepository.syncUserClosedSignals(userItem)) {
                        is Resource.Success -> Resource.Success(userItem)
                        is Resource.Failure -> synced
                    }
                    for (signal in userItem.closedSignals) {
                        signal.liteChannel = (
                            if (marketplaceInfo != null) marketplaceInfo!!.findByK5Label(
                                signal.masterK5Label
                            ) else null
                        )
                    }
                    // Only events whose k5Label equals this user's data.k5Label are replayed;
                    // getSignalsByLabel returns a filtered copy.
                    for (entry in getSignalsByLabel(userItem.data.k5Label).entries) {
                        copierUser.applySignalById(
                            (entry.key as String?)!!,
                            entry.value.k5Label
                        )
                    }
                    for (entry in getDeletedSignalsByLabel(userItem.data.k5Label).entries) {
                        copierUser.failSignalById(entry.key, entry.value)
                    }
                    continuation.resume(result)
                } catch (e: ConcurrentModificationException) {
                    // the signal maps changed while iterating, so start over
                    continuation.resume(syncUserItem(userItem))
                }
            }
        }
    }

    /**
     * Same flow as syncUserItem but for failure signals. Here, recorded active signals for this
     * label are merged into userItem.failureSignals instead of onto copierUser. Deleted signals
     * are still replayed onto copierUser.
     */
    suspend fun mergeUserItem(userItem: CTSGUserItem): Resource<CTSGUserItem> {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val result: Resource<CTSGUserItem> = when (val synced = ctSGDatabaseRepository.syncUserFailureSignals(userItem)) {
                        is Resource.Success -> Resource.Success(userItem)
                        is Resource.Failure -> synced
                    }
                    val failures: List<KTSignalDetailItem> = userItem.failureSignals
                    for (signal in failures) {
                        signal.liteChannel = (
                            if (marketplaceInfo != null) marketplaceInfo!!.findByK5Label(
                                signal.masterK5Label
                            ) else null
                        )
                    }
                    // Adds each recorded signal whose id is not already present, re-sorting after
                    // every addition. For example, failures holding s1 with recorded signals s1
                    // and s2 for the label adds only s2 and sorts once.
                    for (entry in getSignalsByLabel(userItem.data.k5Label).entries) {
                        val key: String? = entry.key
                        val signal: KTSignalDetailItem = entry.value
                        var exists = false
                        for (existing in failures) {
                            if (existing.signalId == key) {
                                exists = true
                                break
                            }
                        }
                        if (!exists) {
                            userItem.failureSignals.add(signal)
                            userItem.sortFailureSignals()
                        }
                    }
                    for (entry in getDeletedSignalsByLabel(userItem.data.k5Label).entries) {
                        copierUser.failSignalById(entry.key, entry.value)
                    }
                    continuation.resume(result)
                } catch (e: ConcurrentModificationException) {
                    // the signal maps changed while iterating, so start over
                    continuation.resume(mergeUserItem(userItem))
                }
            }
        }
    }

    /**
     * Runs syncUserItem concurrently for each copier whose user item exists and has
     * closedSignalsFetched false. It waits for all of them and always reports Success, so
     * individual failures are not surfaced.
     */
    suspend fun syncUsersNotSuspended(): Resource<KTEmptyResponse> {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val pending = ArrayList<Deferred<Resource<CTSGUserItem>>>()
                    for (item in copierUser.copiersInfo) {
                        val user: CTSGUserItem? = item.userItem
                        if (user != null && !user.closedSignalsFetched) {
                            // async inside the launched scope lets all users sync in parallel. The
                            // await loop below keeps the continuation from resuming before every
                            // one of them ends.
                            pending.add(async {
                                syncUserItem(user)
                            })
                        }
                    }
                    for (deferred in pending) {
                        deferred.await()
                    }
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                } catch (e: ConcurrentModificationException) {
                    // the copier list changed while iterating, so start over
                    continuation.resume(syncUsersNotSuspended())
                }
            }
        }
    }

    /**
     * Same as syncUsersNotSuspended, but selects users with failureSignalsFetched false and runs
     * mergeUserItem for each.
     */
    suspend fun syncUsersNotClosed(): Resource<KTEmptyResponse> {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val pending = ArrayList<Deferred<Resource<CTSGUserItem>>>()
                    for (item in copierUser.copiersInfo) {
                        val user: CTSGUserItem? = item.userItem
                        if (user != null && !user.failureSignalsFetched) {
                            pending.add(async {
                                mergeUserItem(user)
                            })
                        }
                    }
                    for (deferred in pending) {
                        deferred.await()
                    }
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                } catch (e: ConcurrentModificationException) {
                    // the copier list changed while iterating, so start over
                    continuation.resume(syncUsersNotClosed())
                }
            }
        }
    }

    /**
     * Stores the chosen lite channel and the virtual flag together. They are read back through
     * getLiteChannel and isVirtualMode and cleared by clearLiteChannel.
     */
    fun setLiteChannel(user: CTSGLiteChannelItem, virtual: Boolean) {
        this.liteChannel = user
        virtualMode = virtual
    }

    fun getLiteChannel(): CTSGLiteChannelItem? {
        return liteChannel
    }

    fun isVirtualMode(): Boolean {
        return virtualMode
    }

    /**
     * Writes a copier link for the current user's telId and userId through ctDatabaseRepository.
     * Any non-success result is replaced by a GenericError, so the original error detail is not
     * passed on.
     */
    suspend fun updateCopierLink(
        channelId: String,
        k5Label: String,
        isVirtual: Boolean
    ): Resource<KTEmptyResponse> {
        val telId = AppSettings.getInstance().getTelId()
        val userId = AppSettings.getInstance().getUserId()
        val link = CTSGCopierLinkItem(
            telId,
            channelId,
            isVirtual,
            userId,
            k5Label
        )
        val request = CTSGUpdateCopierLinkRequest(link)
        val result = ctDatabaseRepository.updateSgCopierLink(request)
        return if (result is Resource.Success) {
            Resource.Success(KTEmptyResponse())
        } else Resource.Failure(GenericError())
    }

    /**
     * Forces a fresh sync and waits for it, then checks the local copiers for this channel and
     * mode. Only when none matches is the remote link record fetched by telId, where a null value
     * means there is no link.
     */
    suspend fun hasCopierLink(channelId: String, isVirtual: Boolean): Resource<Boolean> {
        val copierUser: CTSGCopierUserItem = loadCopierUserWithRetry(true)
        if (copierUser.findByChannel(channelId, isVirtual) != null) {
            return Resource.Success(true)
        }
        val telId = AppSettings.getInstance().getTelId()
        val result = ctDatabaseRepository.fetchSgCopierLink(telId, channelId, isVirtual)
        return if (result is Resource.Success) {
            if (result.value != null) {
                Resource.Success(true)
            } else {
                Resource.Success(false)
            }
        } else {
            Resource.Failure(GenericError())
        }
    }

    /**
     * Returns Success(true) while the count of real copiers is below the settings limit; for
     * example, a limit of 3 with 3 real copiers gives Success(false). Waits for any pending sync
     * but does not force one.
     */
    suspend fun checkMaxCopiers(): Resource<Boolean> {
        val copierUser: CTSGCopierUserItem = loadCopierUserWithRetry()
        val maxCopiers = AppSettings.getInstance().getMaxSGCopiers()
        return if (copierUser.countRealCopiers() >= maxCopiers) {
            Resource.Success(false)
        } else {
            Resource.Success(true)
        }
    }

    /**
     * Same check, comparing countVirtualCopiers against getMaxSGVirtualCopiers.
     */
    suspend fun checkMaxDailyCopies(): Resource<Boolean> {
        val copierUser: CTSGCopierUserItem = loadCopierUserWithRetry()
        val maxDailyCopies = AppSettings.getInstance().getMaxSGVirtualCopiers()
        return if (copierUser.countVirtualCopiers() >= maxDailyCopies) {
            Resource.Success(false)
        } else {
            Resource.Success(true)
        }
    }

    fun clearLiteChannel() {
        liteChannel = null
        virtualMode = false
    }

    /**
     * Adds the current userId as "copierId" for the three copier-user actions and RECOVER_K, then
     * pushes the request. Other action types are sent with the map unchanged. The caller's map is
     * modified in place.
     */
    fun sendDbUpdate(actionType: CTSGDBUpdateRequestType, updateMap: MutableMap<String, Any>) {
        val userId = AppSettings.getInstance().getUserId()
        when (actionType) {
            CTSGDBUpdateRequestType.CREATE_COPIER_USER -> updateMap["copierId"] = userId
            CTSGDBUpdateRequestType.UPDATE_COPIER_USER -> updateMap["copierId"] = userId
            CTSGDBUpdateRequestType.DELETE_COPIER_USER -> updateMap["copierId"] = userId
            CTSGDBUpdateRequestType.RECOVER_K -> updateMap["copierId"] = userId
            else -> {}
        }
        FirebaseUpdatesRepository.getInstance().pushSgUpdate(CTSGDBUpdateRequest(actionType, updateMap))
    }

    /**
     * Removes the copier with that k5Label from the cached copier user only.
     */
    fun onDeleteCopierInfo(request: CTSGDeleteCopierInfoRequest) {
        copierUser.removeCopierInfo(request.infoItem.k5Label)
    }

    /**
     * For deletion, a link is identified by telId, channelId and isVirtual alone. Failures map to
     * GenericError, as in updateCopierLink.
     */
    suspend fun deleteCopierLink(
        channelId: String,
        isVirtual: Boolean
    ): Resource<KTEmptyResponse> {
        val telId = AppSettings.getInstance().getTelId()
        val link = CTSGCopierLinkItem(telId, channelId, isVirtual)
        val request = CTSGDeleteCopierLinkRequest(link)
        val result = ctDatabaseRepository.deleteSgCopierLink(request)
        return if (result is Resource.Success) {
            Resource.Success(KTEmptyResponse())
        } else Resource.Failure(GenericError())
    }

    /**
     * Returns null when no copier with this k5Label is found or its k5Sh has no text. Otherwise it
     * returns the credentials stored in settings under that k5Sh.
     */
    fun getApiCredentials(k5Label: String): APICredentials? {
        val copier: CTSGCopierInfoItem? = copierUser.findCopierInfo(k5Label, false)
        val k5Sh = if (copier != null) copier.k5Sh else null
        if (MarketFormatUtils.hasText(k5Sh)) {
            return AppSettings.getInstance().getCTSGCopierAPICredentials(k5Sh)
        }
        return null
    }

    /**
     * An empty k5Sh returns a fresh APICredentials with its default values. Otherwise key, secret,
     * passphrase and IP list are read from settings under k5Sh, and assignedIPAvailable is set.
     */
    fun buildApiCredentials(k5Sh: String): APICredentials {
        val apiCredentials = APICredentials()
        if (k5Sh.length > 0) {
            apiCredentials.apiKey = AppSettings.getInstance().getCTSGCopierAPIKey(k5Sh)
            apiCredentials.apiSecret = AppSettings.getInstance().getCTSGCopierAPISecret(k5Sh)
            apiCredentials.apiPassphrase = AppSettings.getInstance().getCTSGCopierAPIPassphrase(k5Sh)
            apiCredentials.assignedIPAddresses = AppSettings.getInstance().getCTSGCopierAPIIPList(k5Sh)
            apiCredentials.assignedIPAvailable = true
        }
        return apiCredentials
    }

    /**
     * Returns a new map of the recorded active signals whose k5Label matches, so callers iterate a
     * snapshot instead of the shared map.
     */
    fun getSignalsByLabel(k5Label: String): HashMap<String, KTSignalDetailItem> {
        val result = HashMap<String, KTSignalDetailItem>()
        for (entry in activeSignals.entries) {
            if (entry.value.k5Label == k5Label) {
                result[entry.key] = entry.value
            }
        }
        return result
    }

    /**
     * Same filtering over deletedSignalLabels, matching on the stored label value.
     */
    fun getDeletedSignalsByLabel(k5Label: String): HashMap<String, String> {
        val result = HashMap<String, String>()
        for (entry in deletedSignalLabels.entries) {
            if (entry.value == k5Label) {
                result[entry.key] = entry.value
            }
        }
        return result
    }

    /**
     * With reloadFirst, clears the flag and starts a sync so the returned copier user comes from
     * that sync. Otherwise, and on each retry, it waits in 100 ms steps until reloadPending is
     * true. For example, for a logged-out user it calls syncCopierState, which sets the flag at
     * once, so the check after the next 100 ms returns.
     */
    suspend fun loadCopierUserWithRetry(reloadFirst: Boolean = false): CTSGCopierUserItem {
        if (reloadFirst) {
            reloadPending = false
            syncCopierState()
        }
        // poll until the copier user has been loaded
        if (!reloadPending) {
            // A logged-out user is never loaded, so starting a sync here is what sets the flag and
            // ends the wait.
            if (!AppSettings.getInstance().isLoggedIn()) {
                syncCopierState()
            }

            delay(100)
            // Recurses without reloadFirst, so the forced sync is started only once.
            return loadCopierUserWithRetry()
        }
        return copierUser
    }

    /**
     * Returns null when marketplace info has not been loaded yet or has no channel for this label.
     */
    fun findLiteChannel(k5Label: String): CTSGLiteChannelItem? {
        if (marketplaceInfo != null) {
            val channel: CTSGLiteChannelItem? = marketplaceInfo!!.findByK5Label(k5Label)
            if (channel != null) {
                return channel
            }
        }

        // no fallback
        return null
    }
}
