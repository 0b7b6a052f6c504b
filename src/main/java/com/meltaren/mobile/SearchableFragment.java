/*
 * Contract for fragments that take search input: onQueryChanged receives each edit and
 * onQuerySubmitted the submitted text.
 */
package com.meltaren.mobile;

public interface SearchableFragment {
    void onQueryChanged(String query);

    void onQuerySubmitted(String query);
}
