/*
 * Binds a LiveStream as a full-screen movie details card in a Leanback row. Title and poster come
 * straight from the item. Year, description, genres, cast and director are filled in later by
 * MovieInfoBinder, once the VOD info request made with the AppCache credentials returns on the
 * main thread. Errors from that request go to ErrorLogger. The Watch Now button gets a
 * DelegatingClickListener built from this presenter, the stream and the card.
 */
package com.meltaren.tv.detail

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import app.api.XCodesApiFactory
import app.cache.AppCache
import app.model.LiveStream
import com.meltaren.IdResources
import com.meltaren.utils.AppConfig
import com.meltaren2.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MovieDetailsPresenter : Presenter() {

    /**
     * Public and null until assigned from outside, and this presenter, which holds it, is handed
     * to each Watch Now listener.
     */
    var clickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val rootView = LayoutInflater.from(parent?.context).inflate(R.layout.movie_details_card, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // A null holder, or an item that is not a LiveStream, leaves the card unbound.
        val rootView = viewHolder?.view ?: return
        val liveStream = item as? LiveStream ?: return
        val context = rootView.context
        val manager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val metrics = DisplayMetrics()
        // The card is sized to the full default display on every bind, so it fills the screen
        // whatever size its layout declares.
        manager.getDisplay(Display.DEFAULT_DISPLAY).getMetrics(metrics)
        rootView.layoutParams.width = metrics.widthPixels
        rootView.layoutParams.height = metrics.heightPixels

        val txtTitle = rootView.findViewById<TextView>(R.id.txtTitle)!!
        val txtYear = rootView.findViewById<TextView>(R.id.txtYear)!!
        val txtDescription = rootView.findViewById<TextView>(R.id.txtDescription)!!
        val txtGenres = rootView.findViewById<TextView>(R.id.txtGenres)!!
        val txtStarring = rootView.findViewById<TextView>(R.id.txtStarring)!!
        val txtLanguage = rootView.findViewById<TextView>(R.id.txtLanguage)!!
        val txtDirectedBy = rootView.findViewById<TextView>(R.id.txtDirectedBy)!!
        val imgPoster = rootView.findViewById<ImageView>(R.id.imgPoster)!!
        val btnWatchNow = rootView.findViewById<TextView>(IdResources.btnWatchNow)!!

        txtTitle.text = liveStream.name
        Glide.with(rootView).load(liveStream.streamIcon).into(imgPoster)

        val userInfo = AppCache.instance.userInfo
        // A new API client is built on every bind from the current AppConfig base URL and AppCache
        // user, and the request runs on the io scheduler.
        XCodesApiFactory.Companion.`create$default`(XCodesApiFactory.Companion, AppConfig.INSTANCE.baseUrl, userInfo.username, userInfo.password, false, 8, null)
            .getVodInfo(liveStream.streamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MovieInfoBinder(txtYear, txtDescription, txtGenres, txtStarring, txtDirectedBy), ErrorLogger.INSTANCE)

        btnWatchNow.setOnClickListener(DelegatingClickListener(this, liveStream, rootView))
    }

    /**
     * Nothing is cleared on unbind, and the next bind overwrites the card's title, poster and
     * listener.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
