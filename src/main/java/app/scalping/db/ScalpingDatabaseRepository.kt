package app.scalping.db

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listener classes that bridge Play Services task callbacks into a suspended coroutine. Each one
 * resumes its continuation once per callback, and a second resume of the same continuation throws
 * IllegalStateException. So a continuation must be given to only one success and one failure
 * listener of the same task. The continuation is typed Any?, so callers must cast the Resource
 * they get back.
 */
class ScalpingDatabaseRepository {

    /**
     * Wraps a Kotlin lambda as a Java OnSuccessListener, passing the task result through
     * unchanged, including null.
     */
    class FunctionSuccessListener(private val function: Function1<Any?, Unit>) :
        OnSuccessListener<Any?> {
        override fun onSuccess(p0: Any?) {
            function.invoke(p0)
        }
    }

    class LiteClosedSessionSuccess(
        private val continuation: Continuation<Any?>,
        private val item: SCLiteClosedSessionItem
    ) : (Void?) -> Unit {
        /**
         * The Void? result carries nothing. The success value is the item that was handed in, not
         * data read back from the store.
         */
        fun resumeSuccess(p0: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(p0: Void?) {
            resumeSuccess(p0)
        }
    }

    /**
     * The exception is dropped and every failure becomes the same GenericError, so callers cannot
     * tell the causes apart.
     */
    class ResumeWithGenericFailure(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(p0: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    class ClosedSessionSuccess(
        private val continuation: Continuation<Any?>,
        private val item: SCClosedSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(p0: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(p0: Void?) {
            resumeSuccess(p0)
        }
    }

    class EmptyResponseSuccess(private val continuation: Continuation<Any?>) : (Void?) -> Unit {
        fun resumeSuccess(p0: Void?) {
            continuation.resume(Resource.Success(KTEmptyResponse()))
        }

        override fun invoke(p0: Void?) {
            resumeSuccess(p0)
        }
    }

    class ClosedSessionFailure(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(p0: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    class EmptyResponseFailure(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(p0: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    class LiteClosedSessionSuccessB(
        private val continuation: Continuation<Any?>,
        private val item: SCLiteClosedSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(p0: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(p0: Void?) {
            resumeSuccess(p0)
        }
    }

    class LiteOpenSessionSuccess(
        private val continuation: Continuation<Any?>,
        private val item: SCLiteOpenSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(p0: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(p0: Void?) {
            resumeSuccess(p0)
        }
    }

    class ClosedSessionFallbackListener(
        private val continuation: Continuation<Any?>,
        private val repository: ScalpingDatabaseRepository,
        private val item: SCLiteClosedSessionItem
    ) : OnFailureListener {
        /**
         * A cast that fails, or any code other than NOT_FOUND, falls through to GenericError.
         */
        override fun onFailure(p0: Exception) {
            val exception = p0 as? FirebaseFirestoreException
            // A missing document is saved instead of failing.
            (if (exception != null && exception.code == FirebaseFirestoreException.Code.NOT_FOUND) {
                // A fresh scope on Dispatchers.Default is used because onFailure is not a suspend
                // function, and a save call needs a coroutine. This scope is not tied to the
                // caller, so cancelling the caller does not stop the save. The caller gets the
                // save's own Resource, success or failure.
                CoroutineScope(Dispatchers.Default).launch {
                    continuation.resume(repository.saveLiteClosedSession(item))
                }
            } else {
                continuation.resume(Resource.Failure(GenericError()))
            })
        }
    }

    class LiteOpenSessionFailure(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(p0: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    class LiteOpenSessionSuccessB(
        private val continuation: Continuation<Any?>,
        private val item: SCLiteOpenSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(p0: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(p0: Void?) {
            resumeSuccess(p0)
        }
    }

    class OpenSessionFallbackListener(
        private val continuation: Continuation<Any?>,
        private val repository: ScalpingDatabaseRepository,
        private val item: SCLiteOpenSessionItem
    ) : OnFailureListener {
        /**
         * This follows the same rule as the closed-session fallback: only a Firestore NOT_FOUND
         * triggers a save of the open-session item.
         */
        override fun onFailure(p0: Exception) {
            val exception = p0 as? FirebaseFirestoreException
            // A missing document is saved instead of failing.
            (if (exception != null && exception.code == FirebaseFirestoreException.Code.NOT_FOUND) {
                // The continuation is resumed from the Default dispatcher thread, not from the
                // task's callback thread.
                CoroutineScope(Dispatchers.Default).launch {
                    continuation.resume(repository.saveLiteOpenSession(item))
                }
            } else {
                continuation.resume(Resource.Failure(GenericError()))
            })
        }
    }

    class ClosedSessionCompleteListener(
        private val continuation: Continuation<Any?>,
        private val item: SCClosedSessionItem
    ) : OnCompleteListener<Any?> {
        /**
         * isSuccessful is false for both a failed and a cancelled task, so a cancellation is also
         * reported as GenericError.
         */
        override fun onComplete(task: Task<Any?>) {
            (if (task.isSuccessful) {
                continuation.resume(Resource.Success(item))
            } else {
                continuation.resume(Resource.Failure(GenericError()))
            })
        }
    }

    class EmptyResponseSuccessB(private val continuation: Continuation<Any?>) : (Void?) -> Unit {
        fun resumeSuccess(p0: Void?) {
            // The empty success listeners report completion only, giving a new KTEmptyResponse for
            // every call.
            continuation.resume(Resource.Success(KTEmptyResponse()))
        }

        override fun invoke(p0: Void?) {
            resumeSuccess(p0)
        }
    }

    class OpenSessionSuccess(
        private val continuation: Continuation<Any?>,
        private val item: SCOpenSessionItem
    ) : (Void?) -> Unit {
        fun resumeSuccess(p0: Void?) {
            continuation.resume(Resource.Success(item))
        }

        override fun invoke(p0: Void?) {
            resumeSuccess(p0)
        }
    }

    class EmptyResponseFailureB(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(p0: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    class OpenSessionFailure(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(p0: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }

    class EmptyResponseSuccessC(private val continuation: Continuation<Any?>) : (Void?) -> Unit {
        fun resumeSuccess(p0: Void?) {
            continuation.resume(Resource.Success(KTEmptyResponse()))
        }

        override fun invoke(p0: Void?) {
            resumeSuccess(p0)
        }
    }

    class EmptyResponseFailureC(private val continuation: Continuation<Any?>) : OnFailureListener {
        override fun onFailure(p0: Exception) {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }
}
