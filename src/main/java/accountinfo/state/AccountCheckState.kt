/*
 * Tracks one account's credential check: the request, the account, the fetched API permissions,
 * attempt and retry counters, and a pending flag. attemptCount and pending change only through
 * incrementAttemptCount and clearPending, while apiPermissions and retryCount can be written
 * directly.
 */
package accountinfo.state

import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest

class AccountCheckState(val checkCredentialsRequest: KTCheckAPICredentialsRequest = KTCheckAPICredentialsRequest(),
                        val accountInfoItem: InfoAccountItem = InfoAccountItem(),
                        var apiPermissions: KTAPIPermissionsItem = KTAPIPermissionsItem(),
                        attemptCount: Int = 0,
                        pending: Boolean = true,
                        var retryCount: Int = 0
) : FlagHolder() {

    /**
     * The constructor arguments only seed these private-set properties.
     */
    var attemptCount: Int = attemptCount
        private set

    var pending: Boolean = pending
        private set

    fun incrementAttemptCount() {
        attemptCount++
    }

    /**
     * One-way: nothing in this class sets pending back to true.
     */
    fun clearPending() {
        pending = false
    }

}
