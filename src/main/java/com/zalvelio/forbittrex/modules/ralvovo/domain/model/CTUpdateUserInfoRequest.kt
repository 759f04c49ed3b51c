/*
 * Tracks which fields of a user info item have changed and turns those fields into a parameter map
 * for an update request. Callers change the wrapped item, record each change with addUpdateField,
 * and then call buildRequestMap, which reads the item's current values only for the recorded
 * fields. resetUserInfo clears the API-related state and records every field it touched in one
 * step. validateUserInfo checks alias, email and notes against length and format rules. It returns
 * the first failing message, or an empty string when all checks pass.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.util.MarketFormatUtils
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import java.util.Locale

/**
 * The item is held by reference, so changes made by callers or by resetUserInfo after construction
 * are what buildRequestMap later reads.
 */
class CTUpdateUserInfoRequest(val infoItem: CTBkUserInfoItem) {
    /**
     * Holds each field type at most once, because additions go through addUpdateField.
     */
    val updateFields = ArrayList<CTUpdateUserInfoType>()
    val initialK5SH: String
    var apiKeysUpdated = false
    init {
        // The hash is captured before any reset can blank it, so this keeps the value the item had
        // when the request was created.
        initialK5SH = infoItem.getApiKeyHash()
    }

    /**
     * The contains check on the list makes repeated calls harmless; recording ALIAS twice still
     * leaves one ALIAS entry.
     */
    fun addUpdateField(fieldType: CTUpdateUserInfoType) {
        if (!updateFields.contains(fieldType)) {
            updateFields.add(fieldType)
        }
    }

    /**
     * Blanks the key hash, both validity flags, the credentials and the last-check time, and
     * records seven field types so that every cleared value goes into the next request map.
     */
    fun resetUserInfo() {
        infoItem.setApiKeyHash("")
        addUpdateField(CTUpdateUserInfoType.K5SH)

        infoItem.setSpotValid(false)
        addUpdateField(CTUpdateUserInfoType.SPOT_VALID)

        infoItem.setFuturesValid(false)
        addUpdateField(CTUpdateUserInfoType.FUTURES_VALID)

        // A single clear call empties key, secret and passphrase together, so all three field
        // types K5, K6 and PH are recorded after it.
        infoItem.getApiCredentials().clearCredentials()
        addUpdateField(CTUpdateUserInfoType.K5)
        addUpdateField(CTUpdateUserInfoType.K6)
        addUpdateField(CTUpdateUserInfoType.PH)

        infoItem.setLastApiChecked(0)
        addUpdateField(CTUpdateUserInfoType.LAST_API_CHECKED)
    }

    /**
     * True once any field is recorded, which lets a caller skip sending an update with nothing
     * changed.
     */
    val hasUpdateFields: Boolean
        get() = updateFields.isNotEmpty()

    val isMaster: Boolean
        get() = infoItem.isMaster()

    /**
     * Only recorded fields are emitted, each read fresh from the item. With onlyPublic set, the
     * k5, k6 and ph entries are left out, but k5Sh and the other fields remain. For example, with
     * ALIAS and K6 recorded, onlyPublic true and a copier item, the map holds only alias and
     * copierId.
     */
    fun buildRequestMap(onlyPublic: Boolean = false): MutableMap<String, Any> {
        val params = hashMapOf<String, Any>()
        // Key: second half of the MD5 of the reversed upper-case user id
        val privateKey = MarketFormatUtils.md5Hex(infoItem.getUserId().uppercase(Locale.ROOT).reversed()).substring(16)
        updateFields.forEach {
            when (it) {
                CTUpdateUserInfoType.ALIAS -> {
                    params["alias"] = infoItem.getAlias()
                }
                CTUpdateUserInfoType.EMAIL -> {
                    params["email"] = infoItem.getEmail()
                }
                CTUpdateUserInfoType.NOTES -> {
                    params["notes"] = infoItem.getNotes()
                }
                CTUpdateUserInfoType.COPY_SPOT_ENABLED -> {
                    params["spotEnabled"] = infoItem.isSpotEnabled()
                }
                CTUpdateUserInfoType.COPY_FUTURES_ENABLED -> {
                    params["futuresEnabled"] = infoItem.getFuturesEnabled()
                }
                // The three credential values are each encoded with a different MarketFormatUtils
                // routine, all using the same per-user key derived above.
                CTUpdateUserInfoType.K5 -> {
                    if (!onlyPublic) {
                        params["k5"] = MarketFormatUtils.encryptRotatedTen(infoItem.getApiCredentials().apiKey, privateKey)
                    }
                }
                CTUpdateUserInfoType.K6 -> {
                    if (!onlyPublic) {
                        params["k6"] = MarketFormatUtils.encryptRotatedEight(infoItem.getApiCredentials().apiSecret, privateKey)
                    }
                }
                CTUpdateUserInfoType.PH -> {
                    if (!onlyPublic) {
                        params["ph"] = MarketFormatUtils.encryptReversed(infoItem.getApiCredentials().apiPassphrase, privateKey)
                    }
                }
                CTUpdateUserInfoType.K5SH -> {
                    params["k5Sh"] = infoItem.getApiKeyHash()
                }
                CTUpdateUserInfoType.SPOT_VALID -> {
                    params["spotValid"] = infoItem.isSpotValid()
                }
                CTUpdateUserInfoType.FUTURES_VALID -> {
                    params["futuresValid"] = infoItem.isFuturesValid()
                }
                CTUpdateUserInfoType.CANCEL_UNFILLED_AT_CLOSE -> {
                    params["cancelUnfilledAtClose"] = infoItem.getCancelUnfilledAtClose()
                }
                CTUpdateUserInfoType.COPY_ON_FILLED -> {
                    params["copyOnFilled"] = infoItem.isCopyOnFilled()
                }
                CTUpdateUserInfoType.PAUSED -> {
                    params["paused"] = infoItem.isPaused()
                }
                CTUpdateUserInfoType.LAST_API_CHECKED -> {
                    params["lastApiChecked"] = infoItem.getLastApiChecked()
                }
                CTUpdateUserInfoType.CREATION_DATE -> {
                    params["creationDate"] = infoItem.getCreationDate()
                }
            }
        }

        // Copier requests always carry copierId, even when no field is recorded, so a copier's map
        // is never empty while a master's can be.
        if (!isMaster) {
            params["copierId"] = infoItem.getUserId()
        }
        return params
    }

    /**
     * The checks run in a fixed order and the first failure wins, so an alias error hides any
     * email or notes error.
     */
    fun validateUserInfo(masterUserItem: CTBkMasterUserItem): String {
        // An empty alias gets a message that depends on the role. Otherwise the length must be 4
        // to 25 inclusive: "abc" fails the minimum and a 26-character alias fails the maximum.
        if (infoItem.getAlias().isEmpty()) {
            return if (infoItem.isMaster()) StringResolver.getString(R.string.set_master_alias_error) else StringResolver.getString(R.string.ctme_copier_alias_error)
        } else if (infoItem.getAlias().length < 4) {
            return StringResolver.getFormattedString(R.string.min_alias_lenght_error, 4)
        } else if (infoItem.getAlias().length > 25) {
            return StringResolver.getFormattedString(R.string.max_alias_lenght_error, 25)
        } else if (masterUserItem.isAliasTaken(infoItem.getAlias(), infoItem.getUserId())) {
            // The taken-alias check receives this user's id together with the alias.
            return StringResolver.getString(R.string.alias_already_used_error)
        } else if (infoItem.getEmail().isNotEmpty() && !MarketFormatUtils.isValidEmail(infoItem.getEmail())) {
            // An empty email passes, since the format check runs only on non-empty values. The
            // 50-character limit is tested only after the format check has passed.
            return StringResolver.getString(R.string.email_format_error)
        } else if (infoItem.getEmail().length > 50) {
            return StringResolver.getFormattedString(R.string.max_email_lenght_error, 50)
        }  else if (infoItem.getNotes().length > 100) {
            return StringResolver.getFormattedString(R.string.max_notes_lenght_error, 100)
        }
        // The empty string is the success signal that callers compare against.
        return ""
    }
}
