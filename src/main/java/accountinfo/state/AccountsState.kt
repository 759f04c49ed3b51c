/*
 * Wraps an AccountsInfoItem and answers questions about its statusList.
 */
package accountinfo.state

import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.AccountsInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem

class AccountsState(val accountsInfo : AccountsInfoItem) : FlagHolder() {

    fun hasMultipleAccounts() : Boolean {
        // False for an empty list or a single entry.
        return accountsInfo.statusList.size > 1
    }

    /**
     * Scans statusList for the entry whose accountIndex matches; on duplicates the first match
     * wins. If none matches, it returns a fresh default InfoAccountItem, never null.
     */
    fun findSelectedAccount(): InfoAccountItem {
        var selectedAccount = InfoAccountItem()
        for (infoItem in accountsInfo.statusList) {
            if (infoItem.accountIndex == accountsInfo.accountIndex) {
                selectedAccount = infoItem
                break
            }
        }
        return selectedAccount
    }

}
