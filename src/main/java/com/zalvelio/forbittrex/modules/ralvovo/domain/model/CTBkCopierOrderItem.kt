/*
 * Pairs one order detail with an alias and a k5Sh string; the order can be swapped later, while
 * both strings are fixed at construction.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class CTBkCopierOrderItem(
    var order: KTOrderDetailItem,
    val alias: String,
    val k5Sh: String,
)
