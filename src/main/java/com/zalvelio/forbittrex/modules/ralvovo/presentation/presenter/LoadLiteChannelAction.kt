package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem

/** Loads a lite channel, leaving the presenter's flag at its default. */
internal class LoadLiteChannelAction(
    private val presenter: RalvoVoSGMarketplacePresenter,
    private val item: CTSGLiteChannelItem,
) {
    /**
     * Only k5Label is passed; the presenter's flag is left at its default.
     */
    suspend operator fun invoke() = presenter.fetchChannelItem(item.k5Label)
}
