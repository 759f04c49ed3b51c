package app.util

/**
 * Extension forms of the [MarketFormatUtils] helpers, for Kotlin callers that write
 * `price.parseDoubleOrZero()` or `userId.md5()`.
 */

fun String?.parseDoubleOrZero(): Double = MarketFormatUtils.parseDoubleOrZero(this)

fun String?.hasText(): Boolean = MarketFormatUtils.hasText(this)

fun String.md5(): String = MarketFormatUtils.md5Hex(this)

fun Double.safeDivide(divisor: Double): Double = MarketFormatUtils.safeDivide(this, divisor)

/*
 * Protection of a copier's API credentials before they are stored. Each credential keeps the scheme
 * UserPrefs reads it back with: the key (k5) the ten-shift rotation, the secret (k6) the eight-shift
 * rotation, the passphrase (ph) the reversed payload.
 */

fun String.encryptKeepingOrder(key: String): String = MarketFormatUtils.encryptRotatedTen(this, key)

fun String.encryptKeepingOrderTen(key: String): String = MarketFormatUtils.encryptRotatedEight(this, key)

fun String.encryptKeepingOrderEight(key: String): String = MarketFormatUtils.encryptReversed(this, key)
