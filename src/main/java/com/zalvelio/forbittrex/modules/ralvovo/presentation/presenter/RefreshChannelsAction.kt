package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

/** Runs the presenter's channel refresh with its default arguments. */
internal class RefreshChannelsAction(
    private val presenter: RalvoVoSGMarketplacePresenter,
) {
    /**
     * Defaults come from the presenter, so changing them there changes every refresh this action
     * runs.
     */
    suspend operator fun invoke() = presenter.loadMarketplaceInfo()
}
