/*
 * Keeps an in-memory copy of the copy-trading master user and its copiers. launchSync fills it
 * from the database repository, and the update, delete and reset calls then patch it. Each
 * launchSync run takes a new generation number and fetches on a Dispatchers.Default coroutine. It
 * then applies collected position ids, "EXCHANGE" and "FUTURES" ticker stats and API credentials
 * read from AppSettings, and marks the cache synced only if no newer run has started. awaitSync
 * polls that flag every 100 ms. Settings listeners start new syncs, a broadcast receiver reloads
 * credentials, and hashes with no stored key and secret produce RECOVER_K records pushed through
 * sendDbUpdate.
 */
package ralvovo.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.core.AppSettings
import app.core.ProxyRepository
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkUserInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTDeleteUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTResetUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoType
import com.zalvelio.forbittrex.modules.main.presentation.Application
import com.zalvelio.forbittrex.modules.network.domain.ProxyRotation
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTDBUpdateRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTDBUpdateRequestType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTAllTickersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseUpdatesRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Manages the local cache of the copy trading users.
 */
class RalvoVoSync(
    private val apiRepository: TradingRepository,
    private val ctDatabaseRepository: RalvoVoFirestoreRepository
) {
    @Volatile
    private var masterUser: CTBkMasterUserItem = CTBkMasterUserItem()
    /**
     * Filled by addPositionId and handed to ignorePositions on the master and every copier in each
     * launchSync run whose master has an alias.
     */
    private val positionIds = ArrayList<String>()
    private val queuedItems = ArrayList<Any>()
    /**
     * Assigned before registerReceiver is called, so it holds the receiver even if registration
     * then throws.
     */
    private var recoverReceiver: BroadcastReceiver? = null
    /**
     * Set true only by the run holding the latest generation, or at once when logged out;
     * awaitSync waits on it.
     */
    @Volatile
    private var synced = false
    /**
     * Incremented under the instance lock by every launchSync. A run writes masterUser and sets
     * synced only while its captured value still matches, so results of superseded runs are
     * dropped.
     */
    @Volatile
    private var syncGeneration = 0

    /**
     * Runs on construction: the first launchSync starts here, so awaitSync callers wait for this
     * run unless a listener or resync starts a newer one.
     */
    init {
        registerListeners()
        launchSync()
        registerRecoverReceiver()
    }

    private fun registerListeners() {
        AppSettings.getInstance().addSettingsListener(object : AppSettings.SettingsListener {
            // Swaps in an empty item without touching synced, so a caller of awaitSync can receive
            // the empty cache until the next sync.
            override fun onSettingsReset() {
                masterUser = CTBkMasterUserItem()
            }
            // Any settings change starts a new generation; the run it replaces can no longer mark
            // the cache synced.
            override fun onSettingsChanged() {
                synced = false
                launchSync()
            }
        })
        AppSettings.getInstance().addBooleanListener(object : AppSettings.BooleanListener {
            // Boolean setting changes are treated like settings changes and resync the cache.
            override fun onChanged(value: Boolean) {
                synced = false
                launchSync()
            }
        })
    }

    private fun registerRecoverReceiver() {
        try {
            recoverReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Broadcasts without extras are ignored; "userType" picks the target and
                    // "k5Sh" identifies the copier.
                    val extras = intent.extras ?: return
                    val userType = extras.getString("userType")
                    val k5sh = extras.getString("k5Sh")
                    // For "master", credentials are rebuilt from AppSettings using the master's
                    // own stored hash; the k5Sh extra is not consulted. Nothing happens without an
                    // alias.
                    if (userType == "master") {
                        if (masterUser.masterInfo.hasAlias()) {
                            masterUser.masterInfo.setApiCredentials(buildApiCredentials(
                                masterUser.masterInfo.getApiKeyHash(), true
                            ))
                        }
                    } else if (userType == "copier") {
                        // For "copier", only the first copier whose hash equals the k5Sh extra is
                        // refreshed. The return leaves onReceive because forEach is inline. Other
                        // userType values do nothing.
                        if (masterUser.masterInfo.hasAlias()) {
                            masterUser.copiersInfo.forEach { copier ->
                                if (copier.getApiKeyHash() == k5sh) {
                                    copier.setApiCredentials(buildApiCredentials(copier.getApiKeyHash(), false))
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // On API 33 (TIRAMISU) and above, the overload with flags is used;
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering "update_recover_k" here.
            // Older versions only have the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Application.getStoredContext().registerReceiver(
                    recoverReceiver,
                    IntentFilter("update_recover_k"),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                Application.getStoredContext().registerReceiver(
                    recoverReceiver,
                    IntentFilter("update_recover_k")
                )
            }
        } catch (e: Exception) {
            // Registration failures are printed and swallowed; the cache and listeners keep
            // working without the receiver.
            e.printStackTrace()
        }
    }

    /**
     * Copies only the fields named in updateFields from the request item onto the current master,
     * so updateFields [ALIAS, PAUSED] changes alias and paused and leaves everything else.
     * Unlisted types fall to the empty branch.
     */
    fun applyUserUpdate(updateRequest: CTUpdateUserInfoRequest) {
        val master = masterUser.masterInfo
        val updateInfo = updateRequest.infoItem
        for (field in updateRequest.updateFields) {
            when (field) {
                CTUpdateUserInfoType.ALIAS -> master.setAlias(updateInfo.getAlias())
                CTUpdateUserInfoType.EMAIL -> master.setEmail(updateInfo.getEmail())
                CTUpdateUserInfoType.NOTES -> master.setNotes(updateInfo.getNotes())
                CTUpdateUserInfoType.COPY_SPOT_ENABLED -> master.setSpotEnabled(updateInfo.isSpotEnabled())
                CTUpdateUserInfoType.COPY_FUTURES_ENABLED -> master.setFuturesEnabled(updateInfo.isFuturesEnabled())
                // The hash is replaced and key, secret and passphrase are written into the
                // master's existing credentials object rather than swapping in a new one.
                CTUpdateUserInfoType.K5SH -> {
                    master.setApiKeyHash(updateInfo.getApiKeyHash())
                    master.getApiCredentials().apiKey = updateInfo.getApiCredentials().apiKey
                    master.getApiCredentials().apiSecret = updateInfo.getApiCredentials().apiSecret
                    master.getApiCredentials().apiPassphrase = updateInfo.getApiCredentials().apiPassphrase
                }
                CTUpdateUserInfoType.SPOT_VALID -> master.setSpotValid(updateInfo.isSpotValid())
                CTUpdateUserInfoType.FUTURES_VALID -> master.setFuturesValid(updateInfo.isFuturesValid())
                CTUpdateUserInfoType.CANCEL_UNFILLED_AT_CLOSE -> master.setCancelUnfilledAtClose(updateInfo.getCancelUnfilledAtClose())
                CTUpdateUserInfoType.COPY_ON_FILLED -> master.setCopyOnFilled(updateInfo.isCopyOnFilled())
                CTUpdateUserInfoType.PAUSED -> master.setPaused(updateInfo.isPaused())
                CTUpdateUserInfoType.LAST_API_CHECKED -> master.setLastApiChecked(updateInfo.getLastApiChecked())
                CTUpdateUserInfoType.CREATION_DATE -> master.setCreationDate(updateInfo.getCreationDate())
                else -> {}
            }
        }
    }

    /**
     * Only the position id is kept; it reaches the users at the next launchSync run that finds an
     * alias.
     */
    fun addPositionId(mePosition: CTMEPositionItem, userItem: CTBkUserInfoItem) {
        positionIds.add(mePosition.getPositionId())
    }

    /** Requests recovery of a copier's API keys via a DB action. */
    fun requestCopierKRecovery(k5Sh: String, copierId: String) {
        // If notifToken is null, sendDbUpdate drops that entry from the pushed record. masterId is
        // added there as well.
        val updateMap = HashMap<String, Any?>()
        val notifToken = AppSettings.getInstance().notifToken
        updateMap["k5Sh"] = k5Sh
        updateMap["notifToken"] = notifToken
        updateMap["isMaster"] = false
        updateMap["copierId"] = copierId
        sendDbUpdate(CTDBUpdateRequestType.RECOVER_K, updateMap)
    }

    /** Requests recovery of the master's API keys via a DB action. */
    fun requestMasterKRecovery(k5Sh: String, copierId: String = "") {
        // Same record as the copier request but with isMaster true and no copierId entry.
        val updateMap = HashMap<String, Any?>()
        val notifToken = AppSettings.getInstance().notifToken
        updateMap["k5Sh"] = k5Sh
        updateMap["notifToken"] = notifToken
        updateMap["isMaster"] = true
        sendDbUpdate(CTDBUpdateRequestType.RECOVER_K, updateMap)
    }

    /**
     * For the five listed action types, any masterId already in the map is overwritten with the
     * current user id. Other types are pushed as given. The caller's map is copied, not changed.
     */
    fun sendDbUpdate(actionType: CTDBUpdateRequestType, params: Map<String, Any?> = HashMap()) {
        // Working copy, so the overrides below never touch the caller's map.
        val updateMap = HashMap<String, Any?>(params)
        // Each of these five types gets masterId set to the current userId, replacing any passed
        // value. For example, RECOVER_K with {"masterId":"x","k5Sh":"h"} is pushed with masterId
        // equal to userId.
        when (actionType) {
            CTDBUpdateRequestType.UPDATE_MASTER_USER -> {
                val uid = AppSettings.getInstance().userId
                updateMap["masterId"] = uid
            }
            CTDBUpdateRequestType.DELETE_MASTER_USER -> {
                val uid = AppSettings.getInstance().userId
                updateMap["masterId"] = uid
            }
            CTDBUpdateRequestType.UPDATE_COPIER_USER -> {
                val uid = AppSettings.getInstance().userId
                updateMap["masterId"] = uid
            }
            CTDBUpdateRequestType.DELETE_COPIER_USER -> {
                val uid = AppSettings.getInstance().userId
                updateMap["masterId"] = uid
            }
            CTDBUpdateRequestType.RECOVER_K -> {
                val uid = AppSettings.getInstance().userId
                updateMap["masterId"] = uid
            }
            else -> {}
        }
        // Entries without a value are left out of the pushed record.
        val values = updateMap.entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        // The record carries the action type and the filtered map; the remote handling is up to
        // FirebaseUpdatesRepository.
        FirebaseUpdatesRepository.getInstance().pushBkUpdate(CTDBUpdateRequest(actionType, values))
    }

    /**
     * The copier is found by the user id of the request's info item.
     */
    fun deleteUserInfo(deleteUserInfoRequest: CTDeleteUserInfoRequest) {
        masterUser.removeCopier(deleteUserInfoRequest.getInfoItem().getUserId())
    }

    /**
     * Replaces the master info with a fresh item for the logged-in user, dropping any cached
     * alias, hash and credentials.
     */
    fun addMasterUserInfo() {
        val userId = AppSettings.getInstance().userId
        masterUser.masterInfo = CTBkUserInfoItem(userId)
    }

    /**
     * An empty hash yields credentials with no key, secret or passphrase set but isBroker still
     * true. isMaster selects which stored set AppSettings looks up for the hash.
     */
    fun buildApiCredentials(k5Sh: String, isMaster: Boolean): APICredentials {
        val apiCredentials = APICredentials()
        if (k5Sh.isNotEmpty()) {
            val apiKey = AppSettings.getInstance().getCTBrokerAPIKey(k5Sh, isMaster)
            apiCredentials.apiKey = apiKey
            val apiSecret = AppSettings.getInstance().getCTBrokerAPISecret(k5Sh, isMaster)
            apiCredentials.apiSecret = apiSecret
            val apiPassphrase = AppSettings.getInstance().getCTBrokerAPIPassphrase(k5Sh, isMaster)
            apiCredentials.apiPassphrase = apiPassphrase
        }
        apiCredentials.isBroker = true
        return apiCredentials
    }

    /** Awaits until the initial sync is complete and returns the [CTBkMasterUserItem] cache. */
    suspend fun awaitSync(): CTBkMasterUserItem {
        // Returns the cache as soon as the flag is set, even if the last run's fetch failed and
        // the old cache was kept.
        if (synced) return masterUser
        // When logged out, launchSync marks synced at once, so the next poll returns. For example,
        // synced false and logged out: launchSync sets it true, after 100 ms the recursive call
        // returns masterUser.
        if (!AppSettings.getInstance().isLoggedIn()) launchSync()
        delay(100)
        return awaitSync()
    }

    /** Fetches the master user data from the database repository and populates the local cache. */
    fun launchSync() {
        // Clearing the flag and bumping the counter share the lock with markSynced. If run 3
        // starts while run 2 is fetching, syncGeneration becomes 3 and run 2 finds 2 != 3 at both
        // checks.
        val generation = synchronized(this) {
            synced = false
            ++syncGeneration
        }
        // No fetch when logged out; the cache stays as it was. The generation was already bumped,
        // so in-flight runs cannot mark synced.
        if (!AppSettings.getInstance().isLoggedIn()) {
            synced = true
            return
        }
        // Each call starts a separate coroutine tied to no lifecycle. Superseded runs are not
        // cancelled, only ignored through the generation checks.
        CoroutineScope(Dispatchers.Default).launch {
            val usersResult = ctDatabaseRepository.fetchBkMasterUser()
            // A failed fetch keeps the previous cache, yet still marks synced if this run is
            // current.
            if (usersResult !is Resource.Success) {
                markSynced(generation)
                return@launch
            }
            // Checked once before the write; a run superseded here leaves masterUser untouched.
            if (generation != syncGeneration) return@launch
            masterUser = usersResult.value

            if (masterUser.masterInfo.hasAlias()) {
                // Request recovery when the master's stored API key is missing
                if (masterUser.masterInfo.getApiKeyHash().isNotEmpty()) {
                    // Only for an aliased master with a hash: an empty stored key triggers a
                    // recovery request.
                    val masterApiKey = AppSettings.getInstance().getCTBrokerAPIKey(masterUser.masterInfo.getApiKeyHash(), true)
                    if (masterApiKey.isEmpty()) requestMasterKRecovery(masterUser.masterInfo.getApiKeyHash())
                }
                // Apply the collected position IDs to master and all copiers
                if (positionIds.isNotEmpty()) {
                    // The same id list goes to the master and every copier.
                    masterUser.masterInfo.ignorePositions(positionIds)
                    masterUser.copiersInfo.forEach { it.ignorePositions(positionIds) }
                }
                // Fetch all SPOT tickers
                val tickers = fetchAllTickers(KTAllTickersRequest("EXCHANGE"))
                // A failed ticker fetch skips the stats update for that market and the run
                // continues.
                if (tickers is Resource.Success) {
                    masterUser.masterInfo.refreshStats(tickers.value, "EXCHANGE")
                    masterUser.copiersInfo.forEach { copier -> copier.refreshStats(tickers.value, "EXCHANGE") }
                }
                // Fetch all FUTURES tickers
                val futuresTickers = fetchAllTickers(KTAllTickersRequest("FUTURES"))
                if (futuresTickers is Resource.Success) {
                    masterUser.masterInfo.refreshStats(futuresTickers.value, "FUTURES")
                    masterUser.copiersInfo.forEach { copier -> copier.refreshStats(futuresTickers.value, "FUTURES") }
                }
                if (masterUser.hasCopiers())
                    // Largest creation date first.
                    masterUser.copiersInfo.sortByDescending { copier -> copier.getCreationDate() }
            }
            // Set the master API credentials, also when the master has no alias
            masterUser.masterInfo.setApiCredentials(buildApiCredentials(masterUser.masterInfo.getApiKeyHash(), true))
            // A hash with no stored key and secret means the keys are missing locally, so recovery
            // is requested.
            if (masterUser.masterInfo.hasApiKeyHash() && !masterUser.masterInfo.getApiCredentials().hasKeyAndSecret()) {
                requestMasterKRecovery(masterUser.masterInfo.getApiKeyHash())
            }
            // Set all copier users' API credentials
            masterUser.copiersInfo.forEach { copier ->
                copier.setApiCredentials(buildApiCredentials(copier.getApiKeyHash(), false))
                // Same rule per copier, sending the copier's user id so the record names which
                // copier to recover.
                if (copier.hasApiKeyHash() && !copier.getApiCredentials().hasKeyAndSecret()) {
                    requestCopierKRecovery(copier.getApiKeyHash(), copier.getUserId())
                }
            }
            // Reached only after all enrichment; awaitSync callers then see the finished cache.
            markSynced(generation)
        }
    }

    /**
     * Compares under the same lock launchSync uses, so a newer run starting at the same moment
     * cannot be marked synced by an older one.
     */
    private fun markSynced(generation: Int) {
        synchronized(this) {
            if (generation == syncGeneration) synced = true
        }
    }

    /** Forces a fresh sync and awaits its result. */
    suspend fun resync(): CTBkMasterUserItem {
        // Cleared before launching so awaitSync cannot return the previous result. Only the
        // latest launched run sets the flag.
        synced = false
        launchSync()
        return awaitSync()
    }

    /**
     * Starts with preferred proxies; the retry inside checkCredentialsWithProxies may switch to
     * available proxies.
     */
    suspend fun checkApiCredentials(checkCredentialsRequest: KTCheckAPICredentialsRequest): Resource<KTAPIPermissionsItem> =
        checkCredentialsWithProxies(checkCredentialsRequest, useFutures = false)

    /**
     * Runs the API check through the preferred proxies; when the returned permissions
     * carry an error, retries once through the available proxies.
     */
    suspend fun checkCredentialsWithProxies(
        request: KTCheckAPICredentialsRequest,
        useFutures: Boolean
    ): Resource<KTAPIPermissionsItem> {
        // useFutures only selects the proxy list: true means availableProxies, false means
        // preferredProxies.
        val proxyList = if (useFutures) {
            app.core.ProxyRepository.getInstance().availableProxies
        } else {
            app.core.ProxyRepository.getInstance().preferredProxies
        }
        val proxyRotation = ProxyRotation(proxyList)
        // The service is stored on the request object itself, so the retry overwrites it with the
        // new rotation.
        request.service = proxyRotation.toService()
        val result = apiRepository.checkApiCredentials(request)
        if (result is Resource.Success) {
            val permissions = result.value
            // Only a Success carrying a non-empty error is retried, and only once, because the
            // retry runs with useFutures true. Non-Success results return without a retry.
            if (permissions.error.isNotEmpty() && !useFutures) {
                // Retry once with the available proxies
                return checkCredentialsWithProxies(request, useFutures = true)
            }
            return result
        }
        return result
    }

    /**
     * No proxy service is set on this request.
     */
    suspend fun fetchAllTickers(allTickersRequest: KTAllTickersRequest): Resource<KTAllTickersItem> {
        return apiRepository.getWalletInfo(allTickersRequest)
    }

    /** Fetches an order's detail through the preferred proxies. */
    suspend fun fetchOrderDetail(detailRequest: KTOrderDetailRequest): Resource<*> {
        // Uses preferred proxies only, with no retry.
        val proxyRotation = ProxyRotation(ProxyRepository.getInstance().preferredProxies)
        detailRequest.service = proxyRotation.toService()
        return apiRepository.getOrderDetail(detailRequest)
    }

    /**
     * Pauses the copier with the request item's user id rather than removing it.
     */
    fun resetUserInfo(resetUserInfoRequest: CTResetUserInfoRequest) {
        masterUser.pauseCopier(resetUserInfoRequest.infoItem.getUserId())
    }

    /**
     * Pauses the master; the cached object and its copiers stay in place.
     */
    fun clearMasterUser() {
        masterUser.pauseMaster()
    }

    /**
     * Same field mapping as applyUserUpdate, applied to the copier with the request item's user
     * id. If getOrCreateCopier returns null, the safe calls turn every field into a no-op.
     */
    fun applyUserUpdateIfPresent(updateRequest: CTUpdateUserInfoRequest) {
        val copier = masterUser.getOrCreateCopier(updateRequest.infoItem.getUserId())
        val updateInfo = updateRequest.infoItem
        for (field in updateRequest.updateFields) {
            when (field) {
                CTUpdateUserInfoType.ALIAS -> copier?.setAlias(updateInfo.getAlias())
                CTUpdateUserInfoType.EMAIL -> copier?.setEmail(updateInfo.getEmail())
                CTUpdateUserInfoType.NOTES -> copier?.setNotes(updateInfo.getNotes())
                CTUpdateUserInfoType.COPY_SPOT_ENABLED -> copier?.setSpotEnabled(updateInfo.isSpotEnabled())
                CTUpdateUserInfoType.COPY_FUTURES_ENABLED -> copier?.setFuturesEnabled(updateInfo.isFuturesEnabled())
                CTUpdateUserInfoType.K5SH -> {
                    copier?.setApiKeyHash(updateInfo.getApiKeyHash())
                    copier?.getApiCredentials()?.apiKey = updateInfo.getApiCredentials().apiKey
                    copier?.getApiCredentials()?.apiSecret = updateInfo.getApiCredentials().apiSecret
                    copier?.getApiCredentials()?.apiPassphrase = updateInfo.getApiCredentials().apiPassphrase
                }
                CTUpdateUserInfoType.SPOT_VALID -> copier?.setSpotValid(updateInfo.isSpotValid())
                CTUpdateUserInfoType.FUTURES_VALID -> copier?.setFuturesValid(updateInfo.isFuturesValid())
                CTUpdateUserInfoType.CANCEL_UNFILLED_AT_CLOSE -> copier?.setCancelUnfilledAtClose(updateInfo.getCancelUnfilledAtClose())
                CTUpdateUserInfoType.COPY_ON_FILLED -> copier?.setCopyOnFilled(updateInfo.isCopyOnFilled())
                CTUpdateUserInfoType.PAUSED -> copier?.setPaused(updateInfo.isPaused())
                CTUpdateUserInfoType.LAST_API_CHECKED -> copier?.setLastApiChecked(updateInfo.getLastApiChecked())
                CTUpdateUserInfoType.CREATION_DATE -> copier?.setCreationDate(updateInfo.getCreationDate())
                else -> {}
            }
        }
    }
}
