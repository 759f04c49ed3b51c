package app.scalping

/**
 * Runs the scalping manager's deferred requests (the forced reload and the forced position
 * refresh) on the caller's coroutine.
 */
internal object ServiceManager {

    suspend fun sendRequest(task: ForceTaskA) = task.run()

    suspend fun sendRequest(task: ForceTaskB) = task.run()
}
