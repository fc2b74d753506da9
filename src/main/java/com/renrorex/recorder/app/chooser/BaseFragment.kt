/*
 * Lets a fragment run only inside MainActivity, throwing at attach time otherwise, and exposes
 * that host already cast as mainActivity.
 */
package com.renrorex.recorder.app.chooser

import android.app.Activity
import android.app.Fragment
import com.renrorex.recorder.app.MainActivity

open class BaseFragment : Fragment() {
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        if (activity !is MainActivity) {
            throw IllegalStateException("Please use this fragment only with ${MainActivity::class.simpleName}")
        }
    }

    val mainActivity: MainActivity
        get() {
            return activity as MainActivity
        }
}
