/*
 * Single-method callback that hands an untyped ArrayList result back.
 */
package app.backup.callback;

import java.util.ArrayList;

public interface ArrayListCallback {

    void onResult(ArrayList data);
}
