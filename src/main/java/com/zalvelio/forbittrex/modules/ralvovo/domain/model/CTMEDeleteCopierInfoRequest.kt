package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import java.util.HashMap

/**
 * Request parameters identifying the copier and its master.
 */
class CTMEDeleteCopierInfoRequest(val infoItem: CTMECopierInfoItem) {
    /** The copier's exchange API account (its k5Label); null while the copier has none. */
    val exchangeApiId: String?
        get() = infoItem.k5Label.ifEmpty { null }

    fun toParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["k5Label"] = infoItem.k5Label
        params["masterK5Label"] = infoItem.masterK5Label
        return params
    }
}
