package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

/**
 * Custom signals class that is parsed/stored in/from DATABASE for the channel node
 */
@Keep
class CTSGDBChannelItem {
    var data: CTSGDBChannelItemData
    var exOpenSignals: HashMap<String, String>
    var exClosedSignals: HashMap<String, String>
    var ftOpenSignals: HashMap<String, String>
    var ftClosedSignals: HashMap<String, String>

    /**
     * Every field is set here, so a channel with no signals still exposes empty maps and default
     * data rather than null.
     */
    init {
        data = CTSGDBChannelItemData()
        exOpenSignals = HashMap()
        exClosedSignals = HashMap()
        ftOpenSignals = HashMap()
        ftClosedSignals = HashMap()
    }
}
