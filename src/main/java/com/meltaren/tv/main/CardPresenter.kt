/*
 * Binds leanback image cards for live streams, VOD items, local files and (Section, Int) "Show
 * All" placeholders, choosing size, scale type, titles and image per type. Images load through
 * Glide. Live channels also show the title of the repository's active event when one exists. Apart
 * from a malformed pair, each bind ends by attaching an ItemLongClickListener that carries this
 * presenter, the item and the holder.
 */
package com.meltaren.tv.main

import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import app.api.ContentRepository
import app.model.LiveStream
import app.model.VodItem
import com.meltaren2.R
import java.io.File

class CardPresenter : Presenter() {
   var cardLongClickAction: ((item: Any, viewHolder: ViewHolder) -> Unit)? = null

   override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
      val cardView = ImageCardView(parent?.context)
      cardView.apply {
         // Cards must be focusable so D-pad navigation can land on them.
         isFocusable = true
         isFocusableInTouchMode = true
      }

      return ViewHolder(cardView)
   }

   override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
      // The cast expects holders made by onCreateViewHolder and throws if the view is missing or
      // of another type.
      val cardView = viewHolder?.view as ImageCardView

      when (item) {
         is LiveStream -> {
            // Cleared first, so a recycled card does not keep an earlier event title when no
            // active event is found.
            cardView.contentText = ""
            // "live" streams get 300x250 fit-center cards titled "num - name". Any other stream
            // type gets a 300x350 centre-cropped card with the name only.
            if (item.streamType == "live") {
               cardView.setMainImageDimensions(300, 250)
               cardView.setMainImageScaleType(ImageView.ScaleType.FIT_CENTER)
               cardView.titleText = "${item.num} - ${item.name}"

               // Content text is set only when the repository returns an active event for this
               // name and EPG channel id.
               ContentRepository.instance.findActiveEvent(
                  item.name,
                  item.epgChannelId
               )?.let { event ->
                  cardView.contentText = event.title
               }

               cardView.setOnLongClickListener(
                  FavoriteLongClickListener(
                     cardView,
                     item
                  )
               )

            } else {
               cardView.setMainImageDimensions(300, 350)
               cardView.setMainImageScaleType(ImageView.ScaleType.CENTER_CROP)
               cardView.titleText = "${item.name}"
            }
            Glide.with(cardView).load(item.streamIcon).into(cardView.mainImageView)
         }
         is VodItem -> {
            cardView.titleText = item.name
            cardView.contentText = item.genre
            cardView.setMainImageDimensions(300, 350)
            Glide.with(cardView).load(item.cover).into(cardView.mainImageView)
         }
         is File -> {
            cardView.titleText = item.nameWithoutExtension
            cardView.setMainImageDimensions(256, 256)
            cardView.setMainImageScaleType(ImageView.ScaleType.CENTER)
            // Files always show the bundled video icon rather than a thumbnail.
            Glide.with(cardView).load(R.drawable.ic_video).into(cardView.mainImageView)
         }
         is Pair<*, *> -> {
            val section = item.first
            val count = item.second

            // A pair whose parts are not a Section and an Int returns here, which also skips the
            // long-click listener below. Example: (MOVIES, 12) gives a 300x350 card reading "12
            // Items More".
            if (section !is Section) return
            if (count !is Int) return

            if (section == Section.LIVE) {

               cardView.setMainImageDimensions(300, 250)
            } else {

               cardView.setMainImageDimensions(300, 350)
            }

            cardView.mainImageView.setImageResource(R.drawable.ic_more)
            cardView.titleText = "Show All"
            cardView.contentText = "$count Items More"
         }
      }

      cardView.setOnLongClickListener(
         ItemLongClickListener(
            this,
            item,
            viewHolder
         )
      )
   }

   override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

   }
}
