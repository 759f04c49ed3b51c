/*
 * Checked IOException subtype with no members, told apart only by its type.
 */
package com.zalvelio.forbittrex.modules.common.domain.model;

import java.io.IOException;

public class NoProxyAvailableException extends IOException {
}
