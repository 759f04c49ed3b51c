/*
 * Turns a Firestore failure callback into a failed coroutine resume, and separates missing
 * documents from every other error.
 */
package app.scalping.db

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class NotFoundFailureListener(
    private val continuation: Continuation<Resource<Any?>>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Only a Firestore exception with code NOT_FOUND gets the specific error code. Any other
        // exception type or code gets a default GenericError.
        if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.NOT_FOUND) {
            continuation.resume(Resource.Failure(GenericError("ERROR_CODE_5001")))
        } else {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }
}
