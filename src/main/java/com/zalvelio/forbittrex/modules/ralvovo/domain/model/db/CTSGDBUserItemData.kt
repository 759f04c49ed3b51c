/*
 * Bundles a user's id, several labels, a pause reason code and two flags, with the flags exposed
 * through @JvmField as plain public fields instead of accessors.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import kotlin.jvm.JvmField

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Keep
class CTSGDBUserItemData(var userId: String = "",
                         var k5Label: String = "",
                         var k5Sh: String? = "",
                         var masterK5Label: String = "",
                         var pauseReasonCode: String = "",
                         @JvmField var isPrivate: Boolean = false,
                         @JvmField var isHidden: Boolean = false)
