/*
 * Callback receiving a raw list when a load completes successfully.
 */
package app.callback;

import java.util.ArrayList;

public interface ListCallback
{
    void onSuccess(ArrayList data);
}
