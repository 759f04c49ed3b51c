/*
 * Carries one copier link item as a delete request's only payload.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTSGDeleteCopierLinkRequest(val linkItem: CTSGCopierLinkItem)
