/*
 * Suspending extension that forwards straight to the presenter's loadOpenOrders and returns its
 * result.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

suspend fun ScalpingSessionPresenter.runLoadOpenOrders() = loadOpenOrders()
