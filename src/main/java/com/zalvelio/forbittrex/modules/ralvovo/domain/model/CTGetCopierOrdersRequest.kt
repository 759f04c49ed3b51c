/*
 * Bundles an order detail with a master user item and exposes both through getters; it holds no
 * other logic.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class CTGetCopierOrdersRequest(
    private val order: KTOrderDetailItem,
    private val masterUserItem: CTBkMasterUserItem
) {
    fun getMasterUserItem(): CTBkMasterUserItem = masterUserItem

    fun getOrder(): KTOrderDetailItem = order
}
