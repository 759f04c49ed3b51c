package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import kotlin.jvm.JvmField

/**
 * Custom item that is parsed/stored in/from DATABASE for the user data node
 */
@Keep
class CTMEDBUserItemData(
    var alias: String = "",
    var exStats: String = "",
    var exStatsBNC: String = "",
    var exStatsKUC: String = "",
    var ftStats: String = "",
    var ftStatsBNC: String = "",
    var ftStatsKUC: String = "",
    var exSrc: String = "",
    var pauseReasonCode: String = "",
    @JvmField var isPrivate: Boolean = false,
    @JvmField var isHidden: Boolean = false
)
