package app.ui.callbacks;

/**
 * Callbacks marking when a view attaches, detaches or must refresh.
 */
public interface BasicViewListener {
    void onViewAttached();

    void onViewDetached();

    void onUpdate();
}
