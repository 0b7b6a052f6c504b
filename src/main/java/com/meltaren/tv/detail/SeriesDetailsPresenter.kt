/*
 * Binds a VodItem as a series details card in a Leanback row, taking every field from the item
 * itself with no network request. The card is stretched to the width of the default display, while
 * its height stays as the layout defines it. Glide loads the poster from the item's cover.
 */
package com.meltaren.tv.detail

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import app.model.VodItem
import com.meltaren2.R

class SeriesDetailsPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val rootView = LayoutInflater.from(parent?.context).inflate(R.layout.series_details_card, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val rootView = viewHolder?.view ?: return
        // A null holder, or an item that is not a VodItem, leaves the card unbound.
        val series = item as? VodItem ?: return
        val context = rootView.context
        val manager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val metrics = DisplayMetrics()
        manager.getDisplay(Display.DEFAULT_DISPLAY).getMetrics(metrics)
        rootView.layoutParams.width = metrics.widthPixels

        val txtTitle = rootView.findViewById<TextView>(R.id.txtTitle)!!
        val txtYear = rootView.findViewById<TextView>(R.id.txtYear)!!
        val txtDescription = rootView.findViewById<TextView>(R.id.txtDescription)!!
        val txtGenres = rootView.findViewById<TextView>(R.id.txtGenres)!!
        val txtStarring = rootView.findViewById<TextView>(R.id.txtStarring)!!
        val txtDirectedBy = rootView.findViewById<TextView>(R.id.txtDirectedBy)!!
        val imgPoster = rootView.findViewById<ImageView>(R.id.imgPoster)!!

        txtTitle.text = series.name
        Glide.with(rootView).load(series.cover).into(imgPoster)
        // Each field is assigned as given, so a null value leaves its TextView empty.
        txtYear.text = series.releaseDate
        txtDescription.text = series.plot
        txtGenres.text = series.genre
        txtStarring.text = series.cast
        txtDirectedBy.text = series.director
    }

    /**
     * Nothing is cleared on unbind, and the next bind replaces every field and the poster.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
