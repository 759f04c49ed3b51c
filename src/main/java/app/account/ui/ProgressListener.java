package app.account.ui;

import java.util.ArrayList;

/**
 * Progress callbacks; start and stop bracket any number of updates.
 */
public interface ProgressListener {
    void onProgressStart();
    /**
     * totalCount is the overall number of items, not the size of the list passed.
     */
    void onProgressUpdate(ArrayList progressMessages, int totalCount);
    void onProgressStop();
}
