/*
 * Adds an orderId tie-break to a comparator. Its nonzero results are returned unchanged, and only
 * a zero result falls through to comparing orderId with compareValues.
 */
package app.ralvovo.ui2

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class OrderIdSecondaryComparator(
    private val comparator: Comparator<KTOrderDetailItem>
) : Comparator<KTOrderDetailItem> {

    override fun compare(first: KTOrderDetailItem, second: KTOrderDetailItem): Int {
        val value = comparator.compare(first, second)

        return if (value == 0) {
            compareValues(first.orderId, second.orderId)
        } else {
            value
        }
    }
}
