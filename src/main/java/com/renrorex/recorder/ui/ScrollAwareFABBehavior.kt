/*
 * Hides a floating action button while content scrolls one way and shows it again when the content
 * scrolls back.
 */
package com.renrorex.recorder.ui

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.View

/**
 * CoordinatorLayout creates behaviors named in layout XML through this context-and-attributes
 * constructor.
 */
class ScrollAwareFABBehavior(private val context: Context, private val attrs: AttributeSet) : FloatingActionButton.Behavior() {
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout?, child: FloatingActionButton?, directTargetChild: View?, target: View?, nestedScrollAxes: Int): Boolean {
        // Only a purely vertical scroll is claimed here. Any other axis combination is left to the
        // base behavior.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes)
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout?, child: FloatingActionButton?, target: View?, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        // A positive consumed dy hides a visible button and a negative one shows a hidden button.
        // A zero dy or a null child changes nothing.
        if (dyConsumed > 0 && child?.visibility == View.VISIBLE) {
            child?.hide()
        } else if (dyConsumed < 0 && child?.visibility != View.VISIBLE) {
            child?.show()
        }
    }

}
