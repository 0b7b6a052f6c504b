package net.cydalor.vlcrecorder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

public final class UrlUtilsKt
{

    public static final boolean isValidUrl(String url)
    {
        Intrinsics.checkParameterIsNotNull(url, "receiver$0");
        // A URL counts as valid only when HttpUrl.parse can parse it, which it shows by returning non-null.
        return HttpUrl.parse(url) != null;
    }
}
