/*
 * Groups two string-to-string maps, exClosedSignals and ftClosedSignals, each starting empty
 * rather than null.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import java.util.HashMap

@Keep
class CTSGDBClosedSignalsItem {
    var exClosedSignals : HashMap<String, String> = HashMap()
    var ftClosedSignals : HashMap<String, String> = HashMap()
}
