/*
 * Callback whose only onResult call carries an untyped ArrayList and nothing else.
 */
package app.callbacks2;

import java.util.ArrayList;

public interface ArrayListOnlyCallback3 {
    void onResult(ArrayList arrayList);
}
