package callbacks;

import app.callbacks2.ArrayListCallback;

/**
 * A step queued after a load: receives the loaded list or the error, wherever an
 * {@link ArrayListCallback} is expected.
 */
public interface QueueCallback extends ArrayListCallback {
}
