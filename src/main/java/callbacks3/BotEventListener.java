package callbacks3;

/**
 * Registered with BotManager (addListener/removeListener) by the screens that list bots; told when
 * the user's bots changed so they reload. The query is the search text of the change, if any.
 */
public interface BotEventListener {
    void onBotsUpdated(String query);
}
