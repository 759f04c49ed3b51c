/*
 * Lists the two TG source choices, CHANNEL and CUSTOM.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

enum class CTSGCopierTGType {
    CHANNEL, CUSTOM
}
