/*
 * Image button that always measures itself as a square.
 */
package com.renrorex.recorder.ui.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

class SquareImageButton : ImageButton {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val wMode = View.MeasureSpec.getMode(widthMeasureSpec)
    val wSize = View.MeasureSpec.getSize(widthMeasureSpec)

    val hMode = View.MeasureSpec.getMode(heightMeasureSpec)
    val hSize = View.MeasureSpec.getSize(heightMeasureSpec)

    // Side length: an exact width wins, then an exact height, else the smaller of the two sizes.
    // Example: width AT_MOST 300 with height EXACTLY 200 gives 200, and AT_MOST 300 by AT_MOST 500
    // gives 300. An unspecified spec can report 0, which makes the side 0.
    val i = if (wMode == View.MeasureSpec.EXACTLY && wSize > 0) {
      wSize
    } else if (hMode == View.MeasureSpec.EXACTLY && hSize > 0) {
      hSize
    } else {
      Math.min(wSize, hSize)
    }

    // Both dimensions are passed as EXACTLY that side, so the measured result stays square.
    val measure = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.EXACTLY)
    super.onMeasure(measure, measure)
  }
}
