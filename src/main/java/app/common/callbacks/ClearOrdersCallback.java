package app.common.callbacks;

/**
 * Told when the cached order and account data has been dropped; both calls are optional.
 */
public interface ClearOrdersCallback {
    default void onCleared() { }

    default void onError(com.zalvelio.forbittrex.modules.common.domain.model.GenericError error) { }
}
