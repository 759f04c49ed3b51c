/*
 * Orders order items by startDate, earliest first. compareValues treats a null date as the
 * smallest.
 */
package app.ralvovo.ui2

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class StartDateComparator : Comparator<KTOrderDetailItem> {

    override fun compare(first: KTOrderDetailItem, second: KTOrderDetailItem): Int {
        return compareValues(first.startDate, second.startDate)
    }
}
