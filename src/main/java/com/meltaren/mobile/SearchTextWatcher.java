/*
 * Text watcher that forwards each edit of the search text to the fragment shown in R.id.content
 * when it implements SearchableFragment; the before and after callbacks do nothing.
 */
package com.meltaren.mobile;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.meltaren2.R;

public final class SearchTextWatcher implements TextWatcher {
    SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The fragment is looked up on every change, so whichever fragment is current at that
        // moment receives the update.
        Fragment currentFragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // Non-searchable fragments are skipped; String.valueOf turns a null sequence into the text
        // "null".
        if (currentFragment instanceof SearchableFragment) {
            ((SearchableFragment)currentFragment).onQueryChanged(String.valueOf(s));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    final MainActivity activity;

}
