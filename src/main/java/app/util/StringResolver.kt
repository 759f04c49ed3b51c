package app.util

import com.zalvelio.forbittrex.modules.main.presentation.Application

/**
 * Resolver for strings from resources
 */
object StringResolver {

    /**
     * Get a string resource by resource ID with optional arguments.
     *
     * This uses the application's context to retrieve the localized string via [Context.getString].
     * If the string contains format placeholders (e.g., `%s`, `%d`) they will be formatted with `formatArgs`.
     *
     * Behavior details:
     * - If `storedContext` is null or an exception occurs, this function returns an empty string.
     * - The function does not throw for missing resources — it returns an empty string instead.
     *
     * @param id The string resource ID to retrieve.
     * @param formatArgs Optional vararg of objects to format into the string when placeholders are present.
     * @return The formatted string, or an empty string if resolution fails for any reason.
     */
    fun getString(id: Int, vararg formatArgs: Any?): String {
        // Missing contexts, unknown ids and bad format arguments all produce an empty string,
        // never an exception.
        return try {
            val context = Application.getStoredContext()
            context?.getString(id, *formatArgs) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** The resolver itself, for callers that reach it as a singleton instance. */
    @JvmStatic
    val instance: StringResolver
        get() = this

    fun getFormattedString(id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

    fun formatString(id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

    fun format(id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

    fun resolveString(id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

    fun tr(id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

    /**
     * Resolve a string resource by its resource name (resource entry name) and return it as a String.
     *
     * This method looks up the resource identifier for the provided `stringName` in the "string" resources
     * of the application. It needs a valid `Context` and resource package name; if the current
     * `Application.getStoredContext()` is null or if the lookup fails, this method will return an empty
     * string rather than throwing.
     *
     * @param stringName The resource entry name (for example "welcome_message"). This must match the
     *                   XML resource name under the "string" type.
     * @param formatArgs Optional arguments to format the retrieved string if it contains placeholders.
     * @return The localized string if found and access succeeds; otherwise an empty string.
     */
    fun getStringByName(stringName: String, vararg formatArgs: Any?): String {
        // The stored context is fetched three times. Each call may return a different value, and a
        // null at any point falls back to an empty string.
        val context = Application.getStoredContext()
        val res = context?.resources
        // getIdentifier returns 0 for an unknown name, and a null resources object also falls back
        // to 0, so both paths end up in the empty-string branch below.
        val stringID = res?.getIdentifier(stringName, "string", Application.getStoredContext()?.packageName) ?: 0
        return try {
            // Only ids greater than zero are looked up, which avoids passing 0 to getString.
            if (stringID > 0) {
                Application.getStoredContext()?.getString(stringID, *formatArgs) ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }
}
