/*
 * Reads master, copier copy, ranking and premium documents from Firestore and turns them into
 * domain items wrapped in Resource. The get*Document methods build references under a root
 * collection that getCollectionName picks from the testnet setting. Each suspend fetch method
 * reads one reference, bridges the Task callback into a coroutine with suspendCoroutine, and
 * passes the snapshot object to a map* method. The map* methods return null for a null database
 * item, and failed reads, missing documents and setup exceptions come back as Resource.Failure
 * with a GenericError. Settings are read on every call, so toggling testnet redirects the next
 * read.
 */
package ralvovo.data

import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEMasterRankingInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPremiumCopyUsersInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTMEDBMasterRankingInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTMEDBPremiumCopyUsersInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTMEDBUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import app.core.AppSettings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RalvoVoMERepository {

    companion object {
        private const val LOG_TAG = "RalvoVoMEDatabaseRepository"
        private const val DATABASE_APP = "ctMEDatabase"
        private const val DATABASE_TEST = "ralvoVoMETest"
        private const val DATABASE_TEST_TESTNET = "ralvoVoMETestTestnet"
        private const val COLLECTION_USERS = "users"
        private const val COLLECTION_MASTER = "masters"
        private const val COLLECTION_COPIERS = "copiers"
        private const val COLLECTION_COPIES = "copies"
        private const val DOCUMENT_RANKING = "rankingBYB"
        private const val DOCUMENT_PREMIUM = "premium"
        private const val TIMEOUT_MS = 150L
    }

    /**
     * Looks up the FirebaseApp registered under DATABASE_APP on every call;
     * FirebaseApp.getInstance throws when no app with that name was initialized, so that app must
     * exist before any reference is built.
     */
    fun getFirestore(): FirebaseFirestore {
        val firebaseApp = FirebaseApp.getInstance(DATABASE_APP)
        return FirebaseFirestore.getInstance(firebaseApp)
    }

    /**
     * Example: with testnet on, userId u1 and label m1 the path is
     * ralvoVoMETestTestnet/users/copiers/u1/copies/m1, where users is a document id and copiers a
     * subcollection of it.
     */
    fun getCopyDocument(userId: String, k5Label: String): DocumentReference {
        return getFirestore().collection(getCollectionName())
                .document(COLLECTION_USERS)
                .collection(COLLECTION_COPIERS)
                .document(userId)
                .collection(COLLECTION_COPIES)
                .document(k5Label)
    }

    /**
     * Ranking and premium are single documents directly under the root collection, with no user id
     * or label in their path.
     */
    fun getRankingDocument(): DocumentReference {
        return getFirestore().collection(getCollectionName()).document(DOCUMENT_RANKING)
    }

    /**
     * Masters sit beside copiers under the same users document and are keyed by label alone, so no
     * user id is needed to find one.
     */
    fun getMasterDocument(k5Label: String): DocumentReference {
        return getFirestore().collection(getCollectionName())
                .document(COLLECTION_USERS)
                .collection(COLLECTION_MASTER)
                .document(k5Label)
    }

    fun getPremiumDocument(): DocumentReference {
        return getFirestore().collection(getCollectionName()).document(DOCUMENT_PREMIUM)
    }

    /**
     * Handed to CTMEUserItem.initWithDBItem as a plain function value; each invocation forwards to
     * the OrdersRepository singleton, always passing true as the third argument.
     */
    private object ExchangeInfoFactory : (String, String, String) -> ExchangeInfoItem? {
        private fun lookupExchangeInfo(exchangeId: String, pairSymbol: String, priceCurrency: String): ExchangeInfoItem? {
            return OrdersRepository.getInstance().getExchangeInfo(exchangeId, pairSymbol, true, priceCurrency)
        }

        override fun invoke(exchangeId: String, pairSymbol: String, priceCurrency: String): ExchangeInfoItem? {
            return lookupExchangeInfo(exchangeId, pairSymbol, priceCurrency)
        }
    }

    /**
     * Returns null only when dbItem is null; updateK5Label runs inside apply after initWithDBItem,
     * so it acts on the already initialized item.
     */
    fun mapUserItem(k5Label: String, isMaster: Boolean, dbItem: CTMEDBUserItem?): CTMEUserItem? {
        if (dbItem != null) {
            val maxValidOpenDays = AppSettings.getInstance().getMaxValidOpenDays()
            // The open-days limit is read at mapping time, so a later change does not affect
            // items that were already mapped.
            return CTMEUserItem().initWithDBItem(dbItem, isMaster, maxValidOpenDays, ExchangeInfoFactory).apply {
                updateK5Label(k5Label)
            }
        }

        return null
    }

    /**
     * Null in, null out; otherwise the master label is handed to the item's own initializer.
     */
    fun mapMasterRankingInfo(dbItem: CTMEDBMasterRankingInfoItem?, masterK5: String): CTMEMasterRankingInfoItem? {
        if (dbItem != null) {
            return CTMEMasterRankingInfoItem().initWithDBItem(dbItem, masterK5)
        }

        return null
    }

    /**
     * Null in, null out; otherwise the item loads itself from the database object.
     */
    fun mapPremiumCopyUsersInfo(dbItem: CTMEDBPremiumCopyUsersInfoItem?): CTMEPremiumCopyUsersInfoItem? {
        if (dbItem != null) {
            return CTMEPremiumCopyUsersInfoItem().loadFromDb(dbItem)
        }

        return null
    }

    /**
     * Example: testnet true gives ralvoVoMETestTestnet, false gives ralvoVoMETest; DATABASE_APP
     * names the FirebaseApp, never a collection.
     */
    fun getCollectionName(): String {
        return if (isTestnet()) DATABASE_TEST_TESTNET else DATABASE_TEST
    }

    fun isTestnet(): Boolean {
        return AppSettings.getInstance().isTestnet()
    }

    /**
     * Suspends until the read completes, then yields Success with the mapped master item, or
     * Failure when the task fails or the document does not exist.
     */
    suspend fun fetchMasterUser(k5LabelToFetch: String): Resource<CTMEUserItem> {
        return suspendCoroutine { continuation ->
            try {
                // The try covers building the reference and registering the listener, including a
                // missing FirebaseApp; exceptions raised later inside the listener, such as from
                // toObject, are outside it.
                getMasterDocument(k5LabelToFetch).get()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful && task.result.exists()) {
                                val userItem = mapUserItem(
                                        k5Label = k5LabelToFetch,
                                        isMaster = true,
                                        dbItem = task.result.toObject(CTMEDBUserItem::class.java)
                                )

                                if (userItem != null) {
                                    continuation.resume(Resource.Success(userItem))
                                    // The labelled return leaves the listener right after
                                    // resuming, because resuming a suspendCoroutine continuation a
                                    // second time throws IllegalStateException.
                                    return@addOnCompleteListener
                                }
                            } else {
                                // Reached both for a failed task and for a successful read of a
                                // document that does not exist.
                                continuation.resume(Resource.Failure(GenericError()))
                            }
                        }
            } catch (exception: Exception) {
                continuation.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * Same flow as fetchMasterUser, applied to the single premium document.
     */
    suspend fun fetchPremiumCopyUsersInfo(): Resource<CTMEPremiumCopyUsersInfoItem> {
        return suspendCoroutine { continuation ->
            try {
                getPremiumDocument().get()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful && task.result.exists()) {
                                val usersInfo = mapPremiumCopyUsersInfo(
                                        dbItem = task.result.toObject(CTMEDBPremiumCopyUsersInfoItem::class.java)
                                )

                                if (usersInfo != null) {
                                    continuation.resume(Resource.Success(usersInfo))
                                    return@addOnCompleteListener
                                }
                            } else {
                                continuation.resume(Resource.Failure(GenericError()))
                            }
                        }
            } catch (exception: Exception) {
                continuation.resume(Resource.Failure(GenericError()))
            }
        }
    }

    suspend fun fetchMasterRankingInfo(): Resource<CTMEMasterRankingInfoItem> {
        return suspendCoroutine { continuation ->
            try {
                getRankingDocument().get()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful && task.result.exists()) {
                                // The master label is read from AppSettings when the read
                                // completes, not when fetchMasterRankingInfo is called.
                                val masterK5 = AppSettings.getInstance().getMasterK5()
                                val rankingInfo = mapMasterRankingInfo(
                                        dbItem = task.result.toObject(CTMEDBMasterRankingInfoItem::class.java),
                                        masterK5 = masterK5
                                )

                                if (rankingInfo != null) {
                                    continuation.resume(Resource.Success(rankingInfo))
                                    return@addOnCompleteListener
                                }
                            } else {
                                continuation.resume(Resource.Failure(GenericError()))
                            }
                        }
            } catch (exception: Exception) {
                continuation.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * Both the copier's userId and the copied label select the document, and the item is mapped
     * with isMaster false.
     */
    suspend fun fetchCopyUser(userId: String, k5LabelToCopy: String): Resource<CTMEUserItem> {
        return suspendCoroutine { continuation ->
            try {
                getCopyDocument(userId, k5LabelToCopy).get()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful && task.result.exists()) {
                                // Only this fetch method guards the mapping step inside the
                                // listener, so a failing toObject or initializer here ends as
                                // Failure.
                                try {
                                    val userItem = mapUserItem(
                                            k5Label = k5LabelToCopy,
                                            isMaster = false,
                                            dbItem = task.result.toObject(CTMEDBUserItem::class.java)
                                    )

                                    if (userItem != null) {
                                        continuation.resume(Resource.Success(userItem))
                                        return@addOnCompleteListener
                                    }
                                } catch (conversionException: Exception) {
                                    // Si falla la conversion del usuario, se devuelve el error general.
                                    continuation.resume(Resource.Failure(GenericError()))
                                }
                            } else {
                                // Reached both for a failed task and for a document that does not
                                // exist at the copy path.
                                continuation.resume(Resource.Failure(GenericError()))
                            }
                        }
            } catch (exception: Exception) {
                continuation.resume(Resource.Failure(GenericError()))
            }
        }
    }

    /**
     * Delegates unchanged to fetchPremiumCopyUsersInfo; both names perform the same single read.
     */
    suspend fun fetchPremiumCopyUsers(): Resource<CTMEPremiumCopyUsersInfoItem> {
        return fetchPremiumCopyUsersInfo()
    }

    /**
     * Delegates unchanged to fetchMasterRankingInfo; both names perform the same single read.
     */
    suspend fun fetchMasterRanking(): Resource<CTMEMasterRankingInfoItem> {
        return fetchMasterRankingInfo()
    }

}
