/*
 * Casts the supplier's result to ViewModelStoreOwner, throwing when it is null or another type.
 */
package app.ralvovo.ui2

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val supplier: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return supplier() as ViewModelStoreOwner
    }
}
