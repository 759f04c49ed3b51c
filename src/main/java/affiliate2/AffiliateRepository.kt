/*
 * Keeps the current affiliate status in memory, updates it from the database repository and tells
 * registered listeners when a new status arrives. refresh runs on a background coroutine and
 * stamps each run with a generation number, so only the latest run may publish its result. Writes
 * to affiliateInfo inside refresh and all changes to the listener list share the listeners lock.
 * Construction starts a refresh and subscribes to AppSettings, so a settings change triggers
 * another refresh and a settings reset clears the status.
 */
package affiliate2

import affiliate3.AffiliateStatus
import app.core.AppSettings
import app.referral2.AffiliateManager
import com.google.firebase.functions.FirebaseFunctions
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class AffiliateRepository constructor(private val repository: AffiliateDatabaseRepository) {

    private val tag = "AffiliateRepository"

    private val functions = FirebaseFunctions.getInstance()

    /**
     * Volatile so that reads on other threads see the newest published status without taking the
     * lock.
     */
    @Volatile
    var affiliateInfo: AffiliateStatus = AffiliateStatus()

    /**
     * Incremented by each refresh call; a run whose number no longer matches has been superseded.
     */
    private val refreshGeneration = AtomicInteger()

    /** The status as last loaded, without starting a refresh. */
    fun getAffiliateStatus(): AffiliateStatus = affiliateInfo

    val listeners: ArrayList<AffiliateRepositoryListener> = arrayListOf()

    interface AffiliateRepositoryListener {
        fun onInfoChanged(status: AffiliateStatus)
    }

    init {
        refresh()
        registerCallbacks()
    }

    fun addListener(listener: AffiliateRepositoryListener?) {
        synchronized(listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    fun getReferralCode(): String {
        return AffiliateManager.getInstance().referralCode
    }

    /**
     * Does not block: it returns whatever is held now, possibly an empty status, and starts a
     * refresh only when that status isn't loaded. Callers learn the fetched result through
     * listeners.
     */
    fun loadInfo(): AffiliateStatus {
        if(!affiliateInfo.isLoaded())
            CoroutineScope(Dispatchers.Default).launch {
                refresh()
            }
        return affiliateInfo
    }

    /**
     * With no referral code, returns an empty status carrying the current settings and skips the
     * database. Unlike refresh, it neither stores the result nor notifies listeners.
     */
    suspend fun loadInfoSuspend(): Resource<AffiliateStatus?> {
        val referralCode: String = getReferralCode()
        if (referralCode.isNotEmpty()) {
            val resource = repository.fetch(referralCode)
            if (resource is Resource.Success) {
                return Resource.Success(resource.value)
            }
            return resource
        } else {
            val item = AffiliateStatus()
            item.settings = AppSettings.getInstance().affiliateSettingsItem
            return Resource.Success(item)
        }
    }

    fun refresh() {
        val generation = refreshGeneration.incrementAndGet()
        CoroutineScope(Dispatchers.Default).launch {
            synchronized(listeners) {
                // Clears the held status at once, but only if no newer refresh has started, so
                // isLoaded reports false while the fetch runs.
                if (generation == refreshGeneration.get()) affiliateInfo = AffiliateStatus()
            }
            // A failed fetch leaves this empty status in place, and it is still published.
            var status = AffiliateStatus()
            val referralCode = getReferralCode()
            if (referralCode.isNotEmpty()) {
                val resource = repository.fetch(referralCode)
                if (resource is Resource.Success) {
                    status = resource.value
                }
            } else {
                status.settings = AppSettings.getInstance().affiliateSettingsItem
            }
            val snapshot = synchronized(listeners) {
                // Drops the result if another refresh started during the fetch. For example, calls
                // 1 and 2 both fetch, so the generation is now 2, and run 1 returns here even if
                // it finishes last.
                if (generation != refreshGeneration.get()) return@launch
                affiliateInfo = status
                // Copies the list under the lock so callbacks run outside it and may add or remove
                // listeners.
                listeners.toMutableList()
            }
            // An exception from one listener stops delivery to the rest of the snapshot, and it is
            // swallowed.
            try {
                for (listener in snapshot) {
                    listener.onInfoChanged(status)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun registerCallbacks() {
        AppSettings.getInstance().addSettingsListener(object : AppSettings.SettingsListener {
            override fun onSettingsReset() {
                // Clears the status without bumping the generation, so a refresh already in flight
                // can still publish over it.
                affiliateInfo = AffiliateStatus()
            }

            override fun onSettingsChanged() {
                GlobalScope.launch(Dispatchers.Main) {
                    refresh()
                }
            }
        })
    }


    fun removeListener(listener: AffiliateRepositoryListener?) {
        synchronized(listeners) {
            if (listener != null && listeners.contains(listener)) {
                listeners.remove(listener)
            }
        }
    }
}
