package com.elrelia.mobile.asimov.views.cutomeVIews

import android.text.InputFilter
import android.text.Spanned

/**
 * This class is responsible for limiting the number of lines of an edit text to [maxLines].
 */
class EditTextMaxLinesFilter(val maxLines: Int) : InputFilter {

   private fun countOccurrences(text: String, character: Char): Int {
      return text.count { it == character }
   }

   override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
      val stringSource = source.toString()
      val newNumberOfLines = countOccurrences(stringSource.substring(start, end), '\n')
      val currentNumberOfLines = countOccurrences(dest.toString(), '\n')

      // Counts every newline in dest, including any in the text being replaced. With maxLines 3
      // and two newlines present, any input that holds a newline is dropped whole.
      return if (currentNumberOfLines + newNumberOfLines >= maxLines && newNumberOfLines > 0) {
         // Reject the new input
         ""
      } else {
         // Keep original
         null
      }
   }

}
