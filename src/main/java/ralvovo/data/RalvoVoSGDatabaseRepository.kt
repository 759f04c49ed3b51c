/*
 * Reads channel, user-copy, marketplace and signal documents from a Firestore database and turns
 * them into domain items. Every path starts at collectionName, which the testnet setting switches
 * between two top-level collections. The fetch and sync methods wrap a Firestore get() in
 * suspendCoroutine and resume with a Resource. The fetch methods build a new item through the to*
 * converters. The sync methods read one signals document and hand it to an apply* method, which
 * updates the caller's item in place. Any failure is collapsed to Failure(GenericError()) with no
 * detail.
 */
package ralvovo.data

import app.core.AppSettings
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGMarketplaceInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBClosedSignalsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBFailureSignalsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBMarketplaceInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBOpenSignalsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no mutable state of its own; each call looks up the database and the collection name
 * again, so settings changes take effect on the next call.
 */
class RalvoVoSGDatabaseRepository {

    private val logTag = "RalvoVoSGDatabaseRepository"
    private val timeoutMillis = 150L
    /**
     * Shared by both collection names below, so changing it moves mainnet and testnet data
     * together.
     */
    private val collectionPrefix = "ralvoVoSG"
    private val mainnetCollectionName = collectionPrefix + "BYB"
    private val testnetCollectionName = collectionPrefix + "BYBTestnet"

    /**
     * Resolves to the "marketplace" document directly under the top collection, e.g.
     * "ralvoVoSGBYB/marketplace" with testnet off.
     */
    fun getMarketplaceInfoRef(): DocumentReference {
        val database = getDatabase()
        val collection = database.collection(collectionName)
        return collection.document("marketplace")
    }

    /**
     * Path is <collection>/channels/detail/<k5Label>; the three signal references below hang off
     * this same document. Firestore reads a "/" inside k5Label as extra path segments.
     */
    fun getChannelRef(k5Label: String): DocumentReference {
        val channelDocRef = getDatabase()
            .collection(collectionName)
            .document("channels")
            .collection("detail")
            .document(k5Label)
        return channelDocRef
    }

    /**
     * Path is <collection>/users/copiers/<userId>/copies/<k5Label>, so one user holds one copy
     * document per channel label.
     */
    fun getUserCopyRef(userId: String, k5Label: String): DocumentReference {
        val userCopyDocRef = getDatabase()
            .collection(collectionName)
            .document("users")
            .collection("copiers")
            .document(userId)
            .collection("copies")
            .document(k5Label)
        return userCopyDocRef
    }

    /**
     * A null closedItem means the signals document was absent; the channel is then marked as
     * fetched so callers stop waiting for it. Otherwise the channel updates itself, using the
     * lambda to look up exchange info per base/quote asset pair. A null return from the update
     * also marks it fetched. In any other case the flag is left as the update method set it. The
     * same instance is returned.
     */
    fun applyChannelClosedSignals(channel: CTSGChannelItem, closedItem: CTSGDBClosedSignalsItem?): CTSGChannelItem {
        if (closedItem == null) {
            channel.setClosedSignalsFetched(true)
        } else if (channel.updateWithDBClosedSignalsItem(closedItem) { baseAsset, quoteAsset ->
            OrdersRepository.getInstance().getExchangeInfoItem(baseAsset, quoteAsset, true, "")
        } == null) {
            channel.setClosedSignalsFetched(true)
        }
        return channel
    }

    /**
     * Same pattern as applyChannelClosedSignals but sets the user's closedSignalsFetched property
     * and passes the item's own data.k5Label to initWithClosedSignals, so that label must already
     * be set.
     */
    fun applyUserClosedSignals(userItem: CTSGUserItem, closedItem: CTSGDBClosedSignalsItem?): CTSGUserItem {
        if (closedItem == null) {
            userItem.closedSignalsFetched = true
        } else if (userItem.initWithClosedSignals(closedItem, userItem.data.k5Label) { baseAsset, quoteAsset ->
            OrdersRepository.getInstance().getExchangeInfoItem(baseAsset, quoteAsset, true, "")
        } == null) {
            userItem.closedSignalsFetched = true
        }
        return userItem
    }

    /**
     * Mirrors applyUserClosedSignals for failure signals, driving failureSignalsFetched instead.
     */
    fun applyUserFailureSignals(userItem: CTSGUserItem, failureItem: CTSGDBFailureSignalsItem?): CTSGUserItem {
        if (failureItem == null) {
            userItem.failureSignalsFetched = true
        } else if (userItem.initWithFailureSignals(failureItem, userItem.data.k5Label) { baseAsset, quoteAsset ->
            OrdersRepository.getInstance().getExchangeInfoItem(baseAsset, quoteAsset, true, "")
        } == null) {
            userItem.failureSignalsFetched = true
        }
        return userItem
    }

    /**
     * Mirrors applyChannelClosedSignals for the failure signals document and its fetched flag.
     */
    fun applyChannelFailureSignals(channel: CTSGChannelItem, failureItem: CTSGDBFailureSignalsItem?): CTSGChannelItem {
        if (failureItem == null) {
            channel.setFailureSignalsFetched(true)
        } else if (channel.updateWithDBFailureSignalsItem(failureItem) { baseAsset, quoteAsset ->
            OrdersRepository.getInstance().getExchangeInfoItem(baseAsset, quoteAsset, true, "")
        } == null) {
            channel.setFailureSignalsFetched(true)
        }
        return channel
    }

    /**
     * Mirrors applyChannelClosedSignals for the open signals document and its fetched flag.
     */
    fun applyChannelOpenSignals(channel: CTSGChannelItem, openItem: CTSGDBOpenSignalsItem?): CTSGChannelItem {
        if (openItem == null) {
            channel.setOpenSignalsFetched(true)
        } else if (channel.updateWithDBOpenSignalsItem(openItem) { baseAsset, quoteAsset ->
            OrdersRepository.getInstance().getExchangeInfoItem(baseAsset, quoteAsset, true, "")
        } == null) {
            channel.setOpenSignalsFetched(true)
        }
        return channel
    }

    /**
     * Suspends until Firestore answers. Four cases resume with Failure: a failed task, a missing
     * document, a deserialization exception and a null from toChannelItem. Task listeners
     * registered without an executor run on the main thread, so the conversion runs there too.
     */
    suspend fun fetchChannel(k5: String): Resource<CTSGChannelItem> = suspendCoroutine<Resource<CTSGChannelItem>> { continuation ->
        try {
            getChannelRef(k5).get().addOnCompleteListener { task ->
                if (task.isSuccessful && task.result.exists()) {
                    try {
                        val dbChannelItem = task.result.toObject(CTSGDBChannelItem::class.java)
                        // toChannelItem also stamps k5 onto the item, which the syncChannel*
                        // methods later need to build their paths.
                        val channelItem = toChannelItem(k5, dbChannelItem)
                        if (channelItem != null) {
                            continuation.resume(Resource.Success(channelItem))
                        } else {
                            continuation.resume(Resource.Failure(GenericError()))
                        }
                    } catch (e: Exception) {
                        continuation.resume(Resource.Failure(GenericError()))
                    }
                } else {
                    continuation.resume(Resource.Failure(GenericError()))
                }
            }
        } catch (e: Exception) {
            // Catches exceptions thrown before any listener exists, such as getDatabase failing
            // when the named Firebase app is not initialized.
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Thin alias; both names return the same result.
     */
    suspend fun fetchMarketplaceInfo(): Resource<CTSGMarketplaceInfoItem> {
        return loadMarketplaceInfo()
    }

    /**
     * Same flow and failure cases as fetchChannel, but for a user's copy document.
     */
    suspend fun fetchUser(userId: String, k5: String): Resource<CTSGUserItem> = suspendCoroutine<Resource<CTSGUserItem>> { continuation ->
        try {
            getUserCopyRef(userId, k5).get().addOnCompleteListener { task ->
                if (task.isSuccessful && task.result.exists()) {
                    try {
                        val dbUserItem = task.result.toObject(CTSGDBUserItem::class.java)
                        val userItem = toUserItem(k5, dbUserItem)
                        if (userItem != null) {
                            // The syncUser* methods build their paths from data.userId and
                            // data.k5Label, so both must be set here before the item is passed to
                            // them.
                            userItem.data.k5Label = k5
                            userItem.data.userId = userId
                            continuation.resume(Resource.Success(userItem))
                        } else {
                            continuation.resume(Resource.Failure(GenericError()))
                        }
                    } catch (e: Exception) {
                        continuation.resume(Resource.Failure(GenericError()))
                    }
                } else {
                    continuation.resume(Resource.Failure(GenericError()))
                }
            }
        } catch (e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Path is .../channels/detail/<k5Label>/signals/closed, a subcollection of the channel
     * document from getChannelRef.
     */
    fun getClosedSignalsRef(k5Label: String): DocumentReference {
        val closedSignalsDocRef = getDatabase()
            .collection(collectionName)
            .document("channels")
            .collection("detail")
            .document(k5Label)
            .collection("signals")
            .document("closed")
        return closedSignalsDocRef
    }

    /**
     * Looks up the FirebaseApp named "ctMEDatabase" on every call; FirebaseApp.getInstance throws
     * IllegalStateException if that app has not been initialized. Every reference method depends
     * on it.
     */
    fun getDatabase(): FirebaseFirestore {
        val firestore = FirebaseFirestore.getInstance(FirebaseApp.getInstance("ctMEDatabase"))
        return firestore
    }

    /**
     * Sibling of getClosedSignalsRef, ending in signals/failure.
     */
    fun getFailureSignalsRef(k5Label: String): DocumentReference {
        val failureSignalsDocRef = getDatabase()
            .collection(collectionName)
            .document("channels")
            .collection("detail")
            .document(k5Label)
            .collection("signals")
            .document("failure")
        return failureSignalsDocRef
    }

    /**
     * Sibling of getClosedSignalsRef, ending in signals/open.
     */
    fun getOpenSignalsRef(k5Label: String): DocumentReference {
        val openSignalsDocRef = getDatabase()
            .collection(collectionName)
            .document("channels")
            .collection("detail")
            .document(k5Label)
            .collection("signals")
            .document("open")
        return openSignalsDocRef
    }

    /**
     * User-side counterpart of getClosedSignalsRef, nested under the copy document from
     * getUserCopyRef.
     */
    fun getUserClosedSignalsRef(userId: String, k5Label: String): DocumentReference {
        val closedSignalsDocRef = getDatabase()
            .collection(collectionName)
            .document("users")
            .collection("copiers")
            .document(userId)
            .collection("copies")
            .document(k5Label)
            .collection("signals")
            .document("closed")
        return closedSignalsDocRef
    }

    /**
     * User-side counterpart of getFailureSignalsRef; no user-level open signals reference exists
     * here.
     */
    fun getUserFailureSignalsRef(userId: String, k5Label: String): DocumentReference {
        val failureSignalsDocRef = getDatabase()
            .collection(collectionName)
            .document("users")
            .collection("copiers")
            .document(userId)
            .collection("copies")
            .document(k5Label)
            .collection("signals")
            .document("failure")
        return failureSignalsDocRef
    }

    /**
     * Same completion handling as fetchChannel, applied to the marketplace document.
     */
    suspend fun loadMarketplaceInfo(): Resource<CTSGMarketplaceInfoItem> = suspendCoroutine<Resource<CTSGMarketplaceInfoItem>> { continuation ->
        try {
            getMarketplaceInfoRef().get().addOnCompleteListener { task ->
                if (task.isSuccessful && task.result.exists()) {
                    // Read only after a successful fetch and handed to the converter, so the
                    // result reflects the setting at completion time, not at call time.
                    val masterK5 = AppSettings.getInstance().getMasterK5()
                    try {
                        val dbItem = task.result.toObject(CTSGDBMarketplaceInfoItem::class.java)
                        val infoItem = toMarketplaceInfoItem(dbItem, masterK5)
                        if (infoItem != null) {
                            continuation.resume(Resource.Success(infoItem))
                        } else {
                            continuation.resume(Resource.Failure(GenericError()))
                        }
                    } catch (e: Exception) {
                        continuation.resume(Resource.Failure(GenericError()))
                    }
                } else {
                    continuation.resume(Resource.Failure(GenericError()))
                }
            }
        } catch (e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Unlike the fetch methods, this does not require the document to exist. A missing document
     * gives toObject null, which applyChannelClosedSignals turns into "fetched", and the call
     * still returns Success. Success here means the read completed, not that signals were found.
     * Uses channel.data.k5Label, so that label must be set first.
     */
    suspend fun syncChannelClosedSignals(channel: CTSGChannelItem): Resource<KTEmptyResponse> = suspendCoroutine<Resource<KTEmptyResponse>> { continuation ->
        try {
            getClosedSignalsRef(channel.data.k5Label).get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    try {
                        // The update and the fetched flag land on the caller's channel object; the
                        // Resource carries no data.
                        applyChannelClosedSignals(channel, task.result.toObject(CTSGDBClosedSignalsItem::class.java))
                        continuation.resume(Resource.Success(KTEmptyResponse()))
                    } catch (e: Exception) {
                        continuation.resume(Resource.Failure(GenericError()))
                    }
                } else {
                    continuation.resume(Resource.Failure(GenericError()))
                }
            }
        } catch (e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Mirrors syncChannelClosedSignals for the failure signals document.
     */
    suspend fun syncChannelFailureSignals(channel: CTSGChannelItem): Resource<KTEmptyResponse> = suspendCoroutine<Resource<KTEmptyResponse>> { continuation ->
        try {
            getFailureSignalsRef(channel.data.k5Label).get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    try {
                        applyChannelFailureSignals(channel, task.result.toObject(CTSGDBFailureSignalsItem::class.java))
                        continuation.resume(Resource.Success(KTEmptyResponse()))
                    } catch (e: Exception) {
                        continuation.resume(Resource.Failure(GenericError()))
                    }
                } else {
                    continuation.resume(Resource.Failure(GenericError()))
                }
            }
        } catch (e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Mirrors syncChannelClosedSignals for the open signals document.
     */
    suspend fun syncChannelOpenSignals(channel: CTSGChannelItem): Resource<KTEmptyResponse> = suspendCoroutine<Resource<KTEmptyResponse>> { continuation ->
        try {
            getOpenSignalsRef(channel.data.k5Label).get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    try {
                        applyChannelOpenSignals(channel, task.result.toObject(CTSGDBOpenSignalsItem::class.java))
                        continuation.resume(Resource.Success(KTEmptyResponse()))
                    } catch (e: Exception) {
                        continuation.resume(Resource.Failure(GenericError()))
                    }
                } else {
                    continuation.resume(Resource.Failure(GenericError()))
                }
            }
        } catch (e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Needs both data.userId and data.k5Label on the item, as set by fetchUser; a missing document
     * still ends in Success with closedSignalsFetched set.
     */
    suspend fun syncUserClosedSignals(userItem: CTSGUserItem): Resource<KTEmptyResponse> = suspendCoroutine<Resource<KTEmptyResponse>> { continuation ->
        try {
            getUserClosedSignalsRef(userItem.data.userId, userItem.data.k5Label).get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    try {
                        applyUserClosedSignals(userItem, task.result.toObject(CTSGDBClosedSignalsItem::class.java))
                        continuation.resume(Resource.Success(KTEmptyResponse()))
                    } catch (e: Exception) {
                        continuation.resume(Resource.Failure(GenericError()))
                    }
                } else {
                    continuation.resume(Resource.Failure(GenericError()))
                }
            }
        } catch (e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Mirrors syncUserClosedSignals for the failure signals document.
     */
    suspend fun syncUserFailureSignals(userItem: CTSGUserItem): Resource<KTEmptyResponse> = suspendCoroutine<Resource<KTEmptyResponse>> { continuation ->
        try {
            getUserFailureSignalsRef(userItem.data.userId, userItem.data.k5Label).get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    try {
                        applyUserFailureSignals(userItem, task.result.toObject(CTSGDBFailureSignalsItem::class.java))
                        continuation.resume(Resource.Success(KTEmptyResponse()))
                    } catch (e: Exception) {
                        continuation.resume(Resource.Failure(GenericError()))
                    }
                } else {
                    continuation.resume(Resource.Failure(GenericError()))
                }
            }
        } catch (e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * A null input gives null, and a null from updateWithDBChannelItem is passed through
     * unchanged. The label is only assigned when an item was produced, which callers treat as a
     * failure when null.
     */
    fun toChannelItem(k5Label: String, dbChannelItem: CTSGDBChannelItem?): CTSGChannelItem? {
        return if (dbChannelItem != null) {
            val channelItem = CTSGChannelItem().updateWithDBChannelItem(dbChannelItem)
            if (channelItem != null) {
                channelItem.data.k5Label = k5Label
            }
            channelItem
        } else {
            null
        }
    }

    /**
     * A null input gives null; otherwise masterK5 is passed through to loadFromDbItem.
     */
    fun toMarketplaceInfoItem(dbInfoItem: CTSGDBMarketplaceInfoItem?, masterK5: String): CTSGMarketplaceInfoItem? {
        return if (dbInfoItem != null) {
            CTSGMarketplaceInfoItem().loadFromDbItem(dbInfoItem, masterK5)
        } else {
            null
        }
    }

    /**
     * Passes k5Label into initWithDBItem along with the same exchange-info lookup used by the
     * apply methods, then sets the label again on the result through setK5Label. A null from
     * either stage yields null.
     */
    fun toUserItem(k5Label: String, dbUserItem: CTSGDBUserItem?): CTSGUserItem? {
        return if (dbUserItem != null) {
            val userItem = CTSGUserItem().initWithDBItem(dbUserItem, k5Label) { baseAsset, quoteAsset ->
                OrdersRepository.getInstance().getExchangeInfoItem(baseAsset, quoteAsset, true, "")
            }
            if (userItem != null) {
                userItem.setK5Label(k5Label)
            }
            userItem
        } else {
            null
        }
    }

    /**
     * Read on every access, so flipping the testnet setting redirects every reference built
     * afterwards; references built earlier keep their old path. Example: testnet on gives
     * "ralvoVoSGBYBTestnet", off gives "ralvoVoSGBYB".
     */
    val collectionName: String
        get() = if (isTestnet()) testnetCollectionName else mainnetCollectionName

    /**
     * Read fresh on each call, so collectionName follows the current setting.
     */
    fun isTestnet(): Boolean {
        return AppSettings.getInstance().isTestnetEnabled()
    }
}
