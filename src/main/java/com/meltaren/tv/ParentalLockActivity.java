/*
 * Hosts the parental lock guided step as the root fragment, filling the activity's content view;
 * the activity holds no other views or state.
 */
package com.meltaren.tv;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import com.meltaren.tv.main.cards.ParentalLockFragment;

public final class ParentalLockActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GuidedStepSupportFragment.addAsRoot(this, new ParentalLockFragment(), android.R.id.content);
  }
}
