package net.cydalor.vlcrecorder;

import h.f.b.i_2;

import j.B;

public final class UrlUtilsKt
{

    public static final boolean isValidUrl(String url)
    {
        i_2.b(url, "receiver$0");
        // A URL counts as valid only when B.d can parse it, which it shows by returning non-null.
        return B.d(url) != null;
    }
}
