/*
 * Binds the presenter to one open session item; invoking the instance suspends and returns
 * openSession's result for that item.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem

class ProcessOpenSessionLambda(private val presenter: KTScalpingSessionListPresenter, private val item: SCLiteOpenSessionItem) { suspend operator fun invoke() = presenter.openSession(item) }
