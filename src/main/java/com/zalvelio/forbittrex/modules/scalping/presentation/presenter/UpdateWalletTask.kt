/*
 * Copies the account wallet into the nav drawer view data first, then redraws so the new wallet
 * shows.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

class UpdateWalletTask(private val presenter: ScalpingSessionPresenter) {

    suspend fun run() {
        presenter.mViewData.navDrawerInfo.wallet = presenter.accountInfo.wallet
        presenter.showViewData(presenter.mViewData)
    }
}
