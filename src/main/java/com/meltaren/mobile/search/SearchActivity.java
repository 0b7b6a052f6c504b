/*
 * Screen that inflates the search layout and adds no other logic of its own.
 */
package com.meltaren.mobile.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meltaren2.R;

public final class SearchActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_search);
   }
}
