/*
 * Describes one order input field by kind, with optional currency codes.
 */
package app.chart2

class OrderFieldData(
    val type: OrderInputField,
    val baseCurrency: String = "",
    val quoteCurrency: String = ""
) {

}
