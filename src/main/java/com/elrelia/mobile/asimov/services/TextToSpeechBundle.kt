/*
 * Data holder pairing text to be spoken with an optional language symbol.
 */
package com.elrelia.mobile.asimov.services

data class TextToSpeechBundle(val textToSpeech: String = "", val languageSymbol: String? = "")
