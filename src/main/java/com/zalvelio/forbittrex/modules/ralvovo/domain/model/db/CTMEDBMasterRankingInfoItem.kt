package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

/**
 * Custom item that is parsed/stored in/from DATABASE for the master ranking info
 */
@Keep
class CTMEDBMasterRankingInfoItem {
    /**
     * Every field defaults to an empty string, so a freshly created item, or one whose database
     * node lacks a field, reads as empty rather than null.
     */
    var exNetProfitFiat: String = ""
    var exNetROE: String = ""
    var exWinRate: String = ""
    var exNumPositions: String = ""
    var ftNetProfitFiat: String = ""
    var ftNetROE: String = ""
    var ftWinRate: String = ""
    var ftNumPositions: String = ""
}
