/*
 * Pairs a copier info item with a position in one request object.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTSGIgnoreCopierPositionRequest(private var infoItem: CTSGCopierInfoItem, private var position: CTSGPositionItem)
