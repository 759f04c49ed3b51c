package lists;

import java.util.ArrayList;

/**
 * Delivers the full list and the filtered list together.
 */
public interface PairsListener {
    void onStart();
    void onListsLoaded(ArrayList fixedList, ArrayList filteredList);
    void onError(String error);
    void onStop();
}
