/*
 * Renders VodItem entries as leanback image cards with name, genre and a 300x350 cover loaded by
 * Glide.
 */
package com.meltaren.tv.presenter

import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import app.model.VodItem

class SeriesCardPresenter : Presenter() {

   override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {

      val view = ImageCardView(parent?.context)

      return ViewHolder(view)
   }

   override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
      // Other item types return before touching the view, so a recycled card keeps its earlier
      // contents.
      if(item !is VodItem) return

      val cardView = viewHolder?.view as ImageCardView

      cardView.titleText = item.name
      cardView.contentText = item.genre
      cardView.setMainImageDimensions(300, 350)

      Glide.with(cardView).load(item.cover).into(cardView.mainImageView)
   }

   override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
   }
}
