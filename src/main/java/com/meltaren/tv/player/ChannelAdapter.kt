package com.meltaren.tv.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import c.a.a.c_2
import app.api.ContentRepository
import app.model.LiveStream
import com.meltaren.IdResources
import com.meltaren2.R
import io.realm.W

class ChannelAdapter : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {
    // stream list
    private var streams : W<LiveStream>? = null

    var onItemClick: ((Int) -> Unit)? = null

    // set stream list
    fun setStreams(streams: W<LiveStream>) {
        this.streams = streams
    }

    // get index of target stream
    fun indexOfStream(stream: LiveStream?) : Int {
        // With no list set, 0 is returned, unlike -1 for a stream that is not in a set list.
        val streams = this.streams ?: return 0

        streams.forEachIndexed { index, liveStream ->
            if (stream?.getStreamId() == liveStream.getStreamId()) {
                // Returns the first match by stream id, so the caller gets the earliest duplicate.
                return index
            }
        }
        // -1 when a list is set but no stream id matches.
        return -1
    }

    // class holder for components
    inner class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // bind stream to view
        fun bindStream(stream: LiveStream) {
            // load the stream if it is not loaded yet
            if (!stream.isLoaded())
                // Makes sure the stream's fields are available before reading them below.
                stream.load()

            // set channel name
            val channelNumber = stream.getChannelNumber()
            val channelName = stream.getChannelName()
            itemView.findViewById<TextView>(IdResources.txtChannelName).text =
                    String.format("%s-%s", channelNumber, channelName)

            // Cleared first because holders are reused; without it a previous channel's program
            // would stay when no event is found.
            itemView.findViewById<TextView>(IdResources.txtCurrentProgram).text = ""
            // get active event program
            val event = ContentRepository.instance.findActiveEvent(stream.getChannelName(), stream.getEpgChannelId())
            event?.let {
                itemView.findViewById<TextView>(IdResources.txtCurrentProgram).text =
                        it.getTitle()?.trim()
            }

            // set stream icon
            c_2.a(itemView)
                    .a(stream.getStreamIcon())
                    .a(itemView.findViewById<ImageView>(IdResources.imgChannelIcon))

            // bind click listener
            itemView.setOnClickListener(ChannelClickListener(this, stream))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.channel_item, parent, false)

        // change item width
        val params = view.layoutParams
        // Fits three items across the parent with a 20 pixel margin each, e.g. a 1920 wide parent
        // gives 620 pixel items.
        params.width = parent.width / 3 - 20
        view.layoutParams = params

        return ChannelViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Zero items until setStreams has been called.
        return streams?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        streams?.get(position)?.let {
            holder.bindStream(it)
        }
    }
}
