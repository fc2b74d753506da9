/*
 * Sets a text view's typeface from an asset font file named by its fontPath attribute, keeping the
 * view's current style.
 */
package com.renrorex.recorder.ui.widget

import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.renrorex.recorder.R

object FontHelper {
  @JvmStatic
  fun applyFont(textView: TextView, attrs: AttributeSet?) {
    loadFontFromAttributes(textView, attrs)
  }

  @JvmStatic
  fun loadFontFromAttributes(textView: TextView, attrs: AttributeSet?) {
    // Layout previews in the editor skip font loading.
    if (textView.isInEditMode) return

    val a = textView.context.obtainStyledAttributes(attrs, R.styleable.FontText)

    a?.apply {
      val font = a.getString(R.styleable.FontText_fontPath)
      if (!TextUtils.isEmpty(font)) {
        val customFont = Typeface.createFromAsset(textView.context.assets, font)
        val typeface = textView.typeface
        val style: Int

        // An existing style such as bold is kept. A view with no typeface uses style 0, which is
        // normal.
        style = if (typeface != null) typeface.style else 0

        if (customFont != null) {
          textView.setTypeface(customFont, style)
        }
      }
      // The typed array is recycled whether or not a font was set.
      recycle()
    }
  }
}
