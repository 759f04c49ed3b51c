/*
 * Binds the presenter to one closed session item; invoking the instance suspends and returns
 * loadClosedSessionDetail's result for that item.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionItem

class ProcessClosedSessionLambda(private val presenter: KTScalpingSessionListPresenter, private val item: SCLiteClosedSessionItem) { suspend operator fun invoke() = presenter.loadClosedSessionDetail(item) }
