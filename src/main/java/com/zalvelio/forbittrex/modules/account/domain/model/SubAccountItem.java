/*
 * Holds one sub-account's id, nickname and whether it is selected.
 */
package com.zalvelio.forbittrex.modules.account.domain.model;

public class SubAccountItem {
    private String accountId;
    private String nickname;
    private boolean selected;
}
