/*
 * Lists the kinds of market info that an info item can show.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

enum class KTMarketInfoType {
    CURRENCY_NAME,
    QUOTE_CURRENCY,
    VOLUME_24H,
    HIGH_LOW_24H,
    FUNDING_RATE,
    CONTRACT_SIZE;
}
