/*
 * A suspending call to the presenter's reloadData, always passing false.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal suspend fun TradingPresenter.FourthRefreshLoader() {
    reloadData(false)
}
