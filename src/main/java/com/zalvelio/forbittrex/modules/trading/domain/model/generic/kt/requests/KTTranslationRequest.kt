/*
 * Holds the text to translate, with its source and target language strings.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

class KTTranslationRequest(val text: String, val sourceLanguage: String, val targetLanguage: String) {
}
