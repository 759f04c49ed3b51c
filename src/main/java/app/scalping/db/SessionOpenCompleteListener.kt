/*
 * Resumes a suspended coroutine when a task completes. On success it hands back the session item
 * given at construction, not anything from the task result.
 */
package app.scalping.db

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SessionOpenCompleteListener(
    private val continuation: Continuation<Resource<Any?>>,
    private val item: SCOpenSessionItem
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            continuation.resume(Resource.Success(item))
        } else {
            continuation.resume(Resource.Failure(GenericError()))
        }
    }
}
