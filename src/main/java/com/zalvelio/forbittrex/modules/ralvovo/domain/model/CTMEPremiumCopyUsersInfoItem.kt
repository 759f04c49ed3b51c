/*
 * Builds copy relations from a DB item. loadFromDb maps each key to the labels found in its values
 * and also adds every label to a flat premium list. getCopyUsersOf does the reverse lookup: it
 * returns each key whose label list contains the given label, without duplicates.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTMEDBPremiumCopyUsersInfoItem

class CTMEPremiumCopyUsersInfoItem {
    private var mCopyUsers: HashMap<String, ArrayList<String>> = hashMapOf()
    private val mPremiumUsersList = arrayListOf<String>()

    fun isPremiumUser(k5Label: String): Boolean {
        return mPremiumUsersList.contains(k5Label)
    }

    fun getCopyUsersOf(k5Label: String): ArrayList<String> {
        val users = arrayListOf<String>()
        for(user in mCopyUsers.iterator()){
            if(user.value.contains(k5Label))
                if(!users.contains(user.key))
                    users.add(user.key)
        }
        return users
    }

    fun loadFromDb(item: CTMEDBPremiumCopyUsersInfoItem): CTMEPremiumCopyUsersInfoItem {
        // Empty values are skipped; the others lose their spaces and are split on commas. A second
        // load replaces each key's list but appends to the premium list again.
        for(item in item.copyUsers.iterator()){
            val userList = arrayListOf<String>()
            for(user in item.value){
                if(user.value == "") continue
                val users = user.value.replace(" ", "").split(",").toTypedArray()
                userList.addAll(users)
                mPremiumUsersList.addAll(users)
            }
            mCopyUsers[item.key] = userList
        }
        return this
    }

    fun hasCopyUsers(): Boolean = mCopyUsers.isNotEmpty()
}
