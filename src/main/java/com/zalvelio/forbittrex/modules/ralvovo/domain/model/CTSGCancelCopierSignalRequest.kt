/*
 * Wraps one signal for a cancel request and exposes only its label and id.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem

class CTSGCancelCopierSignalRequest(val signal: KTSignalDetailItem) {

        /**
         * Returns a new map with exactly two keys, k5Label and signalId, both read from the
         * signal.
         */
        fun toParamMap(): Map<String, Any> {
            return HashMap<String, Any>().also { mMap ->
                mMap["k5Label"] = this.signal.k5Label
                mMap["signalId"] = this.signal.signalId
            }
        }
    }
