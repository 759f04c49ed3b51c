/*
 * Calls loadCopierInfo from a suspending context and returns its result unchanged.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

internal suspend fun RalvoVoSGMyChannelsPresenter.LoadCoroutine() = loadCopierInfo()
