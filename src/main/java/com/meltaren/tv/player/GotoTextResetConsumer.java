/*
 * Timer consumer that ends number entry on the live player. It hides and empties txtGoto, tunes to
 * the typed channel number if it is above zero, then resets that number to 0 so the next entry
 * starts fresh.
 */
package com.meltaren.tv.player;

import android.widget.TextView;

import com.meltaren.IdResources;
import com.meltaren.utils.MiscUtilsKt;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class GotoTextResetConsumer implements Consumer<Long> {

    final LivePlayerActivity activity;

    GotoTextResetConsumer(LivePlayerActivity livePlayerActivity) {
        activity = livePlayerActivity;
    }

    @Override
    public final void accept(Long tick) {
        TextView gotoView = (TextView) activity.findCachedView(IdResources.txtGoto);
        // Throws if the layout has no txtGoto view.
        Intrinsics.checkExpressionValueIsNotNull(gotoView, "txtGoto");
        MiscUtilsKt.hide(gotoView);
        TextView clearedView = (TextView) activity.findCachedView(IdResources.txtGoto);
        Intrinsics.checkExpressionValueIsNotNull(clearedView, "txtGoto");
        clearedView.setText("");
        if (LivePlayerActivity.access$getGotoNumber$p(activity) > 0) {
            LivePlayerActivity.access$playChannel(activity, LivePlayerActivity.access$getGotoNumber$p(activity));
        }
        LivePlayerActivity.access$setGotoNumber$p(activity, 0);
    }
}
