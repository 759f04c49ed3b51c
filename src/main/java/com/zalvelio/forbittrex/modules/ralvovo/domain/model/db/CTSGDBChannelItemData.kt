/*
 * Holds one channel record as eighteen mutable string fields, each defaulting to empty. Because
 * every constructor parameter has a default, Kotlin also emits a no-argument constructor that
 * reflection-based mappers can call, and @Keep stops shrinkers from removing or renaming the
 * class.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

@Keep
class CTSGDBChannelItemData(
    var k5Label: String = "",
    var tgChId: String = "",
    var tgChUrl: String = "",
    var tgAdmUrl: String = "",
    var em: String = "",
    var webUrl: String = "",
    var prUrl: String = "",
    var desc: String = "",
    var prDsc: String = "",
    var prcTxt: String = "",
    var slDef: String = "",
    var ytb: String = "",
    var twt: String = "",
    var dscrd: String = "",
    var instg: String = "",
    var lkCh: String = "",
    var ptaDsc: String = "",
    var chDsc: String = ""
)
