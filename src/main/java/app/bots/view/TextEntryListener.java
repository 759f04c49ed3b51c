/*
 * Declares a single callback that receives the entered text as a String.
 */
package app.bots.view;

public interface TextEntryListener {

    void onTextEntered(String text);
}
