package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTransactionTypeItem

/**
 * The constructor is protected, so instances come only from subclasses or code in this file. It
 * passes no service and empty credentials to the base.
 */
class KTTransactionsRequest protected constructor(): KTGenericRequest(null) {
    private var type: KTTransactionTypeItem? = null
    private var infoItem: ExchangeInfoItem? = null
    private var limit: Int = 0
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var nextPageCursor: String
}
