/*
 * Makes orderId a secondary key behind a wrapped comparator. When two items tie under, for
 * example, StartDateComparator, their orderId values decide the order.
 */
package app.ralvovo.ui2

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class OrderIdTieBreakComparator(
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
