/*
 * The four content sections: live, movies, series and recording.
 */
package com.meltaren.tv.main;

public enum Section {
   LIVE,
   MOVIES,
   SERIES,
   RECORDING
}
