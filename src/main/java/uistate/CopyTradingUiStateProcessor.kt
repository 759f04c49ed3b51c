package uistate

import app.billing.PurchaseManager

/**
 * The purchase handler the dependency graph builds for the copy trading screen
 * (RalvoVoPresenter): one new instance per presenter, not shared.
 */
class CopyTradingUiStateProcessor : PurchaseManager()
