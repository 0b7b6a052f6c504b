/*
 * Gives switch statements over AspectRatio a case number for each value, looked up by the value's
 * ordinal.
 */
package net.cydalor.gmediaplayervlc;

import com.gmediaplayer.core.AspectRatio;

public final class AspectRatioSwitchMap
{

    /**
     * Sized to the number of AspectRatio values, so every ordinal has a slot; values not set below
     * stay 0.
     */
    public static final int[] CASE_NUMBERS = new int[AspectRatio.values().length];

    public AspectRatioSwitchMap()
    {
    }

    static 
    {
        CASE_NUMBERS[AspectRatio.AR_16_9_FIT_PARENT.ordinal()] = 1;
        CASE_NUMBERS[AspectRatio.AR_4_3_FIT_PARENT.ordinal()] = 2;
    }
}
