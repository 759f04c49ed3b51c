/*
 * Suspends on the presenter's API permission fetch, returning its result.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

internal class FetchData(private val presenter: RalvoVoBkUsersPresenter) {
    suspend fun run() = presenter.fetchApiPermissions()
}
