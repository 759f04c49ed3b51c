package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

/**
 * The kind of wallet transaction a transactions request asks for (the exchange's type value, e.g.
 * TRADE or TRANSFER_IN).
 */
class KTTransactionTypeItem(var type: String = "")
