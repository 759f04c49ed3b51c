package app.ralvovo.ui2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * `by viewModels { ... }` plumbing for [RalvoVoBkUsersFragment].
 * Returns the [androidx.lifecycle.ViewModelStore] of the resolved [androidx.lifecycle.ViewModelStoreOwner].
 */
class ViewModelStoreProvider (val ownerProvider: Lazy<ViewModelStoreOwner>)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the lazy value resolves the owner on first use, so the store is fetched only
        // when needed.
        return ownerProvider.value.viewModelStore
    }
}
