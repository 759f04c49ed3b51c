/*
 * Holds a k5Sh value, a notification token and a master flag.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTRecoverKRequest {
    private lateinit var k5Sh: String
    private lateinit var notifToken: String
    private var isMaster = false
}
