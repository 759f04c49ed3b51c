package lists;

import java.util.ArrayList;

/**
 * Delivers the full list and the filtered list together, with the loading state around the load.
 */
public interface PairsListener {
    void showLoading();
    void onListsLoaded(ArrayList fixedList, ArrayList filteredList);
    void onError(String error);
    void hideLoading();
}
