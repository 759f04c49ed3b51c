/*
 * Wraps a fragment as a function that always returns it.
 */
package app.ralvovo.ui2

import androidx.fragment.app.Fragment

class FragmentSupplier<T: Fragment>(
   private val fragment: T
): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
