/*
 * Suspending wrapper that has the presenter load permissions when run.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

class LoadPermissionsTask(private val presenter: ScalpingSessionPresenter) {

    suspend fun run() {
        presenter.loadPermissions()
    }
}
