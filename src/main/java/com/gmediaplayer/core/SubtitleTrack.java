/*
 * Immutable pair of a track id and a name, both set once by the constructor.
 */
package com.gmediaplayer.core;

public class SubtitleTrack {
    private final int id;
    private final String name;

    public SubtitleTrack(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
