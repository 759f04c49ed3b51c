/*
 * Holds one record of mutable affiliate flags, counters and string fields, each with a default
 * value and no logic of its own.
 */
package com.zalvelio.forbittrex.modules.affiliate.model.db

import androidx.annotation.Keep

/**
 * Code shrinking keeps this class and its members, so their names stay intact.
 */
@Keep
class AffiliateDBInfoItem {
    var banned = false
    var wc = true
    var fndLks = 0
    var rstPts = 0
    var spPts = 0
    var usedPts = 0
    var lg = false
    var trd = false
    var ref = false

    var rfsLgIds = ""
    var rfsTrdIds = ""

    var rfsPrmCTMEMnIds = ""
    var rfsPrmTBMnIds = ""
    var rfsPrmTBAnIds = ""
    var rfsPrmEP1MnIds = ""
    var rfsPrmEP1AnIds = ""
    var rfsPrmOrdMnIds = ""
}
