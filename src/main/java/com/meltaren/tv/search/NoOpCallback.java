package com.meltaren.tv.search;

import androidx.leanback.widget.SpeechRecognitionCallback;

// Voice search callback that does nothing.
final class NoOpCallback implements SpeechRecognitionCallback {
   /**
    * Shared stateless instance; the callback keeps no state.
    */
   public static final NoOpCallback INSTANCE = new NoOpCallback();

   @Override
   public final void recognizeSpeech() {
   }
}
