package app.util

import com.zalvelio.forbittrex.modules.main.presentation.Application

/**
 * Utility class for getting strings by resource ID
 */
abstract class AppStrings {

    companion object {
        /**
         * Get a string by resource ID from the app's resources.
         *
         * @param id The string resource ID
         * @param formatArgs Optional format arguments for the string
         * @return The localized string, or an empty string if not found
         */
        fun getString(id: Int, vararg formatArgs: Any?): String {
            // Any failure, such as a missing resource or a format mismatch, is turned into an
            // empty string, so callers cannot tell an error apart from an empty resource.
            return try {
                val context = Application.getStoredContext()
                // With no stored context, the result is an empty string and no exception is
                // thrown.
                context?.getString(id, *formatArgs) ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }
}
