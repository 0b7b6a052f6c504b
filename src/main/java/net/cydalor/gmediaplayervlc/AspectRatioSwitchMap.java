package net.cydalor.gmediaplayervlc;

import com.gmediaplayer.core.AspectRatio;

/**
 * Maps each AspectRatio to a dense case number so a switch can use it; values not listed here stay
 * 0.
 */
public final class AspectRatioSwitchMap
{

    public static final int[] $SwitchMap$player$core$api$AspectRatio = new int[AspectRatio.values().length];

    public AspectRatioSwitchMap()
    {
    }

    static 
    {
        $SwitchMap$player$core$api$AspectRatio[AspectRatio.AR_16_9_FIT_PARENT.ordinal()] = 1;
        $SwitchMap$player$core$api$AspectRatio[AspectRatio.AR_4_3_FIT_PARENT.ordinal()] = 2;
    }
}
