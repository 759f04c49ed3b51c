package app.account.ui;

/**
 * View contract of the borrow / repay screen: builds its tabs for the given action type.
 */
public interface SimpleStringCallback {
    void setupTabs(String actionType);
}
