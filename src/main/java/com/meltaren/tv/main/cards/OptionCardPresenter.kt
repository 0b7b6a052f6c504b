/*
 * Leanback presenter that shows OptionCard items as focusable ImageCardViews, each with a title, a
 * subtitle, an accent background and an icon loaded through Glide.
 */
package com.meltaren.tv.main.cards

import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.meltaren2.R

class OptionCardPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val cardView = ImageCardView(parent?.context)
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        return Presenter.ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // Items of any other type return early, so the card keeps whatever it showed before.
        if (item !is OptionCard) return

        val option = item
        val cardView = viewHolder?.view as ImageCardView

        // Every option gets the same 256 by 256 pixel image area.
        cardView.setMainImageDimensions(256, 256)
        cardView.titleText = option.getTitle()
        cardView.contentText = option.getSubtitle()
        cardView.setBackgroundResource(R.color.colorAccent)

        Glide.with(cardView)
                .load(option.getIcon())
                .into(cardView.mainImageView)
    }

    /**
     * Nothing is released here, so the card's image is only replaced on the next bind.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        // Nothing to do here.
    }
}
