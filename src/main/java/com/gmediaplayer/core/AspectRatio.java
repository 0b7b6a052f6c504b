/*
 * Three aspect-ratio modes as plain constants with no behaviour of their own.
 */
package com.gmediaplayer.core;

public enum AspectRatio {
    AR_MATCH_PARENT, AR_16_9_FIT_PARENT, AR_4_3_FIT_PARENT
}
