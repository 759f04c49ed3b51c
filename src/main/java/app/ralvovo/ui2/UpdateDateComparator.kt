/*
 * Sorts order items by updateDate from earliest to latest. compareValues places null dates first.
 */
package app.ralvovo.ui2

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class UpdateDateComparator : Comparator<KTOrderDetailItem> {

    override fun compare(first: KTOrderDetailItem, second: KTOrderDetailItem): Int {
        return compareValues(first.updateDate, second.updateDate)
    }
}
