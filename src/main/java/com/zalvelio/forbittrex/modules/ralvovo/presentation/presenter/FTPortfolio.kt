package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

/** Asks for the futures portfolio of one exchange API account, limited to the given symbols (empty = all). */
class FTPortfolioRequest(val exchangeApiId: String, val symbols: MutableList<String>)

/**
 * Futures portfolio of a copier account: its USDT symbols, its user, and the default amount and
 * orders per symbol it trades with (null when the account has none set).
 */
class FTPortfolio(
    val ftUsdtSymbols: List<FTUsdtSymbol>?,
    val user: FTPortfolioUser?,
    val defaultAmount: Double?,
    val ordersPerSymbol: Int?
)

class FTPortfolioUser(val username: String)

/** A USDT-margined futures symbol, e.g. "BTCUSDT". */
class FTUsdtSymbol(val symbol: String)

/** Default maker/taker commission of a futures symbol. */
class FTDefaultCommissions(val symbol: String, val makerCommission: Double, val takerCommission: Double)

/** Leverage set for a futures symbol. */
class FTLeverages(val symbol: String, val leverage: Int)
