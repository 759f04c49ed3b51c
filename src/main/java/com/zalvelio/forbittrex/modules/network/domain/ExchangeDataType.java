/*
 * Lists the exchange data kinds: spot and futures balances, positions, maximum leverage,
 * all-market tickers and closed positions.
 */
package com.zalvelio.forbittrex.modules.network.domain;

public enum ExchangeDataType
{
	SPOT_BALANCE,
	FUTURES_BALANCE,
	FUTURES_MARGIN_POSITION,
	FUTURES_ACCOUNT_POSITION,
	MAX_LEVERAGE,
	SPOT_ALL_MARKETS_TICKERS,
	FUTURES_ALL_MARKETS_TICKERS,
	CLOSED_POSITIONS
}
