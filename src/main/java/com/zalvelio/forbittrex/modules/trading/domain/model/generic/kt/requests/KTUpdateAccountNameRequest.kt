/*
 * Checks an account rename request against length limits and returns a localized message for the
 * first rule it breaks.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.R
import app.util.StringResolver

class KTUpdateAccountNameRequest(val accountName: String, val comment: String) {
    // Error message for invalid input, or an empty string when the request is valid
    val validationError: String
        get() {
            // Names of 3 to 25 characters pass. The name is checked before the comment, so a
            // 2-character name with a 50-character comment reports only the name error.
            if (accountName.length < 3) {
                return StringResolver.getString(R.string.invalid_account_name_length_error)
            } else if (accountName.length > 25) {
                return StringResolver.getString(R.string.invalid_account_name_length_error)
            } else if (comment.length > 40) {
                return StringResolver.getString(R.string.invalid_account_comment_length_error)
            }
            return ""
        }
}
