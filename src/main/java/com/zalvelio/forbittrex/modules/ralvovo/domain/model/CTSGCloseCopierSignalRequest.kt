/*
 * Wraps a signal and exposes its k5Label and signalId as a string map of request parameters for
 * closing that signal.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem

class CTSGCloseCopierSignalRequest(
    val signal: KTSignalDetailItem
) {
    // Public Methods
    fun toRequestMap() : Map<String,String> {
        return hashMapOf (
            "k5Label" to signal.k5Label,
            "signalId" to signal.signalId
        )
    }
}
