/*
 * Suspending extension that passes the margin mode type unchanged to updateMarginMode; it can be
 * called only from a coroutine or another suspend function.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarginModeType

suspend fun ScalpingSessionPresenter.runUpdateMarginMode(type: KTMarginModeType) = updateMarginMode(type)
