/*
 * Throws ClassCastException whenever the given object is non-null; null passes.
 */
package app.bots.presenter;

public abstract class CastChecks {

  public static void throwIfNotNull(Object objectToCheck) {
    if (objectToCheck != null) {
      throw new ClassCastException();
    }
  }
}
