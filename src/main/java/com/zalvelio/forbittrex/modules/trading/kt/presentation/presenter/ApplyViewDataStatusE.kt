/*
 * Hands the presenter's current mViewData to applyStatusE, with no condition.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal fun TradingPresenter.ApplyViewDataStatusE() {
    applyStatusE(mViewData)
}
