/*
 * Stores and reads scalping trading sessions in Cloud Firestore for the current user and account.
 * Each session has a full detail document, each account has one compact "lite" document per state
 * whose sessions map is keyed by session id, and a sessionsInfo document holds profit totals.
 * Public suspend methods check the database-access flags, convert between domain and DB models,
 * then either enqueue a CfbdWriteHelper or call Firestore directly, bridging the callbacks to
 * coroutines with suspendCoroutine. A timer drains the shared pendingOperations queue under the
 * object lock, and a snapshot listener on the lite open document notifies registered
 * SessionsChangeListener objects.
 */
package app.scalping.db

import android.util.Log
import app.core.AppSettings
import app.db.CfbdWriteHelper
import app.db.WriteOperation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBLiteClosedSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only code inside the module can construct it. Each instance applies Firestore settings, may
 * attach the snapshot listener, and always starts its own queue timer thread, so every instance
 * drains its own separate queue.
 */
class ScalpingDatabaseRepository internal constructor() {
    private val logTag: String = "ScDatabaseRepository"
    /**
     * Shared default Firestore instance; init applies default settings to it before any reference
     * is built from it.
     */
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Callbacks told about changes to the lite open document; addListener keeps each callback at
     * most once.
     */
    private val listeners: ArrayList<SessionsChangeListener> = ArrayList()
    /**
     * Holds the registration made by startSessionsListener; stays null when the setting is off,
     * the user id is blank or attaching throws.
     */
    private var sessionsListener: ListenerRegistration? = null
    /**
     * Set by the first snapshot callback, so the initial state delivered on attach does not notify
     * listeners; it belongs to the repository as a whole, not to one registration.
     */
    private var firstSnapshotSeen = false
    // writes go through the throttled queue instead of straight to Firestore
    private var queueWrites: Boolean = true
    /**
     * Time of the last processQueue call that found work. Because it starts at zero, the first
     * write enqueued into an empty queue runs at once.
     */
    private var lastQueueRunMillis: Long = 0
    /**
     * Period of the queue timer and the minimum gap for an immediate run from enqueueOperation.
     * With one write executed per run, a backlog drains at roughly one write every 150 ms.
     */
    private val queueIntervalMillis: Long = 150
    /**
     * FIFO of writes waiting to run; it is read and changed only inside the synchronized methods
     * enqueueOperation, processQueue and flushQueue.
     */
    private val pendingOperations: Queue<CfbdWriteHelper> = LinkedList()

    /**
     * Gets no payload, so an implementation that needs the new data must fetch the lite open
     * sessions again.
     */
    interface SessionsChangeListener {
        fun onSessionsChanged()
    }

    /**
     * Settings are applied before anything else uses db. The listener starts only when the app
     * setting enables it, but the queue timer starts in every case.
     */
    init {
        val settings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder()
            .build()
        this.db.setFirestoreSettings(settings)
        if (AppSettings.getInstance().isSessionsListenerEnabled())
            this.startSessionsListener()
        this.startQueueTimer()
    }

    /**
     * Receives the repository as r and changes state through it; here r is always this. Snapshots
     * that carry an error are dropped without any notice. After the first snapshot, listeners run
     * only when the document exists and has no pending local writes. A write made on this device
     * is reported first with pending writes, so it does not notify; a deleted document does not
     * notify either.
     */
    private fun onSessionsSnapshot(
        r: ScalpingDatabaseRepository,
        s: DocumentSnapshot?,
        e: FirebaseFirestoreException?
    ) {
        if (e == null) {
            // the first snapshot only reflects the current state, not a change
            if (!r.firstSnapshotSeen) {
                r.firstSnapshotSeen = true
                return
            }
            if (s != null && s.exists() && !s.metadata.hasPendingWrites()) {
                // onSessionsChanged must not call addListener or removeListener, because this loop
                // is iterating the same ArrayList.
                for (l in r.listeners) {
                    l.onSessionsChanged()
                }
            }
        }
    }

    /**
     * Passes the converter a pair-info lookup from OrdersRepository and the current fiat info. If
     * items is null, or the conversion yields null, the result is an empty
     * SCLiteClosedSessionsItem instead.
     */
    fun toLiteClosedSessions(items: SCDBLiteClosedSessionsItem?): SCLiteClosedSessionsItem {
        val output = SCLiteClosedSessionsItem()
        // Read once, so every converted item uses the same fiat code, symbol and rate.
        val fias = this.userFiatInfo
        return items?.toSCLiteSessionItems({ symbol, tradingMode ->
            OrdersRepository.getInstance().getPairInfo(symbol, tradingMode)
        }, fias) ?: output
    }

    /**
     * Wraps the DB model constructor; writeClosedSessionDetail uses it before a set or a queued
     * INSERT.
     */
    fun toDbClosedSession(item: SCClosedSessionItem): SCDBClosedSessionItem {
        return SCDBClosedSessionItem(item)
    }

    fun toDbLiteClosedSessions(items: SCLiteClosedSessionsItem): SCDBLiteClosedSessionsItem {
        return SCDBLiteClosedSessionsItem(items)
    }

    fun toDbLiteOpenSessions(items: SCLiteOpenSessionsItem): SCDBLiteOpenSessionsItem {
        return SCDBLiteOpenSessionsItem(items)
    }

    /**
     * Same as toLiteClosedSessions but without fiat info. A null input gives an empty container.
     */
    fun toLiteOpenSessions(items: SCDBLiteOpenSessionsItem?): SCLiteOpenSessionsItem {
        val output = SCLiteOpenSessionsItem()
        return items?.toSCLiteSessionItems({ symbol, tradingMode ->
            OrdersRepository.getInstance().getPairInfo(symbol, tradingMode)
        })
            ?: output
    }

    /**
     * Returns null for a null item, or when OrdersRepository reports no pair info for the item's
     * symbol and parsed trading mode. Sessions on unknown pairs therefore read as missing, and
     * fetchOpenSession turns that null into a Failure.
     */
    fun toOpenSession(item: SCDBOpenSessionItem?): SCOpenSessionItem? {
        return if (item != null)
            if (OrdersRepository.getInstance().hasPairInfo(item.sy, item.parseTradingModeFromDB(item.tm)) == false) null
                else item.toSCSessionItem(
                    OrdersRepository.getInstance().getPairInfo(
                        item.sy,
                        item.parseTradingModeFromDB(item.tm)
                    )
                )
            else null
    }

    fun toDbOpenSession(item: SCOpenSessionItem): SCDBOpenSessionItem {
        return SCDBOpenSessionItem(item)
    }

    /**
     * Mirrors toOpenSession for closed sessions: a null item or an unknown pair gives null, which
     * fetchClosedSession reports as Failure.
     */
    fun toClosedSession(item: SCDBClosedSessionItem?): SCClosedSessionItem? {
        return if (item != null)
            if (OrdersRepository.getInstance().hasPairInfo(item.sy, item.parseTradingModeFromDB(item.tm)) == false) null
                else item.toSCSessionItem(
                    OrdersRepository.getInstance().getPairInfo(
                        item.sy,
                        item.parseTradingModeFromDB(item.tm)
                    )
                )
            else null
    }

    /**
     * Recomputed on every read from AppSettings and CurrenciesRepository, so it reflects a fiat
     * change made since the last access. Both the symbol and the rate are looked up by the same
     * fiat code.
     */
    val userFiatInfo: KTUserFiatInfo
        get() {
            val userFiatCode: String  = AppSettings.getInstance().getFiatName()
            val userFiatSymbol = AppSettings.getInstance().getFiatSymbol(userFiatCode)
            val userFiatRate = CurrenciesRepository.getInstance().getFiatRate(userFiatCode)
            return KTUserFiatInfo(userFiatCode, userFiatSymbol, userFiatRate)
        }

    /**
     * Adds value to the overall total and to the total for the mode. ERROR_CODE_5001 can come back
     * only from the direct path, where incrementTotalProfit maps NOT_FOUND to it when sessionsInfo
     * does not exist yet. With queueWrites on, incrementTotalProfit resumes with Success right
     * after enqueuing, so the fallback below never runs from the queued path.
     */
    suspend fun updateTotalProfit(value: Double, tradingMode: String): Resource<KTEmptyResponse> {
        return if (AppSettings.getInstance().isDatabaseAccessBlocked() || AppSettings.getInstance().isDatabaseAccessDisabled()) {
            Resource.Failure(GenericError())
        }
        else {
            val res = this.incrementTotalProfit(value, tradingMode)
            // an increment failing with ERROR_CODE_5001 falls back to writing the totals directly
            if (res is Resource.Failure && res.genericError.errorCode == "ERROR_CODE_5001") {
                // Example: sessionsInfo is missing, value is 4.0 and the mode is "SPOT". The
                // update fails with NOT_FOUND, which becomes 5001, and set then writes
                // {totalProfitUSDT: 4.0, totalProfitSpotUSDT: 4.0}.
                this.setTotalProfit(value, tradingMode)
            }
            Resource.Success(KTEmptyResponse())
            }
        }

    /**
     * Uses two FieldValue.increment operations, so increments from several clients add up on the
     * server instead of overwriting each other. Any tradingMode other than exactly "FUTURES"
     * counts as spot. Example: value -2.5 with "FUTURES" lowers both totalProfitUSDT and
     * totalProfitFuturesUSDT by 2.5.
     */
    suspend fun incrementTotalProfit(value: Double, tradingMode: String): Resource<KTEmptyResponse> {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            // Because of the "ac" prefix, accountId is never blank, so only a null or blank userId
            // can reach the Failure branch.
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            val key = if (tradingMode == "FUTURES") "totalProfitFuturesUSDT" else "totalProfitSpotUSDT"
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val detailRef = getSessionsInfoRef(userId, accountId)
                // In queue mode the caller gets Success as soon as the write is enqueued. Anything
                // that later goes wrong in CfbdWriteHelper.execute is not reported back through
                // this method.
                if (queueWrites) {
                    // Queued as WriteOperation.INCREMENT. processQueue never lets an INCREMENT
                    // supersede anything, so each queued increment on sessionsInfo runs unless a
                    // later INSERT or DELETE on the same path is queued.
                    val cfr = CfbdWriteHelper(
                        detailRef,
                        WriteOperation.INCREMENT,
                        value,
                        "",
                        "totalProfitUSDT",
                        value,
                        key
                    )
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(KTEmptyResponse()))
                } else {
                    // Unlike set, update fails when the document does not exist; the failure
                    // listener below maps that NOT_FOUND case to ERROR_CODE_5001 so
                    // updateTotalProfit can create the document.
                    detailRef.update(
                        "totalProfitUSDT", FieldValue.increment(value),
                        key, FieldValue.increment(value)
                    )
                        .addOnSuccessListener {
                            cont.resume(Resource.Success(KTEmptyResponse()))
                        }
                        .addOnFailureListener(object : OnFailureListener {
                            override fun onFailure(e: Exception) {
                                cont.resume(Resource.Failure(if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.NOT_FOUND) GenericError("ERROR_CODE_5001") else GenericError()))
                            }
                        })
                }
            } else {
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }


    /**
     * Watches the lite open sessions document of the current user and account. The path is fixed
     * when the listener is attached, so a later change of user, account or testnet setting is not
     * followed. Any exception while building the reference or attaching is swallowed and leaves
     * sessionsListener unchanged.
     */
    fun startSessionsListener() {
        try {
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val detailRef = this.getLiteOpenRef(userId, accountId)
                sessionsListener = detailRef.addSnapshotListener { s: DocumentSnapshot?, e: FirebaseFirestoreException? ->
                    this.onSessionsSnapshot(
                        this,
                        s,
                        e
                    )
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Each call creates a new java.util.Timer with its own thread. The thread calls processQueue
     * with no initial delay and then every queueIntervalMillis, measured from the start of the
     * previous run, with fixed-delay scheduling.
     */
    fun startQueueTimer() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                processQueue()
            }
        }, 0, queueIntervalMillis)
    }

    /**
     * Read from AppSettings on every access. getDbRootPath depends on it, so every reference built
     * afterwards follows the current setting.
     */
    val isTestnet: Boolean
        get() {
            return AppSettings.getInstance().isTestnet()
        }

    /**
     * Executes at most one write per call, always taking the head of the queue. Because the method
     * is synchronized, the timer thread, enqueueOperation and flushQueue never run it at the same
     * time, and the recursive call re-enters the same lock. Worked case: the queue holds [UPDATE
     * on A, INSERT on A, UPDATE on B]. The first call drops UPDATE A, since a later INSERT
     * replaces A, then recurses and executes INSERT A. The next tick executes UPDATE B.
     */
    @Synchronized
    fun processQueue() {
        if (!this.pendingOperations.isEmpty()) {
            try {
                // Stamped before the head is examined, even when the head turns out to be
                // superseded, so enqueueOperation waits a full interval after any run that found
                // work.
                lastQueueRunMillis = System.currentTimeMillis()
                // The head is removed before execute is called, so an operation whose execute
                // throws is dropped by the catch below and never retried.
                val cfr = this.pendingOperations.remove()
                // a later queued write that replaces the same whole document (a set or a delete)
                // supersedes this one; updates and increments of its fields all run, in order
                for (c in this.pendingOperations) {
                    // Matching is by the full path string, for example
                    // scalping/liteOpen/users/u1/ac7/sessions. The same session under
                    // scalpingTestnet has a different path and is never matched against it.
                    if (c.reference.path == cfr.reference.path && (c.action == WriteOperation.INSERT || c.action == WriteOperation.DELETE)) {
                        // One call may discard several superseded heads in a row before it
                        // executes a write; the recursion depth equals the number of consecutive
                        // superseded heads.
                        processQueue()
                        return
                    }
                }
                // Runs while the lock is held, so a slow execute also delays any thread calling
                // enqueueOperation.
                cfr.execute()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Returns Failure without any Firestore call when database access is blocked or disabled.
     * fetchClosedSession has no such check of its own.
     */
    suspend fun getClosedSession(id: String): Resource<SCClosedSessionItem> {
        return if (AppSettings.getInstance().isDatabaseAccessBlocked() || AppSettings.getInstance().isDatabaseAccessDisabled()) Resource.Failure(
            GenericError()
        ) else fetchClosedSession(
            id
        )
    }

    /**
     * Reads the closed detail document by id under the current user and account. Failure covers a
     * failed get, a missing document, and a session whose pair is unknown to OrdersRepository.
     * Unlike fetchLiteClosedSessions, a missing document here is a Failure, not an empty Success.
     */
    suspend fun fetchClosedSession(id: String): Resource<SCClosedSessionItem> {
        return suspendCoroutine { cont ->
            getClosedDetailRef(id).get().addOnCompleteListener { task ->
                if (task.isSuccessful && (task.result as DocumentSnapshot).exists()) {
                    val output =
                        toClosedSession((task.result as DocumentSnapshot).toObject(
                            SCDBClosedSessionItem::class.java
                        ))
                    if (output != null) {
                        cont.resume(Resource.Success(output))
                        return@addOnCompleteListener
                    }
                }
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }

    suspend fun getLiteClosedSessions(): Resource<SCLiteClosedSessionsItem> {
        return if (AppSettings.getInstance().isDatabaseAccessBlocked() || AppSettings.getInstance().isDatabaseAccessDisabled()) Resource.Failure(
            GenericError()
        ) else fetchLiteClosedSessions()
    }

    /**
     * Loads the single lite closed document. A missing document counts as having no sessions and
     * gives Success with an empty container. Only a failed get or a blank userId gives Failure.
     * Items are converted with the current fiat info through toLiteClosedSessions.
     */
    suspend fun fetchLiteClosedSessions(): Resource<SCLiteClosedSessionsItem> {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val detailRef = this.getLiteClosedRef(userId, accountId)
                detailRef.get().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        if (!(task.result as DocumentSnapshot).exists()) {
                            cont.resume(Resource.Success(SCLiteClosedSessionsItem()))
                            return@addOnCompleteListener
                        }
                        val output = toLiteClosedSessions(
                                (task.result as DocumentSnapshot).toObject(
                                    SCDBLiteClosedSessionsItem::class.java
                                )
                            )
                        if (output != null) {
                            cont.resume(Resource.Success(output))
                            return@addOnCompleteListener
                        }
                    }
                    cont.resume(Resource.Failure(GenericError()))
                }
            } else {
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * The declared type is Any?. It returns a Resource.Failure when access is blocked or disabled,
     * and otherwise whatever fetchSessionsInfo gives, a field map or null, so callers must test
     * the type before using it.
     */
    suspend fun getSessionsInfo(): Any? {
        return if (AppSettings.getInstance()
                .isDatabaseAccessBlocked() || AppSettings.getInstance().isDatabaseAccessDisabled()
        ) Resource.Failure(
            GenericError()
        ) else fetchSessionsInfo()
    }

    /**
     * Resumes with the fields of sessionsInfo as a map, such as totalProfitUSDT and the per-mode
     * totals written by incrementTotalProfit and setTotalProfit. A blank userId, a failed get and
     * a missing document all resume with null, so a null result does not tell these cases apart.
     */
    suspend fun fetchSessionsInfo(): Any? {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val detailRef = this.getSessionsInfoRef(userId, accountId)
                detailRef.get().addOnCompleteListener(object : OnCompleteListener<DocumentSnapshot?> {
                    override fun onComplete(task: Task<DocumentSnapshot?>) {
                        if (task.isSuccessful) {
                            val doc: DocumentSnapshot = task.result as DocumentSnapshot
                            if (doc != null && doc.exists()) {
                                cont.resume(doc.getData())
                                return
                            }
                        }
                        cont.resume(null)
                    }
                })
            } else {
                cont.resume(null)
            }
        }
    }

    suspend fun getLiteOpenSessions(): Resource<SCLiteOpenSessionsItem> {
        return if (AppSettings.getInstance().isDatabaseAccessBlocked() || AppSettings.getInstance().isDatabaseAccessDisabled()) Resource.Failure(
            GenericError()
        ) else fetchLiteOpenSessions()
    }

    /**
     * Same flow as fetchLiteClosedSessions, applied to the lite open document and converted
     * without fiat info. A missing document gives an empty Success.
     */
    suspend fun fetchLiteOpenSessions(): Resource<SCLiteOpenSessionsItem> {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val detailRef = this.getLiteOpenRef(userId, accountId)
                detailRef.get().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        if (!(task.result as DocumentSnapshot).exists()) {
                            cont.resume(Resource.Success(SCLiteOpenSessionsItem()))
                            return@addOnCompleteListener
                        }
                        val output = toLiteOpenSessions(
                            (task.result as DocumentSnapshot).toObject(
                                SCDBLiteOpenSessionsItem::class.java
                            )
                        )
                        if (output != null) {
                            cont.resume(Resource.Success(output))
                            return@addOnCompleteListener
                        }
                    }
                    cont.resume(Resource.Failure(GenericError()))
                }
            } else {
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }

    suspend fun getOpenSession(sessionId: String): Resource<SCOpenSessionItem> {
        return if (AppSettings.getInstance().isDatabaseAccessBlocked() || AppSettings.getInstance().isDatabaseAccessDisabled()) Resource.Failure(
            GenericError()
        ) else fetchOpenSession(
            sessionId
        )
    }

    /**
     * Reads the open detail document by id. It returns Failure for a failed get, a missing
     * document, or a pair that OrdersRepository does not know.
     */
    suspend fun fetchOpenSession(id: String): Resource<SCOpenSessionItem> {
        return suspendCoroutine { cont ->
            getOpenDetailRef(id).get().addOnCompleteListener { task ->
                if (task.isSuccessful && (task.result as DocumentSnapshot).exists()) {
                    val output =
                        toOpenSession((task.result as DocumentSnapshot).toObject(
                            SCDBOpenSessionItem::class.java
                        ))
                    if (output != null) {
                        cont.resume(Resource.Success(output))
                        return@addOnCompleteListener
                    }
                }
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * Removes the callback if it is registered and ignores unknown callbacks. Matching uses the
     * listener's equals.
     */
    fun removeListener(callback: SessionsChangeListener) {
        if (this.listeners.contains(callback)) {
            this.listeners.remove(callback)
        }
    }

    /**
     * Writes the detail document first and adds the lite summary only after that step returns
     * Success, so this method never adds a lite entry when the detail write failed. The lite
     * update's own result is ignored and the caller gets the detail result. In queue mode both
     * writes are enqueued in this order and run in that order.
     */
    suspend fun saveClosedSession(item: SCClosedSessionItem): Resource<SCClosedSessionItem> {
        if (AppSettings.getInstance().isDatabaseAccessBlocked() || AppSettings.getInstance().isDatabaseAccessDisabled()) {
            return Resource.Failure(GenericError())
        }
        val res = this.writeClosedSessionDetail(item)
        if (res is Resource.Success) {
            val los = SCLiteClosedSessionItem().copyFromClosed(item)
            this.updateLiteClosedSession(los)
        }
        return res
    }

    /**
     * Stores the full closed session under its id and replaces the whole document. The direct path
     * uses set; in the queue it is an INSERT, which in processQueue supersedes earlier queued
     * writes to the same document.
     */
    suspend fun writeClosedSessionDetail(item: SCClosedSessionItem): Resource<SCClosedSessionItem> {
        return suspendCoroutine { cont ->
            val dbItem = this.toDbClosedSession(item)
            val id = item.id
            if (dbItem != null && id != null) {
                val detailRef = this.getClosedDetailRef(id)
                if (queueWrites) {
                    val cfr = CfbdWriteHelper(detailRef, WriteOperation.INSERT, dbItem)
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(item))
                } else {
                    val t = detailRef.set(dbItem)
                    t.addOnSuccessListener {
                            cont.resume(Resource.Success(item))
                        }
                            .addOnFailureListener {
                                cont.resume(Resource.Failure(GenericError()))
                            }
                }
            }
        }
    }

    /**
     * Sets a single entry of the sessions map in the lite closed document through a dotted field
     * path, leaving the other entries untouched. Example: lo.id "42" writes field sessions.42 with
     * the value from getLiteClosedSessionDBString. On the direct path the update fails if the
     * document does not exist yet; that failure is logged with the field path and returned as
     * Failure.
     */
    suspend fun updateLiteClosedSession(lo: SCLiteClosedSessionItem): Resource<SCLiteClosedSessionItem> {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                // An empty DB container is created only to call getLiteClosedSessionDBString; the
                // container itself is not written.
                val los = SCDBLiteClosedSessionsItem()
                val lodb = los.getLiteClosedSessionDBString(lo)
                val detailRef = this.getLiteClosedRef(userId, accountId)
                if (queueWrites) {
                    val k = "sessions." + lo.id
                    val data = mapOf(k to lodb)
                    val cfr = CfbdWriteHelper(detailRef, WriteOperation.UPDATE, data)
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(lo))
                } else {
                    detailRef.update(
                        mapOf(
                            "sessions." + lo.id to lodb
                        )
                    ).addOnSuccessListener {
                            cont.resume(Resource.Success(lo))
                        }
                        .addOnFailureListener(object : OnFailureListener {
                            override fun onFailure(e: Exception) {
                                Log.e(logTag, "sessions." + lo.id, e)
                                cont.resume(Resource.Failure(GenericError()))
                            }
                        })
                }
            } else {
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * Same as updateLiteClosedSession, but on the lite open document, which is the one the
     * snapshot listener watches. The queued helper also receives the extra string
     * "updateSCLiteOpenSessionToCFDB".
     */
    suspend fun updateLiteOpenSession(lo: SCLiteOpenSessionItem): Resource<SCLiteOpenSessionItem> {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val los = SCDBLiteOpenSessionsItem()
                val lodb = los.getLiteOpenSessionDBString(lo)
                val detailRef = this.getLiteOpenRef(userId, accountId)
                if (queueWrites) {
                    val k = "sessions." + lo.id
                    val data = mapOf(k to lodb)
                    val cfr = CfbdWriteHelper(detailRef, WriteOperation.UPDATE, data, "updateSCLiteOpenSessionToCFDB")
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(lo))
                } else {
                    detailRef.update(
                        mapOf(
                            "sessions." + lo.id to lodb
                        )
                    ).addOnSuccessListener {
                            cont.resume(Resource.Success(lo))
                        }
                        .addOnFailureListener(object : OnFailureListener {
                            override fun onFailure(e: Exception) {
                                Log.e(logTag, "sessions." + lo.id, e)
                                cont.resume(Resource.Failure(GenericError()))
                            }
                        })
                }
            } else {
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * Registers the callback once; adding an equal callback again has no effect. Callbacks fire
     * only while a snapshot listener is attached.
     */
    fun addListener(callback: SessionsChangeListener) {
        if (!this.listeners.contains(callback)) {
            this.listeners.add(callback)
        }
    }

    /**
     * Same order as saveClosedSession: the detail document first, then the lite open entry built
     * with updateFrom. Only the detail result is returned.
     */
    suspend fun saveOpenSession(item: SCOpenSessionItem): Resource<SCOpenSessionItem> {
        if (AppSettings.getInstance().isDatabaseAccessBlocked() || AppSettings.getInstance().isDatabaseAccessDisabled()) {
            return Resource.Failure(GenericError())
        }
        val res = this.writeOpenSessionDetail(item)
        if (res is Resource.Success) {
            val lo = SCLiteOpenSessionItem().updateFrom(item)
            this.updateLiteOpenSession(lo)
        }
        return res
    }

    /**
     * Adds the write and runs processQueue at once only when this is the sole queued item and the
     * last run that found work was more than queueIntervalMillis ago. Otherwise the timer picks it
     * up. Example: the last run was at 10000 ms. An enqueue into an empty queue at 10200 gives 200
     * > 150, so it runs now. At 10100 it waits for the next tick. An immediate run happens on the
     * caller's thread.
     */
    @Synchronized
    fun enqueueOperation(item: CfbdWriteHelper) {
        this.pendingOperations.add(item)
        if (this.pendingOperations.size == 1 && System.currentTimeMillis() - lastQueueRunMillis > queueIntervalMillis) {
            this.processQueue()
        }
    }

    /** Runs the queued writes now, so they are stored before the caller goes on. */
    @Synchronized
    fun flushQueue() {
        // Each processQueue call removes at least one item from a non-empty queue, so the loop
        // ends. It ignores the interval and runs every pending write on the calling thread while
        // holding the lock.
        while (!this.pendingOperations.isEmpty()) this.processQueue()
    }

    /**
     * Replaces the whole open detail document. It is queued as an INSERT with the extra string
     * "updateSCOpenSessionToCFDB", so it supersedes earlier queued writes to that session's
     * document.
     */
    suspend fun writeOpenSessionDetail(item: SCOpenSessionItem): Resource<SCOpenSessionItem> {
        return suspendCoroutine { cont ->
            val detailsDbItem = this.toDbOpenSession(item)
            val id = item.id
            if (detailsDbItem != null && id != null) {
                val detailRef = this.getOpenDetailRef(id)
                if (queueWrites) {
                    val cfr = CfbdWriteHelper(detailRef, WriteOperation.INSERT, detailsDbItem, "updateSCOpenSessionToCFDB")
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(item))
                } else {
                    val t = detailRef.set(detailsDbItem)
                    t.addOnSuccessListener {
                        cont.resume(Resource.Success(item))
                    }.addOnFailureListener {
                        cont.resume(Resource.Failure(GenericError()))
                    }
                }
            }
        }
    }

    /**
     * Replaces the entire lite closed document with a container that holds only lo, so every other
     * entry disappears. As a queued INSERT it also makes processQueue drop earlier queued updates
     * and removals on that document. updateLiteClosedSession is the method that changes a single
     * entry.
     */
    suspend fun saveLiteClosedSession(lo: SCLiteClosedSessionItem): Resource<SCLiteClosedSessionItem> {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val los = SCLiteClosedSessionsItem(arrayListOf(lo))
                val losdb = this.toDbLiteClosedSessions(los)

                val detailRef = this.getLiteClosedRef(userId, accountId)
                if (queueWrites) {
                    val cfr = CfbdWriteHelper(detailRef, WriteOperation.INSERT, losdb)
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(lo))
                } else {
                    val t = detailRef.set(losdb)
                    t.addOnSuccessListener {
                            cont.resume(Resource.Success(lo))
                        }
                        .addOnFailureListener {
                            cont.resume(Resource.Failure(GenericError()))
                        }
                }
            } else {
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * On the direct path, set overwrites sessionsInfo with exactly two fields, totalProfitUSDT and
     * the key for the mode, both equal to value, which drops the other mode's total. Example:
     * value 12.5 with "FUTURES" gives {totalProfitUSDT: 12.5, totalProfitFuturesUSDT: 12.5}, and
     * totalProfitSpotUSDT is gone. When queued as an INSERT, it supersedes earlier queued
     * increments on sessionsInfo.
     */
    suspend fun setTotalProfit(value: Double, tradingMode: String): Resource<KTEmptyResponse> {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            val key = if (tradingMode == "FUTURES") "totalProfitFuturesUSDT" else "totalProfitSpotUSDT"
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val detailsRef = this.getSessionsInfoRef(userId, accountId)
                if (queueWrites) {
                    val cfr = CfbdWriteHelper(
                        detailsRef,
                        WriteOperation.INSERT,
                        value,
                        "",
                        "totalProfitUSDT",
                        value,
                        key
                    )
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(KTEmptyResponse()))
                } else {
                    val o2 = hashMapOf<String, Any>(
                        "totalProfitUSDT" to value,
                        key to value
                    )
                    detailsRef.set(o2)
                        .addOnSuccessListener {
                                cont.resume(Resource.Success(KTEmptyResponse()))
                            }
                        .addOnFailureListener(object : OnFailureListener {
                            override fun onFailure(e: Exception) {
                                // The failure carries the exception message, or an empty string
                                // when there is none; the other methods here return a bare
                                // GenericError.
                                cont.resume(Resource.Failure(GenericError().withErrorMessage(e.message ?: "")))
                            }
                        })
                }
            } else {
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }


    /**
     * Open counterpart of saveLiteClosedSession: it replaces the whole lite open document with a
     * single entry.
     */
    suspend fun saveLiteOpenSession(lo: SCLiteOpenSessionItem): Resource<SCLiteOpenSessionItem> {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val los = SCLiteOpenSessionsItem(arrayListOf(lo))
                val losdb = this.toDbLiteOpenSessions(los)
                val detailsRef = this.getLiteOpenRef(userId, accountId)
                if (queueWrites) {
                    val cfr = CfbdWriteHelper(detailsRef, WriteOperation.INSERT, losdb)
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(lo))
                } else {
                    val t = detailsRef.set(losdb)
                    t.addOnSuccessListener {
                            cont.resume(Resource.Success(lo))
                        }
                        .addOnFailureListener {
                            cont.resume(Resource.Failure(GenericError()))
                        }
                }
            } else {
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * Deletes the detail document first and removes the lite entry only after that returns
     * Success, so a failed detail delete leaves the summary in place. The detail result is
     * returned.
     */
    suspend fun deleteClosedSession(item: SCClosedSessionItem): Resource<SCClosedSessionItem> {
        if (AppSettings.getInstance().isDatabaseAccessBlocked() || AppSettings.getInstance().isDatabaseAccessDisabled()) {
            return Resource.Failure(GenericError())
        }
        val res = this.deleteClosedSessionDetail(item)
        if (res is Resource.Success) {
            val lo = SCLiteClosedSessionItem().copyFromClosed(item)
            this.removeLiteClosedSession(lo)
        }
        return res
    }

    /**
     * Rebuilds a full SCClosedSessionItem from the lite item's infoItem and fields, so a lite
     * entry alone is enough to delete both the session's detail document and its summary.
     */
    suspend fun deleteClosedSessionFromLite(item: SCLiteClosedSessionItem): Resource<SCClosedSessionItem> {
        return this.deleteClosedSession(SCClosedSessionItem(item.infoItem).copyFromLite(item))
    }

    /**
     * Deletes the closed detail document. It is queued as a DELETE, which supersedes earlier
     * queued writes to that document. On the direct path, Firestore reports success even when the
     * document was already absent.
     */
    suspend fun deleteClosedSessionDetail(item: SCClosedSessionItem): Resource<SCClosedSessionItem> {
        return suspendCoroutine { cont ->
            val itemId = item.id
            if (itemId != null) {
                val detailRef = this.getClosedDetailRef(itemId)
                if (queueWrites) {
                    val cfr = CfbdWriteHelper(detailRef, WriteOperation.DELETE, null)
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(item))
                } else {
                    detailRef.delete()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                cont.resume(Resource.Success(item))
                                return@addOnCompleteListener
                            }
                            cont.resume(Resource.Failure(GenericError()))
                        }
                }
            }
        }
    }

    /**
     * Removes one entry from the lite closed map with FieldValue.delete and keeps the document and
     * its other entries. Example: id "42" deletes field sessions.42. On the direct path the update
     * fails when the document does not exist.
     */
    suspend fun removeLiteClosedSession(item: SCLiteClosedSessionItem): Resource<KTEmptyResponse> {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val detailRef = this.getLiteClosedRef(userId, accountId)
                if (queueWrites) {
                    val k = "sessions." + item.id
                    val data = mapOf<String, Any>(
                        k to FieldValue.delete()
                    )
                    val cfr = CfbdWriteHelper(detailRef, WriteOperation.UPDATE, data)
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(KTEmptyResponse()))
                } else {
                    val removeData = mapOf<String, Any>(
                        "sessions." + item.id to FieldValue.delete()
                    )
                    detailRef.update(removeData)
                        .addOnSuccessListener {
                                cont.resume(Resource.Success(KTEmptyResponse()))
                            }
                        .addOnFailureListener {
                            cont.resume(Resource.Failure(GenericError()))
                        }
                }
            } else {
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * Same single-entry removal, applied to the lite open document that the snapshot listener
     * watches.
     */
    suspend fun removeLiteOpenSession(item: SCLiteOpenSessionItem): Resource<KTEmptyResponse> {
        return suspendCoroutine { cont ->
            val userId = AppSettings.getInstance().getUserId()
            val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            if (!userId.isNullOrBlank() && !accountId.isNullOrBlank()) {
                val detailRef = this.getLiteOpenRef(userId, accountId)
                if (queueWrites) {
                    val k = "sessions." + item.id
                    val data = mapOf<String, Any>(
                        k to FieldValue.delete()
                    )
                    val cfr = CfbdWriteHelper(detailRef, WriteOperation.UPDATE, data)
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(KTEmptyResponse()))
                } else {
                    val removeData = mapOf<String, Any>(
                        "sessions." + item.id to FieldValue.delete()
                    )
                    detailRef.update(removeData)
                        .addOnSuccessListener {
                                cont.resume(Resource.Success(KTEmptyResponse()))
                            }
                        .addOnFailureListener {
                            cont.resume(Resource.Failure(GenericError()))
                        }
                }
            } else {
                cont.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * Rebuilds a full open session from the lite item, so deleteOpenSession can remove both the
     * detail document and the summary.
     */
    suspend fun deleteOpenSessionFromLite(item: SCLiteOpenSessionItem): Resource<SCOpenSessionItem> {
        return this.deleteOpenSession(SCOpenSessionItem(item.infoItem).updateFrom(item))
    }

    /**
     * Open counterpart of deleteClosedSession: the detail document is deleted first, and the lite
     * entry is removed only after that returns Success.
     */
    suspend fun deleteOpenSession(item: SCOpenSessionItem): Resource<SCOpenSessionItem> {
        if (AppSettings.getInstance().isDatabaseAccessBlocked() || AppSettings.getInstance().isDatabaseAccessDisabled()) {
            return Resource.Failure(GenericError())
        }
        val res = this.deleteOpenSessionDetail(item)
        if (res is Resource.Success) {
            val lo = SCLiteOpenSessionItem().updateFrom(item)
            this.removeLiteOpenSession(lo)
        }
        return res
    }

    /**
     * Deletes the open detail document; queued as a DELETE, it supersedes earlier queued writes to
     * it.
     */
    suspend fun deleteOpenSessionDetail(item: SCOpenSessionItem): Resource<SCOpenSessionItem> {
        return suspendCoroutine { cont ->
            val itemId = item.id
            if (itemId != null) {
                val detailRef = this.getOpenDetailRef(itemId)
                if (queueWrites) {
                    val cfr = CfbdWriteHelper(detailRef, WriteOperation.DELETE, null)
                    this.enqueueOperation(cfr)
                    cont.resume(Resource.Success(item))
                } else {
                    detailRef.delete().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            cont.resume(Resource.Success(item))
                                return@addOnCompleteListener
                            }
                        cont.resume(Resource.Failure(GenericError()))
                        }
                }
            }
        }
    }

    /**
     * Reads the current user and account on every call, so two calls around a settings change can
     * point to different documents.
     */
    fun getClosedDetailRef(docId: String): DocumentReference {
        val userId = AppSettings.getInstance().getUserId()
        val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            return buildClosedDetailRef(userId, accountId, docId)
        }

    /**
     * Path layout: root/closedDetail/users/userId/accountId/docId. Example: with testnet on, user
     * u1, account 7 and id s9, the path is scalpingTestnet/closedDetail/users/u1/ac7/s9.
     */
    fun buildClosedDetailRef(
        userId: String,
        accountId: String,
        docId: String
    ): DocumentReference {
        val ref = this.db.collection(getDbRootPath())
            .document("closedDetail")
            .collection("users")
            .document(userId)
            .collection(accountId)
            .document(docId)
        return ref
    }

    /**
     * Path is root/liteClosed/users/userId/accountId/sessions: one document per account that holds
     * every closed summary in its sessions map field.
     */
    fun getLiteClosedRef(userId: String, accountId: String): DocumentReference {
        val ref = this.db.collection(getDbRootPath())
            .document("liteClosed")
            .collection("users")
            .document(userId)
            .collection(accountId)
            .document("sessions")
        return ref
    }

    /**
     * Sits beside the lite closed document in the same account collection, as the document
     * sessionsInfo, and holds the profit totals.
     */
    fun getSessionsInfoRef(userId: String, accountId: String): DocumentReference {
        val ref = this.db.collection(getDbRootPath())
            .document("liteClosed")
            .collection("users")
            .document(userId)
            .collection(accountId)
            .document("sessionsInfo")
        return ref
    }

    /**
     * Path is root/liteOpen/users/userId/accountId/sessions; startSessionsListener watches this
     * document.
     */
    fun getLiteOpenRef(userId: String, accountId: String): DocumentReference {
        val ref = this.db.collection(getDbRootPath())
            .document("liteOpen")
            .collection("users")
            .document(userId)
            .collection(accountId)
            .document("sessions")
        return ref
    }

    /**
     * Open counterpart of getClosedDetailRef, with the path
     * root/openDetail/users/userId/accountId/docId.
     */
    fun getOpenDetailRef(docId: String): DocumentReference {
        val userId = AppSettings.getInstance().getUserId()
        val accountId = "ac" + AppSettings.getInstance().getAccountNumber()
            return buildOpenDetailRef(userId, accountId, docId)
        }

    fun buildOpenDetailRef(userId: String, accountId: String, docId: String): DocumentReference {
        val ref = this.db.collection(getDbRootPath())
            .document("openDetail")
            .collection("users")
            .document(userId)
            .collection(accountId)
            .document(docId)
        return ref
    }

    /**
     * Every reference starts here, so testnet and live data sit in separate top-level collections.
     */
    fun getDbRootPath(): String {
        return if (this.isTestnet) "scalpingTestnet" else "scalping"
    }


    /**
     * Adapts a Kotlin function to OnSuccessListener and passes the task result through unchanged.
     */
    class FunctionSuccessListener(private val function: Function1<Any?, Unit>) :
        OnSuccessListener<Any?> {
        override fun onSuccess(result: Any?) {
            function.invoke(result)
        }
    }

    /**
     * Ignores the Void result and resumes the stored continuation with Success(item). A
     * continuation can be resumed only once, so it must not have been resumed elsewhere.
     */
    class LiteClosedSessionSuccess(
        private val continuation: Continuation<Any?>,
        private val item: SCLiteClosedSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(result: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(result: Void?) {
            resumeSuccess(result)
        }
    }

    /**
     * Discards the exception and resumes with a plain GenericError, so the cause is not passed on.
     */
    class ResumeWithGenericFailure(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Same pattern as LiteClosedSessionSuccess, for a full closed session.
     */
    class ClosedSessionSuccess(
        private val continuation: Continuation<Any?>,
        private val item: SCClosedSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(result: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(result: Void?) {
            resumeSuccess(result)
        }
    }

    /**
     * Resumes with Success(KTEmptyResponse()) for writes that return no data.
     */
    class EmptyResponseSuccess(private val continuation: Continuation<Any?>) : (Void?) -> Unit {
        fun resumeSuccess(result: Void?) {
            continuation.resume(Resource.Success(KTEmptyResponse()))
        }

        override fun invoke(result: Void?) {
            resumeSuccess(result)
        }
    }

    /**
     * Resumes with a plain GenericError and drops the exception.
     */
    class ClosedSessionFailure(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Same as ClosedSessionFailure: a plain GenericError with no cause.
     */
    class EmptyResponseFailure(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Behaves exactly like LiteClosedSessionSuccess.
     */
    class LiteClosedSessionSuccessB(
        private val continuation: Continuation<Any?>,
        private val item: SCLiteClosedSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(result: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(result: Void?) {
            resumeSuccess(result)
        }
    }

    /**
     * Resumes with Success(item) for a lite open session and ignores the Void result.
     */
    class LiteOpenSessionSuccess(
        private val continuation: Continuation<Any?>,
        private val item: SCLiteOpenSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(result: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(result: Void?) {
            resumeSuccess(result)
        }
    }

    /**
     * A single-entry update, as in updateLiteClosedSession, fails with NOT_FOUND when the document
     * is missing. In that case this listener launches a coroutine in a new scope on
     * Dispatchers.Default, calls saveLiteClosedSession so the whole document is replaced with only
     * item, and resumes with that result. Any other exception, including one that is not a
     * FirebaseFirestoreException, resumes with a generic Failure.
     */
    class ClosedSessionFallbackListener(
        private val continuation: Continuation<Any?>,
        private val repository: ScalpingDatabaseRepository,
        private val item: SCLiteClosedSessionItem
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            val exception = e as? FirebaseFirestoreException
            // A missing document is saved instead of failing.
            (if (exception != null && exception.code == FirebaseFirestoreException.Code.NOT_FOUND) {
                CoroutineScope(Dispatchers.Default).launch {
                    continuation.resume(repository.saveLiteClosedSession(item))
                }
            } else {
                continuation.resume(Resource.Failure(GenericError()))
            })
        }
    }

    /**
     * Resumes with a plain GenericError and drops the exception.
     */
    class LiteOpenSessionFailure(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Behaves exactly like LiteOpenSessionSuccess.
     */
    class LiteOpenSessionSuccessB(
        private val continuation: Continuation<Any?>,
        private val item: SCLiteOpenSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(result: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(result: Void?) {
            resumeSuccess(result)
        }
    }

    /**
     * Open counterpart of ClosedSessionFallbackListener: on NOT_FOUND it resumes with the result
     * of saveLiteOpenSession for only item, run in a new scope on the Default dispatcher.
     */
    class OpenSessionFallbackListener(
        private val continuation: Continuation<Any?>,
        private val repository: ScalpingDatabaseRepository,
        private val item: SCLiteOpenSessionItem
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            val exception = e as? FirebaseFirestoreException
            // A missing document is saved instead of failing.
            (if (exception != null && exception.code == FirebaseFirestoreException.Code.NOT_FOUND) {
                CoroutineScope(Dispatchers.Default).launch {
                    continuation.resume(repository.saveLiteOpenSession(item))
                }
            } else {
                continuation.resume(Resource.Failure(GenericError()))
            })
        }
    }

    /**
     * Decides by task.isSuccessful alone, like the direct path of deleteClosedSessionDetail;
     * neither the task result nor its exception is examined.
     */
    class ClosedSessionCompleteListener(
        private val continuation: Continuation<Any?>,
        private val item: SCClosedSessionItem
    ) : OnCompleteListener<Any?> {
        override fun onComplete(task: Task<Any?>) {
            (if (task.isSuccessful) {
                continuation.resume(Resource.Success(item))
            } else {
                continuation.resume(Resource.Failure(GenericError()))
            })
        }
    }

    /**
     * Behaves exactly like EmptyResponseSuccess.
     */
    class EmptyResponseSuccessB(private val continuation: Continuation<Any?>) : (Void?) -> Unit {
        fun resumeSuccess(result: Void?) {
            continuation.resume(Resource.Success(KTEmptyResponse()))
        }

        override fun invoke(result: Void?) {
            resumeSuccess(result)
        }
    }

    /**
     * Resumes with Success(item) for a full open session and ignores the Void result.
     */
    class OpenSessionSuccess(
        private val continuation: Continuation<Any?>,
        private val item: SCOpenSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(result: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(result: Void?) {
            resumeSuccess(result)
        }
    }

    /**
     * Resumes with a plain GenericError and drops the exception.
     */
    class EmptyResponseFailureB(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Resumes with a plain GenericError; the exception is not passed on.
     */
    class OpenSessionFailure(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    /**
     * Behaves exactly like EmptyResponseSuccess.
     */
    class EmptyResponseSuccessC(private val continuation: Continuation<Any?>) : (Void?) -> Unit {
        fun resumeSuccess(result: Void?) {
            continuation.resume(Resource.Success(KTEmptyResponse()))
        }

        override fun invoke(result: Void?) {
            resumeSuccess(result)
        }
    }

    /**
     * Resumes with a plain GenericError and drops the exception.
     */
    class EmptyResponseFailureC(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }
}
