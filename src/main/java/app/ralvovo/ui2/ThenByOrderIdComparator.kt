/*
 * Chains orderId after a wrapped comparator. The wrapped result wins unless it is 0, in which case
 * compareValues on orderId decides, with nulls first.
 */
package app.ralvovo.ui2

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class ThenByOrderIdComparator(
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
