/*
 * RecyclerView adapter that shows live streams from a Realm result set as channel cards. Each card
 * displays the channel as number-name, the title of the active program and an icon, and carries
 * its own click listener. setStreams only swaps the list reference and calls no notify method, so
 * the view does not refresh through this class.
 */
package com.meltaren.tv.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.api.ContentRepository
import app.model.LiveStream
import com.meltaren.IdResources
import com.meltaren2.R
import io.realm.RealmResults

class ChannelAdapter : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {
    // stream list
    private var streams : RealmResults<LiveStream>? = null

    var onItemClick: ((Int) -> Unit)? = null

    // set stream list
    fun setStreams(streams: RealmResults<LiveStream>) {
        this.streams = streams
    }

    // get index of target stream
    fun indexOfStream(stream: LiveStream?) : Int {
        // Returns 0 when no list is set, but -1 when a list is set and no stream id matches. A
        // null stream matches only an entry whose id is null.
        val streams = this.streams ?: return 0

        streams.forEachIndexed { index, liveStream ->
            if (stream?.getStreamId() == liveStream.getStreamId()) {
                return index
            }
        }
        return -1
    }

    // class holder for components
    inner class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val adapter = this@ChannelAdapter

        // bind stream to view
        fun bindStream(stream: LiveStream) {
            // load the stream if it is not loaded yet
            if (!stream.isLoaded())
                // Loads the object first when isLoaded reports it is not loaded, before any fields
                // are read.
                stream.load()

            // set channel name
            val channelNumber = stream.getNum()
            val channelName = stream.getName()
            // The number and the name are joined with a hyphen, so 5 and News give 5-News.
            itemView.findViewById<TextView>(IdResources.txtChannelName)!!.text =
                    String.format("%s-%s", channelNumber, channelName)

            // Cleared first because holders are reused; otherwise a stream without an active event
            // would keep showing the previous stream's program.
            itemView.findViewById<TextView>(IdResources.txtCurrentProgram)!!.text = ""
            // get active event program
            val event = ContentRepository.instance.findActiveEvent(stream.getName(), stream.getEpgChannelId())
            event?.let {
                itemView.findViewById<TextView>(IdResources.txtCurrentProgram)!!.text =
                        it.getTitle()?.trim()
            }

            // set stream icon
            Glide.with(itemView)
                    .load(stream.getStreamIcon())
                    .into(itemView.findViewById<ImageView>(IdResources.imgChannelIcon)!!)

            // bind click listener
            itemView.setOnClickListener(ChannelClickListener(this, stream))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.channel_item, parent, false)

        // change item width
        val params = view.layoutParams
        // Sizes items to a third of the parent minus 20 px, so a 1920 px parent gives 620 px
        // items.
        params.width = parent.width / 3 - 20
        view.layoutParams = params

        return ChannelViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Reports zero items until setStreams is called.
        return streams?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        streams?.get(position)?.let {
            holder.bindStream(it)
        }
    }
}
