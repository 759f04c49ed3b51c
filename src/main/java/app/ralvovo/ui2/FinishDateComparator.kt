/*
 * Orders order items by finishDate, earliest first. compareValues sorts null dates before the
 * others.
 */
package app.ralvovo.ui2

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class FinishDateComparator : Comparator<KTOrderDetailItem> {

    override fun compare(first: KTOrderDetailItem, second: KTOrderDetailItem): Int {
        return compareValues(first.finishDate, second.finishDate)
    }
}
