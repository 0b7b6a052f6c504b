package com.meltaren.tv.player;

import android.widget.TextView;

import com.meltaren.IdResources;
import com.meltaren.utils.MiscUtilsKt;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ends channel number entry: hides and clears the entry text, then jumps if a number was typed.
 */
final class GotoTextResetConsumer implements Consumer<Long> {

    final LivePlayerActivity activity;

    GotoTextResetConsumer(LivePlayerActivity livePlayerActivity) {
        activity = livePlayerActivity;
    }

    @Override
    public final void accept(Long it) {
        TextView textView = (TextView) activity.findCachedView(IdResources.txtGoto);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtGoto");
        MiscUtilsKt.hide(textView);
        TextView textView2 = (TextView) activity.findCachedView(IdResources.txtGoto);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "txtGoto");
        textView2.setText("");
        // Zero means nothing was typed, so no channel change; the value is reset either way for
        // the next entry.
        if (LivePlayerActivity.access$getGotoNumber$p(activity) > 0) {
            LivePlayerActivity.access$playChannel(activity, LivePlayerActivity.access$getGotoNumber$p(activity));
        }
        LivePlayerActivity.access$setGotoNumber$p(activity, 0);
    }
}
