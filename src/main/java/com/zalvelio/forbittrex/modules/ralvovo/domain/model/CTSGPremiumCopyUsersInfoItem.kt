/*
 * Holds premium user strings and a map from each string key to a list of strings.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import java.util.ArrayList
import java.util.HashMap

class CTSGPremiumCopyUsersInfoItem {

    private lateinit var mPremiumUsersList: ArrayList<String>

    private lateinit var mCopyUsers: HashMap<String, ArrayList<String>>
}
