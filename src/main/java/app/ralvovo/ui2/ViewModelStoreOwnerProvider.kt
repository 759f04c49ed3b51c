package app.ralvovo.ui2

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [androidx.lifecycle.ViewModelStoreOwner] used to scope a delegated
 * ViewModel by invoking [ownerProvider] and casting its result.
 */
internal class ViewModelStoreOwnerProvider(private val ownerProvider: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A result that is not a ViewModelStoreOwner, or is null, throws ClassCastException here.
        return ownerProvider() as ViewModelStoreOwner
    }
}
