/*
 * Suspending extension that passes the order id unchanged to the presenter's loadOrder and returns
 * its result.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

suspend fun ScalpingSessionPresenter.runLoadOrder(id: String) = loadOrder(id)
