/*
 * Wraps another comparator and settles its ties by orderId. A nonzero result passes through
 * unchanged. Items it calls equal are ordered by orderId, with compareValues putting nulls first.
 */
package app.ralvovo.ui2

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class OrderIdFallbackComparator(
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
