package com.zalvelio.forbittrex.modules.ralvovo.domain.model

/**
 * Filter of the my-copies list by how a copy is connected; ALL shows every copy.
 */
enum class CTMEConnectionType {
    ALL,
    P2P,
    WEB_SOCKET
}
