/*
 * Suspending extension that hands the order detail item unchanged to processOrderDetail; it must
 * be called from a coroutine.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

suspend fun ScalpingSessionPresenter.runProcessOrderDetail(item: KTOrderDetailItem) = processOrderDetail(item)
