/*
 * Binds the presenter to one open session item; invoking the instance suspends and runs
 * deleteOpenSession with that item.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem

class DeleteOpenSessionLambda(private val presenter: KTScalpingSessionListPresenter, private val item: SCLiteOpenSessionItem) { suspend operator fun invoke() = presenter.deleteOpenSession(item) }
