/*
 * Declares two abstract paging callbacks, one for each direction.
 */
package app.bots.view;

public interface PagerCallbacks {

    void onPageNext();
    void onPagePrevious();
}
