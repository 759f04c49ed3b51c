/*
 * Lists the two SL source choices, CHANNEL and CUSTOM.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

enum class CTSGCopierSLType {
    CHANNEL, CUSTOM
}
