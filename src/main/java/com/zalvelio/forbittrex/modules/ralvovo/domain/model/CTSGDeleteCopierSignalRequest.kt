/*
 * Wraps one signal detail and puts its k5Label and signalId into a new string map under those key
 * names.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem

class CTSGDeleteCopierSignalRequest(val signal: KTSignalDetailItem) {
    fun toMap(): Map<String, String> {
        val map = hashMapOf<String, String>()
        map["k5Label"] = signal.k5Label
        map["signalId"] = signal.signalId
        return map
    }
}
