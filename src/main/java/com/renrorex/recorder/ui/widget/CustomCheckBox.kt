/*
 * Check box that takes its typeface from the fontPath asset attribute through FontHelper. Every
 * constructor applies the font after the platform setup, and the context-only constructor passes
 * no attributes.
 */
package com.renrorex.recorder.ui.widget

import android.content.Context
import android.support.v7.widget.AppCompatCheckBox
import android.util.AttributeSet

class CustomCheckBox : AppCompatCheckBox {
  constructor(context: Context) : super(context) {
    FontHelper.loadFontFromAttributes(this, null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    FontHelper.applyFont(this, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    FontHelper.applyFont(this, attrs)
  }
}
