package app.base2

/**
 * Holds one private flag, false by default.
 */
abstract class FlagHolder(
    private var flag: Boolean = false
)
