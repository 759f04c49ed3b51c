package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

/**
 * The fiat currency the user shows values in: its code, its symbol and the rate from USD(T).
 * Without a choice the values stay in US dollars.
 */
class KTUserFiatInfo(
    val currency: String = "USD",
    val symbol: String = "$",
    val fiatRate: Double = 1.0
) {
    @JvmName("currencyCode")
    fun getCurrency(): String = currency

    fun fiatSymbol(): String = symbol

    fun getRate(): Double = fiatRate
}
