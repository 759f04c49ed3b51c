package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

/**
 * The exchange user id behind an API key, shown under the key's display form. Empty until the
 * key's query-api answer is read.
 */
class KTUserUUIDItem(
    var userId: String = "",
    var displayKey: String = ""
) {
    fun isValid(): Boolean = userId.isNotEmpty()
}
