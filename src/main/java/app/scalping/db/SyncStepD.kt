/*
 * Runs the controller's step D, passing no force argument at all.
 */
package app.scalping.db

suspend fun syncStepD(controller: PeriodicSyncController) {
    controller.runStepD()
}
