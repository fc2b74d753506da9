/*
 * Text view that loads its typeface from the fontPath attribute through FontHelper during
 * construction. applyFont and loadFontFromAttributes do the same work, so all three constructors
 * end the same way.
 */
package com.renrorex.recorder.ui.widget

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

class CustomTextView : AppCompatTextView {
  constructor(context: Context) : super(context){
    FontHelper.loadFontFromAttributes(this, null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
    FontHelper.applyFont(this, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
    FontHelper.applyFont(this, attrs)
  }

}
