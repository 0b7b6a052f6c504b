/*
 * Checks a parental PIN as it is typed: each change is compared with the stored PIN through the
 * activity's preferences, a match hides the PIN entry and the soft keyboard, and a wrong entry of
 * four or more characters is cleared so typing starts over.
 */
package com.meltaren.mobile

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import com.chaos.view.PinView
import com.meltaren.IdResources

class ParentalPinWatcher(private val activity: BasePlayerActivity) : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (charSequence != null) {
            if (activity.getPrefs().checkParentalPin(charSequence.toString())) {
                activity.setPinVisible(false)
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.findViewById<PinView>(IdResources.pinView)?.getWindowToken(), 0)
            } else if (charSequence.length >= 4) {
                activity.findViewById<PinView>(IdResources.pinView)?.setText("")
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // No operation
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // No operation
    }
}
