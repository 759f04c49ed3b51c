/*
 * Wraps a Kotlin function as an OnSuccessListener and passes each result, even null, straight
 * through.
 */
package ralvovo.data

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessListenerAdapter(private val function: (Any?) -> Unit) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) = function(result)
}
