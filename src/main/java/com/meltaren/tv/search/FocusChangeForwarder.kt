/*
 * Passes the view's focus state to the host activity's setBackPressLocked. The cast throws unless
 * the host is a TvMainActivity.
 */
package com.meltaren.tv.search

import android.view.View
import com.meltaren.tv.TvMainActivity

class FocusChangeForwarder constructor(private val host: SearchFragment) : View.OnFocusChangeListener {
   override fun onFocusChange(v: View?, hasFocus: Boolean) {

      (host.activity as TvMainActivity).setBackPressLocked(hasFocus)
   }
}
