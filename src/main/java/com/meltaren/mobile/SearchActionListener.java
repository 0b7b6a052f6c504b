/*
 * Editor action listener that, on any action from the search field, hands the current etSearch
 * text to the fragment shown in R.id.content when that fragment implements SearchableFragment.
 */
package com.meltaren.mobile;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meltaren.IdResources;
import com.meltaren2.R;

final class SearchActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Fragment currentFragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // Any other fragment, or no fragment at all, makes the submit do nothing.
        if (currentFragment instanceof SearchableFragment) {
            ((SearchableFragment)currentFragment).onQuerySubmitted(((EditText)this.activity.findView(IdResources.etSearch)).getText().toString());
        }

        // Returns true for every action, so the event is reported as handled even when no fragment
        // received the query.
        return true;
    }

    SearchActionListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
}
