/*
 * Mirrors the closed-signals model with two initially empty string maps, exFailureSignals and
 * ftFailureSignals.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import java.util.HashMap

@Keep
class CTSGDBFailureSignalsItem {
    var exFailureSignals : HashMap<String, String> = HashMap()
    var ftFailureSignals : HashMap<String, String> = HashMap()
}
