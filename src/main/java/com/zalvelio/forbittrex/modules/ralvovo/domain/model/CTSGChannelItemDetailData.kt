/*
 * Holds a channel's detail fields as mutable strings, each defaulting to empty. initWithDBItem
 * fills them from a database record and returns the same instance, so it can be chained after
 * construction. Most fields are copied unchanged. The description and pricing text go through
 * formattedString, and the admin link goes through getTGAdminUrlProcessed.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import androidx.annotation.Keep
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBChannelItemData
import app.util.hasText

@Keep
class CTSGChannelItemDetailData (
    var k5Label: String = "",
    var tgChannelId: String = "",
    var tgChannelUrl: String = "",
    var tgAdminUrl: String = "",
    var email: String = "",
    var website: String = "",
    var pricingUrl: String = "",
    var pricingText: String = "",
    var stopLossDefault: String = "",
    var youtube: String = "",
    var twitter: String = "",
    var discord: String = "",
    var instagram: String = "",
    var description: String = "",
    var linkedChannel: String = "",
    var ptaDiscount: String = "",
    var channelDiscount: String = ""
) {
    // Public Methods
    fun formattedString(value: String) : String{
        // Turns each "%%" into "&" and each literal backslash-n pair into a real newline; for
        // example, a%%b\nc becomes a&b, a line break, then c.
        return value.replace("%%","&").replace("\\n", "\n")
    }

    fun getTGAdminUrlProcessed(adminUrl: String) : String {
        if (adminUrl.hasText()) {
            return if (adminUrl.startsWith("@")) {
                adminUrl.replace("@","https://t.me/")
            } else adminUrl
        }

        // Empty or blank input is returned unchanged.
        return adminUrl
    }

    fun initWithDBItem(item: CTSGDBChannelItemData): CTSGChannelItemDetailData{
        this.k5Label = item.k5Label
        this.tgChannelId = item.tgChId
        this.tgChannelUrl = item.tgChUrl
        this.tgAdminUrl = getTGAdminUrlProcessed(item.tgAdmUrl)
        this.email = item.em
        this.website = item.webUrl
        this.pricingUrl = item.prUrl
        this.description = formattedString(item.desc)
        this.pricingText = formattedString(item.prcTxt)
        this.stopLossDefault = item.slDef
        this.youtube = item.ytb
        this.twitter = item.twt
        this.discord = item.dscrd
        this.instagram = item.instg
        this.linkedChannel = item.lkCh
        this.ptaDiscount = item.ptaDsc
        this.channelDiscount = item.chDsc

        return this
    }

}
