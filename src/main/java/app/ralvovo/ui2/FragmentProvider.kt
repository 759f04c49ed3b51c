package app.ralvovo.ui2

import androidx.fragment.app.Fragment

/**
 * Returns the captured [fragment]; used as the owner producer of a `by viewModels { ... }` delegate.
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * The same fragment instance is returned on every call.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
