/*
 * Passes mViewData to applyIfLoaded, but only while flagHolder.isFlag() returns true.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal fun TradingPresenter.ApplyViewDataIfLoaded() {
    if (flagHolder.isFlag()) {
        applyIfLoaded(mViewData)
    }
}
