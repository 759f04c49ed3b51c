/*
 * Declares a position record as private fields only: amount, price, date, fee, profit and ROE
 * texts plus order count, side, contract size, exchange info and flags. No member of this class
 * reads or writes any of them.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide
import java.time.format.DateTimeFormatter

class CTSGPositionItem {
    /**
     * Every lateinit field here throws UninitializedPropertyAccessException if read before it is
     * assigned.
     */
    private lateinit var DATE_FORMATTER_PATTERN: String
    private lateinit var amount: String
    private lateinit var averageBuyPrice: String
    private lateinit var averageSellPrice: String
    private lateinit var closeDate: String
    private lateinit var closeReason: String
    private lateinit var closeReasonCode: String
    private lateinit var currentPrice: String
    private lateinit var feesFiat: String
    private lateinit var grossProfitFiat: String
    private lateinit var grossROE: String
    private lateinit var netProfitFiat: String
    private lateinit var netROE: String
    private lateinit var openDate: String
    private lateinit var openVolumeFiat: String
    private lateinit var positionId: String
    private lateinit var totalVolumeFiat: String
    private var numOrders: Int = 0
    private lateinit var positionSide: KTPositionSide
    private var contractSize: Double = 0.0
    private var amountIsContracts: Boolean = false
    private lateinit var infoItem: ExchangeInfoItem
    private var ignored: Boolean = false
    private var isHedge: Boolean = false
    /**
     * Nullable and starts as null, unlike the output formatter below, which is built eagerly.
     */
    private var SOURCE_DATE_FORMATTER: DateTimeFormatter? = null
    /**
     * Two-digit day, abbreviated month name and four-digit year; ofPattern without a locale takes
     * the month text from the default locale.
     */
    private var DATE_FORMATTER = DateTimeFormatter.ofPattern("dd-MMM-yyyy")
}
