/*
 * Reads and writes per-user documents for three copy-trading areas, labelled Bk, ME and SG in the
 * code, in Cloud Firestore, choosing testnet or live collections from AppSettings on every call.
 * The fetch, update, delete and reset entry points check AppSettings flags first and return
 * Resource.Failure when an area is off. Otherwise they delegate to a query or write method that
 * wraps a Firestore Task in suspendCoroutine and resumes it from the Task's listeners. Writes
 * either go straight to Firestore as merged sets or, when queueWrites is on, become
 * CfbdWriteHelper items in pendingWrites, which a timer and enqueueWrite drain one at a time.
 * Reads map Firestore DB models to domain items and turn a missing document into an empty item or
 * null rather than an error.
 */
package ralvovo.data

import app.db.CfbdWriteHelper
import app.db.WriteOperation
import app.util.MarketFormatUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.SetOptions
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkCopierOrdersItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterOrdersItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTDeleteUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTGetCopierOrdersRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEDeleteCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEResetCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTResetUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierLinkItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierLinkRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGResetCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierChannelMembershipRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierLinkRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateCopierOrdersRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTDBBkCopierOrdersItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTDBBkMasterOrdersItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTDBBkMasterUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTMEDBCopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBCopierLinkItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBCopierUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import app.core.AppSettings
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * All state below belongs to one instance: each instance starts its own timer and owns its own
 * queue, so writes queued on one instance are never drained or deduplicated by another.
 */
class RalvoVoFirestoreRepository {

    private val tag = "CTDatabaseRepository"
    /**
     * Shared Firestore singleton; every reference built by the path helpers below comes from it.
     */
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * When true, write methods enqueue a CfbdWriteHelper and report success at once; when false
     * they call set() with merge and wait for the Task result. The read methods ignore this flag.
     */
    private var queueWrites = false
    /**
     * Serves both as the timer period in startQueueTimer and as the minimum gap since the last run
     * that enqueueWrite requires before it drains the queue inline.
     */
    private val intervalMillis = 150L // Every 150 millis
    /**
     * Wall-clock time of the last processNextWrite pass that found work. It starts at 0, so the
     * first enqueueWrite after construction sees a gap well above intervalMillis.
     */
    private var lastRunMillis = 0L

    /**
     * FIFO of pending writes: add() appends at the tail in enqueueWrite and remove() takes from
     * the head in processNextWrite, so writes run in enqueue order apart from the ones skipped as
     * duplicates.
     */
    private val pendingWrites: Queue<CfbdWriteHelper> = LinkedList()

    init {
        // Default settings are built and applied here. Firestore accepts settings only before an
        // instance is first used, so this step must stay ahead of any query or write.
        val firestoreSettings = FirebaseFirestoreSettings.Builder().build()
        db.firestoreSettings = firestoreSettings

        // The timer starts as soon as the repository is constructed, whether or not queueWrites is
        // on; with an empty queue each tick just returns.
        startQueueTimer()
    }

    //
    // GETTER/SETTER
    //

    fun isTestnetMode(): Boolean {
        // Read on every path call rather than cached, so switching testnet mode in AppSettings
        // redirects all later reads and writes without rebuilding the repository.
        return AppSettings.getInstance().isTestnetMode
    }

    fun getMeCopiersPath(): String {
        // The three segments form a collection path: a root collection, a fixed users document,
        // then the copiers subcollection, whose documents are keyed by user id.
        return if (isTestnetMode()) "ralvoVoMETestnet/users/copiers"
        else "ralvoVoME/users/copiers"
    }

    fun getMeUserRefById(userId: String): DocumentReference {
        // Example: with testnet off and user id u1, this points at ralvoVoME/users/copiers/u1.
        return db.collection(getMeCopiersPath()).document(userId)
    }

    fun getMeUserRef(): DocumentReference {
        // Takes the user id from AppSettings at call time, so the reference follows whichever user
        // is current when a request starts.
        val userId = AppSettings.getInstance().userId
        return getMeUserRefById(userId)
    }

    fun getBkMastersPath(): String {
        // Same shape as the ME path, but the subcollection holds master documents. The
        // copierOrders subcollection and the masterInfo, masterOrders and copierUsers fields
        // written below all hang off one of these documents.
        return if (isTestnetMode()) "ralvoVoBKTestnet/users/masters"
        else "ralvoVoBK/users/masters"
    }

    fun getBkUserRefById(userId: String): DocumentReference {
        return db.collection(getBkMastersPath()).document(userId)
    }

    fun getBkUserRef(): DocumentReference {
        val userId = AppSettings.getInstance().userId
        return getBkUserRefById(userId)
    }

    fun getBkCopierOrderRef(userId: String, orderId: String): DocumentReference {
        // Per-order documents nest under a master's document. For example, master m1 and order o7
        // give ralvoVoBK/users/masters/m1/copierOrders/o7.
        return getBkUserRefById(userId).collection("copierOrders").document(orderId)
    }

    fun getBkCopierOrdersRef(orderId: String): DocumentReference {
        // The master segment is always the current user's id. Both the read in queryBkCopierOrders
        // and the write in writeBkCopierOrders therefore address orders under that user's own
        // master document.
        val userId = AppSettings.getInstance().userId
        return getBkCopierOrderRef(userId, orderId)
    }

    fun getSgUsersPath(): String {
        // SG user documents live under users/copiers, separate from the channel links under
        // links/copiers that getSgLinksPath builds.
        return if (isTestnetMode()) "ralvoVoSGTestnet/users/copiers"
        else "ralvoVoSG/users/copiers"
    }

    fun getSgUserRefById(userId: String): DocumentReference {
        return db.collection(getSgUsersPath()).document(userId)
    }

    fun getSgUserRef(): DocumentReference {
        val userId = AppSettings.getInstance().userId
        return getSgUserRefById(userId)
    }

    fun getSgLinksPath(): String {
        return if (isTestnetMode()) "ralvoVoSGTestnet/links/copiers"
        else "ralvoVoSG/links/copiers"
    }

    fun getSgLinkRef(
        telId: String,
        channelId: String,
        isVirtual: Boolean
    ): DocumentReference {
        // Links are grouped per channel, then split by kind. For example, channel c9, isVirtual
        // true and tel id t3 give ralvoVoSG/links/copiers/c9/virtual/t3; with isVirtual false the
        // middle segment is real.
        return db.collection(getSgLinksPath()).document(channelId)
            .collection(if (isVirtual) "virtual" else "real").document(telId)
    }

    fun startQueueTimer() {
        // java.util.Timer runs processNextWrite on its own background thread, first with no delay
        // and then every intervalMillis. Each call creates a new Timer, so calling this method
        // again adds a second drain loop.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                processNextWrite()
            }
        }, 0, intervalMillis)
    }


    //
    // TASK QUEUE
    //

    fun processNextWrite() {
        // Each call executes at most one write. Duplicates are dropped by recursing, and the first
        // write whose path has no later twin in the queue is executed; an empty queue makes the
        // call a no-op.
        if (pendingWrites.isNotEmpty()) {
            try {
                // Stamped before the removal, so even a pass that only drops duplicates counts as
                // a run for the interval check in enqueueWrite.
                lastRunMillis = System.currentTimeMillis()

                // Take the next task out of the queue
                val nextWrite = pendingWrites.remove()

                // In case there are multiple similar tasks enqueued together, we check here if the same reference in the database
                // is being updated, so we run only the most recent task and skips the rest
                var needsToProcessNextWrite = false
                // Example: the queue is [A on path p, B on path q, C on path p]. A is removed and
                // C matches p, so A is dropped and the call recurses. B is then removed, no other
                // q remains, and B executes; C stays queued for a later tick.
                for (queriesToSkip in pendingWrites) {
                    if (queriesToSkip.reference.path == nextWrite.reference.path) {
                        needsToProcessNextWrite = true
                        break
                    }
                }

                // Go to the next task in the queue
                if (needsToProcessNextWrite) {
                    // Recursion depth grows by one for each dropped write, bounded by the queue
                    // length at that moment.
                    processNextWrite()
                    return
                }

                // Execute action
                nextWrite.execute()
            } catch (e: Exception) {

            }
        }
    }

    //
    // QUERIES
    //

    suspend fun queryBkCopierOrders(getParams: CTGetCopierOrdersRequest): Resource<CTBkCopierOrdersItem> =
        suspendCoroutine { continuation ->
            try {
                // Reads copierOrders/{orderId} under the current user's master document. The
                // order's infoItem and the master user item from the request feed the mapping
                // step.
                getBkCopierOrdersRef(getParams.getOrder().orderId).get()
                    .addOnCompleteListener(object : OnCompleteListener<DocumentSnapshot> {
                        override fun onComplete(task: Task<DocumentSnapshot>) {
                            try {
                                // The && short-circuits, so task.result is read only when the task
                                // succeeded; reading the result of a failed Task would throw.
                                if (task.isSuccessful && task.result.exists()) {
                                    val dbItem =
                                        task.result.toObject(CTDBBkCopierOrdersItem::class.java)
                                    // A null from the mapping, which happens when the DB object is
                                    // null, falls back to an empty CTBkCopierOrdersItem rather
                                    // than to a failure.
                                    val itemMapped = toBkCopierOrdersItem(
                                        dbItem,
                                        getParams.getOrder().infoItem,
                                        getParams.getMasterUserItem()
                                    )
                                    if (itemMapped != null) continuation.resume(
                                        Resource.Success(
                                            itemMapped
                                        )
                                    )
                                    else {
                                        continuation.resume(
                                            Resource.Success(
                                                CTBkCopierOrdersItem()
                                            )
                                        )
                                    }
                                } else {
                                    // A failed read and a missing document are both reported as
                                    // Success with an empty item. Callers see Failure only when an
                                    // exception is thrown while mapping or while issuing the read.
                                    continuation.resume(Resource.Success(CTBkCopierOrdersItem()))
                                }
                            } catch (e: Exception) {
                                // The inner catch covers exceptions from toObject and the mapping
                                // inside the listener. The outer catch covers only exceptions
                                // thrown synchronously while building the reference or starting
                                // get(); each branch resumes the continuation once.
                                continuation.resume(Resource.Failure(GenericError()))
                            }
                        }
                    })
            } catch (e: Exception) {
                continuation.resume(Resource.Failure(GenericError()))
            }
        }

    suspend fun queryBkMasterUser(): Resource<CTBkMasterUserItem> =
        suspendCoroutine { continuation ->
            try {
                // Reads the current user's master document and maps it with toBkMasterUserItem.
                getBkUserRef().get()
                    .addOnCompleteListener(object : OnCompleteListener<DocumentSnapshot> {
                        override fun onComplete(task: Task<DocumentSnapshot>) {
                            // Read when the listener fires, not when the query started, so the
                            // fallback item carries whichever user id is current at completion.
                            val userId = AppSettings.getInstance().userId
                            if (task.isSuccessful && task.result.exists()) {
                                try {
                                    val item =
                                        task.result.toObject(CTDBBkMasterUserItem::class.java)
                                    val itemMapped = toBkMasterUserItem(item, userId)
                                    if (itemMapped != null) continuation.resume(
                                        Resource.Success(
                                            itemMapped
                                        )
                                    )
                                    else continuation.resume(Resource.Success(CTBkMasterUserItem(userId, true)))
                                } catch (e: Exception) {
                                    continuation.resume(Resource.Failure(GenericError()))
                                }
                            } else {
                                // A missing document or a failed read yields a CTBkMasterUserItem
                                // built from the user id with true as its second argument, instead
                                // of an error.
                                continuation.resume(Resource.Success(CTBkMasterUserItem(userId, true)))
                            }
                        }
                    })
            } catch (e: Exception) {
                continuation.resume(Resource.Failure(GenericError()))
            }
        }

    suspend fun queryBkMasterOrders(): Resource<CTBkMasterOrdersItem> =
        suspendCoroutine { continuation ->
            try {
                // Reads the same master document as queryBkMasterUser but deserialises it as
                // CTDBBkMasterOrdersItem, so one document backs both the master user view and the
                // master orders view.
                getBkUserRef().get()
                    .addOnCompleteListener(object : OnCompleteListener<DocumentSnapshot> {
                        override fun onComplete(task: Task<DocumentSnapshot>) {
                            try {
                                if (task.isSuccessful && task.result.exists()) {
                                    val dbItem =
                                        task.result.toObject(CTDBBkMasterOrdersItem::class.java)
                                    val itemMapped = toBkMasterOrdersItem(dbItem)
                                    if (itemMapped != null) continuation.resume(
                                        Resource.Success(
                                            itemMapped
                                        )
                                    )
                                    else {
                                        continuation.resume(
                                            Resource.Success(
                                                CTBkMasterOrdersItem()
                                            )
                                        )
                                    }
                                } else {
                                    continuation.resume(Resource.Success(CTBkMasterOrdersItem()))
                                }
                            } catch (e: Exception) {
                                continuation.resume(Resource.Failure(GenericError()))
                            }
                        }
                    })
            } catch (e: Exception) {
                continuation.resume(Resource.Failure(GenericError()))
            }
        }

    suspend fun fetchBkCopierOrders(getParams: CTGetCopierOrdersRequest): Resource<CTBkCopierOrdersItem> {
        // Gate for Bk reads: if Bk is disabled or restricted, this returns Failure without
        // touching Firestore. The query runs only when both flags are false.
        return if (AppSettings.getInstance().isBkDisabled || AppSettings.getInstance().isBkRestricted)
            Resource.Failure(GenericError())
        else queryBkCopierOrders(getParams)
    }

    suspend fun fetchBkMasterOrders(): Resource<CTBkMasterOrdersItem> {
        return if (AppSettings.getInstance().isBkDisabled || AppSettings.getInstance().isBkRestricted)
            Resource.Failure(GenericError())
        else queryBkMasterOrders()
    }

    suspend fun fetchBkMasterUser(): Resource<CTBkMasterUserItem> {
        return if (AppSettings.getInstance().isBkDisabled || AppSettings.getInstance().isBkRestricted)
            Resource.Failure(GenericError())
        else queryBkMasterUser()
    }

    fun toBkMasterUserItem(item: CTDBBkMasterUserItem?, masterId: String): CTBkMasterUserItem? {
        // Null input gives null, which the caller turns into a default item. Otherwise loadFromDb
        // fills a fresh item built from AppSettings' current user id, using ExchangeInfoLookup1.
        return item?.let { CTBkMasterUserItem(AppSettings.getInstance().userId).loadFromDb(it, ExchangeInfoLookup1) }
    }

    fun toBkMasterOrdersItem(item: CTDBBkMasterOrdersItem?): CTBkMasterOrdersItem? {
        // Returns null for null input; the conversion itself is the DB model's own method.
        return item?.toCTBkMasterOrdersItem(ExchangeInfoLookup2)
    }

    fun toBkCopierOrdersItem(
        item: CTDBBkCopierOrdersItem?,
        infoItem: ExchangeInfoItem,
        masterUserItem: CTBkMasterUserItem
    ): CTBkCopierOrdersItem? {
        // Null-safe like the other mappers; the exchange info and master user item are passed
        // through to the DB model's conversion.
        return item?.toCTBkCopierOrdersItem(infoItem, masterUserItem)
    }

    suspend fun queryMeCopierUser(): Resource<CTMECopierUserItem> =
        suspendCoroutine { continuation ->
            try {
                // Reads the current user's ME copier document. The flow mirrors queryBkMasterUser,
                // including the empty-item fallback for a missing document or a failed read.
                getMeUserRef().get()
                    .addOnCompleteListener(object : OnCompleteListener<DocumentSnapshot> {
                        override fun onComplete(task: Task<DocumentSnapshot>) {
                            val userId = AppSettings.getInstance().userId
                            if (task.isSuccessful && task.result.exists()) {
                                try {
                                    val item =
                                        task.result.toObject(CTMEDBCopierUserItem::class.java)
                                    val itemMapped = toMeCopierUserItem(item, userId)
                                    if (itemMapped != null) continuation.resume(
                                        Resource.Success(
                                            itemMapped
                                        )
                                    )
                                    else continuation.resume(Resource.Success(CTMECopierUserItem(userId)))
                                } catch (e: Exception) {
                                    continuation.resume(Resource.Failure(GenericError()))
                                }
                            } else {
                                continuation.resume(Resource.Success(CTMECopierUserItem(userId)))
                            }
                        }
                    })
            } catch (e: Exception) {
                continuation.resume(Resource.Failure(GenericError()))
            }
        }

    suspend fun fetchMeCopierUser(): Resource<CTMECopierUserItem> {
        // ME and SG use a different gate from Bk: Failure when the area is disabled or when it is
        // not enabled. The query runs only when isMeDisabled is false and isMeEnabled is true.
        return if (AppSettings.getInstance().isMeDisabled || !AppSettings.getInstance().isMeEnabled)
            Resource.Failure(GenericError())
        else queryMeCopierUser()
    }

    fun toMeCopierUserItem(item: CTMEDBCopierUserItem?, userId: String): CTMECopierUserItem? {
        // Null input stays null; otherwise a new item for userId is loaded from the DB model.
        return item?.let { CTMECopierUserItem(userId).loadFromDb(it) }
    }

    suspend fun querySgCopierUser(): Resource<CTSGCopierUserItem> =
        suspendCoroutine { continuation ->
            // Retrieve Copier user
            try {
                // Same read-and-fallback flow as the ME query, run against the current user's SG
                // copier document.
                getSgUserRef()
                    .get()
                    .addOnCompleteListener(object : OnCompleteListener<DocumentSnapshot> {
                        override fun onComplete(task: Task<DocumentSnapshot>) {
                            val userId = AppSettings.getInstance().userId
                            if (task.isSuccessful && task.result.exists()) {
                                try {
                                    val item = task.result.toObject(CTSGDBCopierUserItem::class.java)
                                    val itemMapped = toSgCopierUserItem(item, userId)
                                    if (itemMapped != null) continuation.resume(
                                        Resource.Success(
                                            itemMapped
                                        )
                                    )
                                    else continuation.resume(Resource.Success(CTSGCopierUserItem(userId)))
                                } catch (e: Exception) {
                                    continuation.resume(Resource.Failure(GenericError()))
                                }
                            } else {
                                continuation.resume(Resource.Success(CTSGCopierUserItem(userId)))
                            }
                        }
                    })
            } catch (e: Exception) {
                continuation.resume(Resource.Failure(GenericError()))
            }

        }

    suspend fun fetchSgCopierUser(): Resource<CTSGCopierUserItem> {
        return if (AppSettings.getInstance().isSgDisabled || !AppSettings.getInstance().isSgEnabled)
            Resource.Failure(GenericError())
        else querySgCopierUser()
    }

    suspend fun fetchSgCopierLink(
        telId: String,
        channelId: String,
        isVirtual: Boolean
    ): Resource<CTSGCopierLinkItem?> {
        // Same SG gate as fetchSgCopierUser. The nullable result type carries the no-link case as
        // Success(null).
        return if (AppSettings.getInstance().isSgDisabled || !AppSettings.getInstance().isSgEnabled)
            Resource.Failure(GenericError())
        else querySgCopierLink(telId, channelId, isVirtual)
    }

    suspend fun querySgCopierLink(
        telId: String,
        channelId: String,
        isVirtual: Boolean
    ): Resource<CTSGCopierLinkItem?> = suspendCoroutine { continuation ->
        // Retrieve Sg Copier link
        try {
            // Unlike the user reads, the link document is addressed by an explicit tel id, channel
            // id and virtual flag instead of the current user id.
            getSgLinkRef(telId, channelId, isVirtual)
                .get()
                .addOnCompleteListener(object : OnCompleteListener<DocumentSnapshot> {
                    override fun onComplete(task: Task<DocumentSnapshot>) {
                        try {
                            if (task.isSuccessful && task.result.exists()) {
                                val item = task.result.toObject(CTSGDBCopierLinkItem::class.java)
                                val itemMapped = toSgCopierLinkItem(item, telId, channelId, isVirtual)
                                if (itemMapped != null) continuation.resume(
                                    Resource.Success(
                                        itemMapped
                                    )
                                )
                                else continuation.resume(Resource.Success(null))
                            } else {
                                // No link is a normal outcome here: a missing document or a failed
                                // read resumes with Success(null), so callers must check for null
                                // rather than for Failure.
                                continuation.resume(Resource.Success(null))
                            }
                        } catch (e: Exception) {
                            // The Crashlytics keys are set only when MarketFormatUtils.hasText
                            // accepts the id, and they are set before the exception is recorded so
                            // the report carries them.
                            if (MarketFormatUtils.hasText(telId)) {
                                FirebaseCrashlytics.getInstance().setCustomKey("telId", telId)
                            }
                            if (MarketFormatUtils.hasText(channelId)) {
                                FirebaseCrashlytics.getInstance().setCustomKey("channelId", channelId)
                            }
                            FirebaseCrashlytics.getInstance().recordException(e)
                            continuation.resume(Resource.Failure(GenericError()))
                        }
                    }
                })
        } catch (e: Exception) {
            // The outer catch logs the same keys for exceptions thrown while building the
            // reference or starting get(), so both failure points report alike.
            if (MarketFormatUtils.hasText(telId)) {
                FirebaseCrashlytics.getInstance().setCustomKey("telId", telId)
            }
            if (MarketFormatUtils.hasText(channelId)) {
                FirebaseCrashlytics.getInstance().setCustomKey("channelId", channelId)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    fun toSgCopierUserItem(item: CTSGDBCopierUserItem?, userId: String): CTSGCopierUserItem? {
        // Returns null for null input; otherwise loadFrom fills a new item keyed by userId.
        return item?.let { CTSGCopierUserItem(userId).loadFrom(item) }
    }

    fun toSgCopierLinkItem(
        item: CTSGDBCopierLinkItem?,
        telId: String,
        channelId: String,
        isVirtual: Boolean
    ): CTSGCopierLinkItem? {
        return item?.let {
            // loadFrom receives the DB model plus the tel id, channel id and virtual flag that
            // were used to address the document.
            CTSGCopierLinkItem().loadFrom(
                it,
                telId,
                channelId,
                isVirtual
            )
        }
    }

    //
    // WRITE
    //

    suspend fun resetBkCopierUserInfo(resetParams: CTResetUserInfoRequest): Resource<KTEmptyResponse> {
        // Two checks run before writing: the Bk gate, then hasBkAccess. If either fails, this
        // returns Failure and nothing is written.
        return if (AppSettings.getInstance().isBkDisabled || AppSettings.getInstance().isBkRestricted)
            Resource.Failure(GenericError())
        else if (!AppSettings.getInstance().hasBkAccess())
            Resource.Failure(GenericError())
        else writeBkCopierUserReset(resetParams)
    }

    suspend fun writeBkCopierUserReset(resetParams: CTResetUserInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getBkUserRef()
            // Reset payload for one copier entry. positions becomes an empty map, while exStats
            // and ftStats are removed via FieldValue.delete(), which Firestore accepts only in
            // updates or merged sets such as the one below.
            val keyValuePairs: HashMap<String, Any> = hashMapOf(
                "positions" to emptyMap<String, Any>(),
                "exStats" to FieldValue.delete(),
                "ftStats" to FieldValue.delete()
            )

            val reqMap = HashMap<String, Any>()
            // The payload is nested under the copier's info key, so the merge touches only that
            // entry inside copierUsers. For example, key k1 gives {copierUsers: {k1: {positions:
            // {}, ...}}}.
            reqMap[resetParams.infoItem.key] = keyValuePairs

            // Both branches must send the same nested shape. The queued helper receives reqMap
            // together with the string copierUsers, while the direct branch builds docData itself.
            if (queueWrites) {
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    reqMap,
                    "resetCTBkMasterUserItemFromCFDB",
                    "copierUsers"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["copierUsers"] = reqMap
                // The merge keeps every other field of the document and every other copier entry.
                // The coroutine stays suspended until the success or failure listener fires, once
                // the backend accepts or rejects the write.
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun resetBkMasterInfo(resetParams: CTResetUserInfoRequest): Resource<KTEmptyResponse> {
        // Unlike the copier reset, the master reset checks only the Bk gate and not hasBkAccess.
        return if (AppSettings.getInstance().isBkDisabled || AppSettings.getInstance().isBkRestricted)
            Resource.Failure(GenericError())
        else writeBkMasterReset(resetParams)
    }

    suspend fun writeBkMasterReset(resetParams: CTResetUserInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getBkUserRef()

            // Same reset payload as the copier reset, but written directly as masterInfo rather
            // than under a copier key.
            val positionsReset: HashMap<String, Any> = hashMapOf(
                "positions" to emptyMap<String, Any>(),
                "exStats" to FieldValue.delete(),
                "ftStats" to FieldValue.delete()
            )

            if (queueWrites) {
                // The helper receives two value-and-string pairs: positionsReset with masterInfo,
                // and an empty map with masterOrders. These match the two keys the direct branch
                // sets.
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    positionsReset,
                    "resetCTBkMasterUserItemFromCFDB",
                    "masterInfo",
                    emptyMap<String, Any>(),
                    "masterOrders"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["masterInfo"] = positionsReset
                // masterOrders is set to an empty map in the same merged set, so both fields
                // change in a single write.
                docData["masterOrders"] = emptyMap<String, Any>()
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun resetMeCopierInfo(resetParams: CTMEResetCopierInfoRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isMeDisabled || !AppSettings.getInstance().isMeEnabled)
            Resource.Failure(GenericError())
        else writeMeCopierReset(resetParams)
    }

    suspend fun writeMeCopierReset(resetParams: CTMEResetCopierInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getMeUserRef()
            val reqMap = HashMap<String, Any>()
            // The reset payload comes from the request's own toRequestParams. It is stored under
            // the request's info item key inside copierUsers of the user's ME document.
            reqMap[resetParams.getInfoItem().key] = resetParams.toRequestParams()

            if (queueWrites) {
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    reqMap,
                    "resetCTMECopierUserInfoFromCFDB",
                    "copierUsers"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["copierUsers"] = reqMap
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun resetSgCopierInfo(resetParams: CTSGResetCopierInfoRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isSgDisabled || !AppSettings.getInstance().isSgEnabled)
            Resource.Failure(GenericError())
        else writeSgCopierReset(resetParams)
    }

    suspend fun writeSgCopierReset(resetParams: CTSGResetCopierInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getSgUserRef()
            val reqMap = HashMap<String, Any>()
            // For SG, the stored value is the request's encrypt property, placed under the info
            // item key; this class neither builds nor inspects it.
            reqMap[resetParams.infoItem.key] = resetParams.encrypt

            if (queueWrites) {
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    reqMap,
                    "resetCTSGCopierUserInfoFromCFDB",
                    "copierUsers"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["copierUsers"] = reqMap
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    fun enqueueWrite(item: CfbdWriteHelper) {
        // Appends to the tail. The write then runs either inline below or on a later timer tick.
        pendingWrites.add(item)

        // Drains inline only when this item is alone in the queue and more than intervalMillis has
        // passed since the last run. With lastRunMillis at 1000, an enqueue at 1200 (gap 200) runs
        // now, while one at 1100 (gap 100) waits for the timer; an inline run happens on the
        // caller's thread.
        if (pendingWrites.size == 1 && (System.currentTimeMillis() - lastRunMillis > intervalMillis)) {
            processNextWrite()
        }
    }

    suspend fun deleteBkCopierUserInfo(resetParams: CTDeleteUserInfoRequest): Resource<KTEmptyResponse> {
        // Same two-step check as resetBkCopierUserInfo: the Bk gate, then hasBkAccess.
        return if (AppSettings.getInstance().isBkDisabled || AppSettings.getInstance().isBkRestricted)
            Resource.Failure(GenericError())
        else if (!AppSettings.getInstance().hasBkAccess())
            Resource.Failure(GenericError())
        else writeBkCopierUserDelete(resetParams)
    }

    suspend fun updateBkCopierUserInfo(resetParams: CTUpdateUserInfoRequest): Resource<KTEmptyResponse> {
        // Only the Bk gate is checked here; the hasBkAccess check for updates happens inside
        // writeBkCopierUserUpdate.
        return if (AppSettings.getInstance().isBkDisabled || AppSettings.getInstance().isBkRestricted)
            Resource.Failure(GenericError())
        else writeBkCopierUserUpdate(resetParams)
    }

    suspend fun writeBkCopierUserUpdate(updateParams: CTUpdateUserInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            if (!AppSettings.getInstance().hasBkAccess()) {
                // Without Bk access, the continuation resumes with Failure before any reference is
                // built.
                continuation.resume(Resource.Failure(GenericError()))
            } else {
                val ref = getBkUserRef()

                val reqMap = HashMap<String, Any>()
                // buildRequestMap(true) produces the copier's fields, stored under its info key
                // inside copierUsers. The merged set changes only the fields present in that map.
                reqMap[updateParams.infoItem.key] = updateParams.buildRequestMap(true)

                if (queueWrites) {
                    val dbItem = CfbdWriteHelper(
                        ref,
                        WriteOperation.MERGE,
                        reqMap,
                        "updateCTBkCopierUserInfoToCFDB",
                        "copierUsers"
                    )
                    enqueueWrite(dbItem)

                    // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                } else {
                    val docData: MutableMap<String, Any> = HashMap()
                    docData["copierUsers"] = reqMap
                    ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                        continuation.resume(Resource.Success(KTEmptyResponse()))
                    }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
                }
            }
        }

    suspend fun writeBkCopierUserDelete(deleteParams: CTDeleteUserInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getBkUserRef()

            val reqMap = HashMap<String, Any>()
            // Deleting one copier removes only its entry under copierUsers, via
            // FieldValue.delete(), leaving the document and the other copiers in place.
            reqMap[deleteParams.getInfoItem().key] = FieldValue.delete()

            if (queueWrites) {
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    reqMap,
                    "deleteCTBkCopierUserInfoFromCFDB",
                    "copierUsers"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["copierUsers"] = reqMap
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun updateBkCopierOrders(updateParams: CTUpdateCopierOrdersRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isBkDisabled || AppSettings.getInstance().isBkRestricted)
            Resource.Failure(GenericError())
        else writeBkCopierOrders(updateParams)
    }

    suspend fun writeBkCopierOrders(updateParams: CTUpdateCopierOrdersRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getBkCopierOrdersRef(updateParams.masterOrderId)

            // Maps each order id to its encoded value; map is used only for the side effect of
            // filling ordersReq.
            val ordersReq = HashMap<String, Any>()
            // Entries are keyed by the order id. If two orders share an id, the later one in the
            // list wins.
            updateParams.orders.map {
                ordersReq[it.id] = it.orderCodified
            }

            // Unix time in whole seconds. For example, currentTimeMillis 123456789 divided by 1000
            // gives 123456, because Long division drops the remainder.
            val lastChecked = System.currentTimeMillis().div(1000)
            if (queueWrites) {
                // The helper receives the orders map with the string orders, and lastChecked with
                // the string lastChecked, mirroring the two keys of the direct branch.
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    ordersReq,
                    "updateCTBkCopierOrdersToCFDB",
                    "orders",
                    lastChecked,
                    "lastChecked"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                // Both keys land in the copierOrders document for masterOrderId under the current
                // user's master document. Orders already stored in the orders map but absent from
                // this request are kept by the merge.
                val docData: MutableMap<String, Any> = HashMap()
                docData["orders"] = ordersReq
                docData["lastChecked"] = lastChecked
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun deleteBkMasterUserInfo(deleteParams: CTDeleteUserInfoRequest): Resource<KTEmptyResponse> {
        // The master delete, like the master info update below, checks only the Bk gate.
        return if (AppSettings.getInstance().isBkDisabled || AppSettings.getInstance().isBkRestricted)
            Resource.Failure(GenericError())
        else writeBkMasterDelete(deleteParams)
    }

    suspend fun writeBkMasterDelete(deleteParams: CTDeleteUserInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getBkUserRef()

            // The queued path enqueues two helpers for the same document, one with the string
            // masterInfo and one with masterOrders, each with an empty map. It resumes only after
            // both are queued.
            if (queueWrites) {
                var dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    emptyMap<String, Any>(),
                    "deleteCTBkMasterUserItemFromCFDB",
                    "masterInfo"
                )
                enqueueWrite(dbItem)

                dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    emptyMap<String, Any>(),
                    "deleteCTBkMasterUserItemFromCFDB",
                    "masterOrders"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                // Clears the master by setting masterInfo and masterOrders to empty maps in one
                // merged set, rather than removing them with FieldValue.delete() as the copier
                // delete does.
                docData["masterInfo"] = emptyMap<String, Any>()
                docData["masterOrders"] = emptyMap<String, Any>()
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun updateBkMasterInfo(updateParams: CTUpdateUserInfoRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isBkDisabled || AppSettings.getInstance().isBkRestricted)
            Resource.Failure(GenericError())
        else writeBkMasterInfo(updateParams)
    }

    suspend fun writeBkMasterInfo(updateParams: CTUpdateUserInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getBkUserRef()

            // buildRequestMap(true) is called once per branch, and its result becomes the whole
            // masterInfo value, merged with what is already stored.
            if (queueWrites) {
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    updateParams.buildRequestMap(true),
                    "updateCTBkMasterInfoToCFDB",
                    "masterInfo"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["masterInfo"] = updateParams.buildRequestMap(true)
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun deleteMeCopierInfo(deleteParams: CTMEDeleteCopierInfoRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isMeDisabled || !AppSettings.getInstance().isMeEnabled)
            Resource.Failure(GenericError())
        else writeMeCopierDelete(deleteParams)
    }

    suspend fun writeMeCopierDelete(deleteParams: CTMEDeleteCopierInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getMeUserRef()

            val reqMap = HashMap<String, Any>()
            // Removes only this copier's entry from copierUsers in the current user's ME document.
            reqMap[deleteParams.infoItem.key] = FieldValue.delete()

            if (queueWrites) {
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    reqMap,
                    "deleteCTMECopierUserInfoFromCFDB",
                    "copierUsers"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["copierUsers"] = reqMap
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun updateMeCopierInfo(updateParams: CTMEUpdateCopierInfoRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isMeDisabled || !AppSettings.getInstance().isMeEnabled)
            Resource.Failure(GenericError())
        else writeMeCopierUpdate(updateParams)
    }

    suspend fun writeMeCopierUpdate(updateParams: CTMEUpdateCopierInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getMeUserRef()

            val reqMap = HashMap<String, Any>()
            // ME updates store buildRequestMap(), called with no argument unlike the Bk variant,
            // under the copier's info key in copierUsers.
            reqMap[updateParams.infoItem.key] = updateParams.buildRequestMap()

            if (queueWrites) {
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    reqMap,
                    "updateCTMECopierInfoToCFDB",
                    "copierUsers"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["copierUsers"] = reqMap
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    /**
     * SG gate, then a direct delete; link writes never go through the queue.
     */
    suspend fun deleteSgCopierLink(deleteParams: CTSGDeleteCopierLinkRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isSgDisabled || !AppSettings.getInstance().isSgEnabled)
            Resource.Failure(GenericError())
        else writeSgLinkDelete(deleteParams)
    }

    suspend fun writeSgLinkDelete(deleteParams: CTSGDeleteCopierLinkRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getSgLinkRef(
                deleteParams.linkItem.telId,
                deleteParams.linkItem.channelId,
                deleteParams.linkItem.isVirtual()
            )
            // delete() removes the whole link document at links/copiers/{channelId}/{virtual or
            // real}/{telId}. In Firestore, deleting a document that does not exist still completes
            // successfully.
            ref.delete()
                .addOnSuccessListener { continuation.resume(Resource.Success(KTEmptyResponse())) }
                .addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
        }

    suspend fun deleteSgCopierInfo(deleteParams: CTSGDeleteCopierInfoRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isSgDisabled || !AppSettings.getInstance().isSgEnabled)
            Resource.Failure(GenericError())
        else writeSgCopierDelete(deleteParams)
    }

    suspend fun writeSgCopierDelete(deleteParams: CTSGDeleteCopierInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getSgUserRef()

            val reqMap = HashMap<String, Any>()
            // Same delete pattern as the ME copier, applied to the current user's SG document.
            reqMap[deleteParams.infoItem.key] = FieldValue.delete()

            if (queueWrites) {
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    reqMap,
                    "deleteCTSGCopierUserInfoFromCFDB",
                    "copierUsers"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["copierUsers"] = reqMap
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun updateSgChannelMembership(updateParams: CTSGUpdateCopierChannelMembershipRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isSgDisabled || !AppSettings.getInstance().isSgEnabled)
            Resource.Failure(GenericError())
        else writeSgChannelMembership(updateParams)
    }

    suspend fun writeSgChannelMembership(updateParams: CTSGUpdateCopierChannelMembershipRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getSgUserRef()

            val reqMap = HashMap<String, Any>()
            // Membership updates store the result of the request's encrypt() under its info key.
            // Here encrypt is a call, whereas it is a property in the SG reset and link requests.
            reqMap[updateParams.infoItem.key] = updateParams.encrypt()

            if (queueWrites) {
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    reqMap,
                    "updateCTSGCopierChannelMembershipToCFDB",
                    "copierUsers"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["copierUsers"] = reqMap
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun updateSgCopierInfo(updateParams: CTSGUpdateCopierInfoRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isSgDisabled || !AppSettings.getInstance().isSgEnabled)
            Resource.Failure(GenericError())
        else writeSgCopierInfo(updateParams)
    }

    suspend fun writeSgCopierInfo(updateParams: CTSGUpdateCopierInfoRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getSgUserRef()

            val reqMap = HashMap<String, Any>()
            // SG info update: the output of buildRequestMap() goes under the info key inside
            // copierUsers and is merged into the current user's SG document.
            reqMap[updateParams.infoItem.key] = updateParams.buildRequestMap()

            if (queueWrites) {
                val dbItem = CfbdWriteHelper(
                    ref,
                    WriteOperation.MERGE,
                    reqMap,
                    "updateCTSGCopierInfoToCFDB",
                    "copierUsers"
                )
                enqueueWrite(dbItem)

                // The callback is called as soon as the write is enqueued (Doesn't wait for the real write to be executed)
                continuation.resume(Resource.Success(KTEmptyResponse()))
            } else {
                val docData: MutableMap<String, Any> = HashMap()
                docData["copierUsers"] = reqMap
                ref.set(docData, SetOptions.merge()).addOnSuccessListener {
                    continuation.resume(Resource.Success(KTEmptyResponse()))
                }.addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
            }
        }

    suspend fun updateSgCopierLink(updateParams: CTSGUpdateCopierLinkRequest): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isSgDisabled || !AppSettings.getInstance().isSgEnabled)
            Resource.Failure(GenericError())
        else writeSgCopierLink(updateParams)
    }

    suspend fun writeSgCopierLink(updateParams: CTSGUpdateCopierLinkRequest): Resource<KTEmptyResponse> =
        suspendCoroutine { continuation ->
            val ref = getSgLinkRef(
                updateParams.linkItem.telId,
                updateParams.linkItem.channelId,
                updateParams.linkItem.isVirtual()
            )

            // The encrypt value is passed straight to set() with merge, so it must be something
            // Firestore can serialise as a document. The write is never queued, so Success here
            // means the backend accepted it.
            ref.set(updateParams.encrypt, SetOptions.merge())
                .addOnSuccessListener { continuation.resume(Resource.Success(KTEmptyResponse())) }
                .addOnFailureListener { continuation.resume(Resource.Failure(GenericError())) }
        }
}
