/*
 * Packs a copier's k5Label and a position's id into a string map of request parameters.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import java.util.HashMap

class CTMEIgnoreCopierPositionRequest(
    val infoItem: CTMECopierInfoItem,
    val position: CTMEPositionItem
) {
    /**
     * Each call returns a new map.
     */
    fun toParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["k5Label"] = infoItem.k5Label
        params["positionId"] = position.getPositionId()
        return params
    }
}
