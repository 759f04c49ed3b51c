/*
 * Binds the presenter to one open session item; invoking the instance suspends and runs
 * closeOpenSession with that item.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem

class CloseOpenSessionLambda(private val presenter: KTScalpingSessionListPresenter, private val item: SCLiteOpenSessionItem) { suspend operator fun invoke() = presenter.closeOpenSession(item) }
