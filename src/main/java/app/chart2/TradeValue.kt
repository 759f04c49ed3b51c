/*
 * One open trade lot; amount shrinks in place when partly closed.
 */
package app.chart2

data class TradeValue(var amount: Double, val price: Double, val isBuy: Boolean)
