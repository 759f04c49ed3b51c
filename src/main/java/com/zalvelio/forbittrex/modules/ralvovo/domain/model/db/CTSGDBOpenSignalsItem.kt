/*
 * Holds two separate string-to-string maps of open signals, both starting empty.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

@Keep
class CTSGDBOpenSignalsItem {
    var exOpenSignals: HashMap<String, String> = HashMap()
    var ftOpenSignals: HashMap<String, String> = HashMap()
}
