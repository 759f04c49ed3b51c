package lists;

/**
 * Tab hooks of the news screen: each call swaps the matching tab in.
 */
public interface PagingListener {
    void showNewsTab();
    void showBlogsTab();
    void showVideosTab();
}
