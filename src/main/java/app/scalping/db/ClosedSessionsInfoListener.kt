/*
 * Bridges a Firestore document read into a suspended coroutine by resuming it once, either with a
 * closed-sessions info item or with a generic failure.
 */
package app.scalping.db

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionsInfoItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBLiteClosedSessionsInfoItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ClosedSessionsInfoListener(
    private val mContinuation: Continuation<Resource<Any?>>
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            var sessionInfo: DocumentSnapshot = task.result as DocumentSnapshot
            // A missing document counts as success with a freshly constructed item, not as a
            // failure.
            if (!sessionInfo.exists()) {
                mContinuation.resume(Resource.Success(SCLiteClosedSessionsInfoItem()))
                return
            }
            val dbResult = sessionInfo.toObject(SCDBLiteClosedSessionsInfoItem::class.java)
            // A null mapping falls through to the failure resume below; the returns stop the
            // continuation from being resumed twice.
            if (dbResult != null) {
                val scResult = SCLiteClosedSessionsInfoItem().copyFromDb(dbResult)
                mContinuation.resume(Resource.Success(scResult))
                return
            }
        }
        // Reached when the task failed or the document could not be mapped.
        mContinuation.resume(Resource.Failure(GenericError()))
    }
}
