package lists;

/**
 * Paging hooks; onRetry asks for the failed page again.
 */
public interface PagingListener {
    void onStart();
    void onStop();
    void onRetry();
}
