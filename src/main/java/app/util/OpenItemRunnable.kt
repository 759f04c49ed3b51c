/*
 * Opens the add-account screen through Navigator when run, at the account index held in the item's
 * account info.
 */
package app.util

import android.app.Activity

import app.navigation.Navigator
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem

class OpenItemRunnable(
    private val activity: Activity,
    private val item: KTNavDrawerInfoItem,
) : Runnable {
    override fun run() {
        Navigator.openAddKtAccountAt(activity, item.accountInfoItem.accountIndex)
    }
}
