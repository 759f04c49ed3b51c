package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.util.MarketFormatUtils
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import java.util.Locale

class CTUpdateUserInfoRequest(val infoItem: CTBkUserInfoItem) {
    val updateFields = ArrayList<CTUpdateUserInfoType>()
    val initialK5SH: String
    var apiKeysUpdated = false
    init {
        initialK5SH = infoItem.apiKeyHash
    }

    fun addUpdateField(fieldType: CTUpdateUserInfoType) {
        if (!updateFields.contains(fieldType)) {
            updateFields.add(fieldType)
        }
    }

    fun resetUserInfo() {
        infoItem.apiKeyHash = ""
        addUpdateField(CTUpdateUserInfoType.K5SH)

        infoItem.isSpotValid = false
        addUpdateField(CTUpdateUserInfoType.SPOT_VALID)

        infoItem.isFuturesValid = false
        addUpdateField(CTUpdateUserInfoType.FUTURES_VALID)

        infoItem.apiCredentials.clear()
        addUpdateField(CTUpdateUserInfoType.K5)
        addUpdateField(CTUpdateUserInfoType.K6)
        addUpdateField(CTUpdateUserInfoType.PH)

        infoItem.lastApiChecked = 0
        addUpdateField(CTUpdateUserInfoType.LAST_API_CHECKED)
    }

    val hasUpdateFields: Boolean
        get() = updateFields.isNotEmpty()

    val isMaster: Boolean
        get() = infoItem.isMaster

    fun buildRequestMap(onlyPublic: Boolean = false): MutableMap<String, Any> {
        val params = hashMapOf<String, Any>()
        // Key: second half of the MD5 of the reversed upper-case user id
        val privateKey = MarketFormatUtils.md5Hex(infoItem.userId.uppercase(Locale.getDefault()).reversed()).substring(16)
        updateFields.forEach {
            when (it) {
                CTUpdateUserInfoType.ALIAS -> {
                    params["alias"] = infoItem.alias
                }
                CTUpdateUserInfoType.EMAIL -> {
                    params["email"] = infoItem.email
                }
                CTUpdateUserInfoType.NOTES -> {
                    params["notes"] = infoItem.notes
                }
                CTUpdateUserInfoType.COPY_SPOT_ENABLED -> {
                    params["spotEnabled"] = infoItem.isSpotEnabled
                }
                CTUpdateUserInfoType.COPY_FUTURES_ENABLED -> {
                    params["futuresEnabled"] = infoItem.futuresEnabled
                }
                CTUpdateUserInfoType.K5 -> {
                    if (!onlyPublic) {
                        params["k5"] = MarketFormatUtils.encryptRotatedTen(infoItem.apiCredentials.apiKey, privateKey)
                    }
                }
                CTUpdateUserInfoType.K6 -> {
                    if (!onlyPublic) {
                        params["k6"] = MarketFormatUtils.encryptRotatedEight(infoItem.apiCredentials.apiSecret, privateKey)
                    }
                }
                CTUpdateUserInfoType.PH -> {
                    if (!onlyPublic) {
                        params["ph"] = MarketFormatUtils.encryptReversed(infoItem.apiCredentials.passphrase, privateKey)
                    }
                }
                CTUpdateUserInfoType.K5SH -> {
                    params["k5Sh"] = infoItem.apiKeyHash
                }
                CTUpdateUserInfoType.SPOT_VALID -> {
                    params["spotValid"] = infoItem.isSpotValid
                }
                CTUpdateUserInfoType.FUTURES_VALID -> {
                    params["futuresValid"] = infoItem.isFuturesValid
                }
                CTUpdateUserInfoType.CANCEL_UNFILLED_AT_CLOSE -> {
                    params["cancelUnfilledAtClose"] = infoItem.cancelUnfilledAtClose
                }
                CTUpdateUserInfoType.COPY_ON_FILLED -> {
                    params["copyOnFilled"] = infoItem.isCopyOnFilled
                }
                CTUpdateUserInfoType.PAUSED -> {
                    params["paused"] = infoItem.isPaused
                }
                CTUpdateUserInfoType.LAST_API_CHECKED -> {
                    params["lastApiChecked"] = infoItem.lastApiChecked
                }
                CTUpdateUserInfoType.CREATION_DATE -> {
                    params["creationDate"] = infoItem.creationDate
                }
            }
        }

        if (!isMaster) {
            params["copierId"] = infoItem.userId
        }
        return params
    }

    fun validateUserInfo(masterUserItem: CTBkMasterUserItem): String {
        if (infoItem.alias.isEmpty()) {
            return if (infoItem.isMaster) StringResolver.getString(R.string.set_master_alias_error) else StringResolver.getString(R.string.ctme_copier_alias_error)
        } else if (infoItem.alias.length < 4) {
            return StringResolver.getFormattedString(R.string.min_alias_lenght_error, 4)
        } else if (infoItem.alias.length > 25) {
            return StringResolver.getFormattedString(R.string.max_alias_lenght_error, 25)
        } else if (masterUserItem.isAliasTaken(infoItem.alias, infoItem.userId)) {
            return StringResolver.getString(R.string.alias_already_used_error)
        } else if (infoItem.email.isNotEmpty() && !MarketFormatUtils.isValidEmail(infoItem.email)) {
            return StringResolver.getString(R.string.email_format_error)
        } else if (infoItem.email.length > 50) {
            return StringResolver.getFormattedString(R.string.max_email_lenght_error, 50)
        }  else if (infoItem.notes.length > 100) {
            return StringResolver.getFormattedString(R.string.max_notes_lenght_error, 100)
        }
        return ""
    }
}
