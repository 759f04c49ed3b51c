/*
 * Passes RalvoVoSGMySignalsPresenterName's constant through Dagger's provides null check, which
 * throws NullPointerException on null.
 */
package ralvovo.state;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RalvoVoSGMySignalsPresenterNameFactory implements Factory<String> {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides(RalvoVoSGMySignalsPresenterName.getClassName());
  }
}
