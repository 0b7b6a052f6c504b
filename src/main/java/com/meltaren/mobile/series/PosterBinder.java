/*
 * Loads a series cover image into the card's poster view with Glide, using the context of the
 * fragment that owns the list.
 */
package com.meltaren.mobile.series;

import android.content.Context;
import android.widget.ImageView;

import app.model.VodItem;

import com.bumptech.glide.Glide;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class PosterBinder implements IViewInjector.Action<ImageView> {
    final SeriesCardBinder binder;
    final VodItem series;

    @Override
    public final void action(ImageView imageView) {
        Context context = binder.parent.fragment.getContext();
        // A fragment without a context makes this throw NullPointerException instead of loading
        // the image.
        if (context == null) {
            throw new NullPointerException();
        }
        Glide.with(context).load(series.getCover()).into(imageView);
    }

    PosterBinder(SeriesCardBinder binder, VodItem series) {
        this.binder = binder;
        this.series = series;
    }
}
