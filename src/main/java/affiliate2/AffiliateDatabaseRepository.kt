/*
 * Reads one affiliate referrer record from Firestore and turns it into an AffiliateStatus wrapped
 * in a Resource. fetch hands off to fetchInfo, which turns the Firestore task callback into a
 * suspend call through suspendCoroutine. referrerDocument builds the document path, and mapItem
 * combines the stored item with the affiliate settings from AppSettings.
 */
package affiliate2

import affiliate3.AffiliateStatus
import app.core.AppSettings
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.zalvelio.forbittrex.modules.affiliate.model.db.AffiliateDBInfoItem
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AffiliateDatabaseRepository {
    private val tag = "AffiliateDatabaseRepository"
    private val timeoutMs: Long = 150

    private val db = FirebaseFirestore.getInstance()

    suspend fun fetch(affiliateId: String): Resource<AffiliateStatus> {
        return fetchInfo(affiliateId)
    }

    suspend fun fetchInfo(affiliateId: String): Resource<AffiliateStatus> =
        suspendCoroutine { continuation ->
            try {
                // The path is affiliate/referrers/users/{affiliateId}. The listener runs once the
                // read finishes, and it resumes with Success only when the document exists and
                // maps to a non-null status.
                referrerDocument(affiliateId).get().addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result.exists()) {
                        val obj = task.result.toObject(AffiliateDBInfoItem::class.java)
                        val item = mapItem(obj)
                        if (item != null) {
                            continuation.resume(Resource.Success(item))
                            return@addOnCompleteListener
                        }
                    } else {
                        // A failed read and a missing document both resume with the same generic
                        // Failure, so callers cannot tell them apart.
                        continuation.resume(Resource.Failure(GenericError()))
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions thrown while building or starting the request, before the
                // listener is attached.
                continuation.resume(Resource.Failure(GenericError()))
            }
        }

    /**
     * Returns null for a null input. Settings are read at call time, so each status carries the
     * settings current when it was mapped.
     */
    fun mapItem(item: AffiliateDBInfoItem?): AffiliateStatus? {
        var affiliateItem: AffiliateStatus? = null
        if (item != null) {
            val affiliateSettingsItem = AppSettings.getInstance().affiliateSettingsItem
            affiliateItem = AffiliateStatus().load(item, affiliateSettingsItem)
        }
        return affiliateItem
    }


    fun referrerDocument(affiliateId: String): DocumentReference {
        return db.collection("affiliate")
            .document("referrers")
            .collection("users")
            .document(affiliateId)
    }
}
