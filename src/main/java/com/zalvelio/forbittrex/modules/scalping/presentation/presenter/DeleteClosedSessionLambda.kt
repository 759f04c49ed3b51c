/*
 * Binds the presenter to one closed session item; invoking the instance suspends and runs
 * deleteClosedSession with that item.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionItem

class DeleteClosedSessionLambda(private val presenter: KTScalpingSessionListPresenter, private val item: SCLiteClosedSessionItem) { suspend operator fun invoke() = presenter.deleteClosedSession(item) }
