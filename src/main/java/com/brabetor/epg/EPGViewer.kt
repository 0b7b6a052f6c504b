/*
 * Draws a scrollable program guide: a pinned channel column on the left, a pinned time bar on top,
 * and one row of programs per channel placed by time, with a bar at the current time. Horizontal
 * positions come from windowStartTime and millisPerPixel, which updateWindow sets from the view
 * width when the size changes. viewportStart and viewportEnd are recomputed from scrollX before
 * drawing and before key handling. Touch gestures and D-pad keys change selectedChannel and
 * selectedEvent, start the Scroller toward the selection, and report through eventSelectedListener
 * and the EpgEventListener. Scroller positions are applied only inside onDraw, so every scroll
 * request is followed by an invalidation.
 */
package com.brabetor.epg

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Scroller
import app.cache.CacheHelpersKt.nowMillis
import app.model.EpgProgram
import app.model.LiveStream
import com.brabetor.epg.savedstate.EpgSavedState
import com.brabetor.epg.util.EpgUtil
import com.meltaren2.R
import io.realm.RealmList
import io.realm.Sort
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDateTime

/**
 * Content extends maxScrollX by maxScrollY beyond the view; the view scrolls itself with scrollTo
 * and scrollBy, and keeps the channel column and time bar in place by drawing them at scrollX and
 * scrollY.
 */
class EPGViewer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ViewGroup(context, attrs, defStyle) {

    val TAG: String = EPGViewer::class.java.simpleName
    /**
     * When true, a channel with no programs shows its own name in its row instead of the fixed
     * placeholder text.
     */
    var shouldShowChannelName: Boolean = false
    /**
     * Taps and long presses do nothing while this is null, since both gesture handlers require it.
     */
    private var epgClickListener: EpgEventListener? = null
    /**
     * Upper bounds for scrollX and scrollY; every scroll path clamps the new position to 0 up to
     * these values.
     */
    private var maxScrollX: Int = 0
    private var maxScrollY: Int = 0
    /**
     * Milliseconds per horizontal pixel; it stays 0 until updateWindow runs, and timeToX,
     * findNextEvent, updateMaxScrollX and scrollToEvent divide by it.
     */
    private var millisPerPixel: Long = 0
    /**
     * Time at content x 0 for computeTimeAtX and timeToX; fixed at the last updateWindow call, so
     * it does not follow the clock between size changes.
     */
    private var windowStartTime: Long = 0L

    /**
     * Time at the left edge, computeTimeAtX(scrollX); refreshed in onDraw, handleKey,
     * onKeyLongPress and the scroll helpers, so touch handlers read the value from the last of
     * these.
     */
    private var viewportStart: Long = 0L

    /**
     * Time at scrollX + width, or at scrollX + programAreaWidth inside scrollToEvent and
     * scrollToNow; isRangeVisible and isTimeVisible test against this pair.
     */
    private var viewportEnd: Long = 0L

    private val minEventSpan = 200000L

    private var channels: List<LiveStream>? = null
    private var selectedEvent: EpgProgram? = null
    /**
     * Index into channels; touch handlers assign it from computeChannelAt without a range check,
     * so readers go through getOrNull.
     */
    private var selectedChannel: Int = 0

    /**
     * Called after each selection change with the channel and program; either may be null.
     */
    var eventSelectedListener: ((LiveStream?, EpgProgram?) -> Unit)? = null

    /**
     * Set on the first down of a key and cleared only by onKeyLongPress; while set, repeated downs
     * do nothing, so a short press acts only on key up.
     */
    private var keyPressPending: Boolean = false
    /**
     * Set when a long press of center or enter has already fired onEventReleased, so the next
     * handleKey call is swallowed instead of also firing onEventSelected.
     */
    private var longPressHandled = false

    private var timeFormat = "HH:mm"

    /**
     * Scratch rectangles reused every frame. The draw helpers overwrite the Rect they are given,
     * and the compute*Rect helpers all return textBounds, so a returned Rect is valid only until
     * the next such call.
     */
    private val visibleRect = Rect()
    private val clipRect = Rect()
    private val textBounds = Rect()
    /**
     * One Paint shared by all drawing; each helper sets colour and size before use, and helpers
     * that switch to a stroke style switch back to FILL afterwards.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 0.5f }
    private val gestureDetector = GestureDetector(context, GestureListener())
    /**
     * Holds fling and animated-scroll state only; onDraw pulls positions from it.
     */
    private val scroller = Scroller(context).apply { setFriction(0.2f) }

    private var backgroundColor = resources.getColor(R.color.epg_background)

    private var channelMargin = resources.getDimensionPixelSize(R.dimen.epg_channel_layout_margin)
    private var channelPadding = resources.getDimensionPixelSize(R.dimen.epg_channel_layout_padding)
    private var channelHeight = resources.getDimensionPixelSize(R.dimen.epg_channel_layout_height)
    private var channelWidth = resources.getDimensionPixelSize(R.dimen.epg_channel_layout_width)

    private var channelBackgroundColor = resources.getColor(R.color.epg_channel_layout_background)
    private var eventBackgroundColor = resources.getColor(R.color.epg_event_layout_background)
    private var currentEventBackgroundColor = resources.getColor(R.color.epg_event_layout_background_current)
    private var selectedEventBackgroundColor = resources.getColor(R.color.epg_event_layout_background_selected)
    private var eventTextColor = resources.getColor(R.color.epg_event_layout_text)
    private var eventTextSize = resources.getDimensionPixelSize(R.dimen.epg_event_layout_text)

    private var timeBarHeight = resources.getDimensionPixelSize(R.dimen.epg_time_bar_height)
    private var timeBarTextSize = resources.getDimensionPixelSize(R.dimen.epg_time_bar_text)
    private var timeBarLineWidth = resources.getDimensionPixelSize(R.dimen.epg_time_bar_line_width)
    private var timeBarLineColor: Int = resources.getColor(R.color.epg_time_bar)
    private var timeBarBackColor = resources.getColor(R.color.colorPrimary)

    private val resetButtonSize = resources.getDimensionPixelSize(R.dimen.epg_reset_button_size)
    private val resetButtonMargin = resources.getDimensionPixelSize(R.dimen.epg_reset_button_margin)

    private val channelAreaWidth: Int
        get() = channelWidth + channelPadding + channelMargin

    /**
     * Row at the top edge after removing the time bar and leading margin, clamped at 0. Example:
     * scrollY 500, margin 10, time bar 60, row 100 gives (500 - 10 - 60) / 110 = 3.
     */
    private val firstVisibleChannelPosition: Int
        get() = when ((scrollY - channelMargin - timeBarHeight) / (channelHeight + channelMargin)) {
            in Int.MIN_VALUE..0 -> 0
            else -> (scrollY - channelMargin - timeBarHeight) / (channelHeight + channelMargin)
        }

    /**
     * Row at the bottom edge, capped at the last channel, then stepped one further when the view
     * bottom passes amount * channelHeight and the cap isn't reached. Example: 20 channels,
     * scrollY 500, height 1000, bar 60, margin 10, row 100: 1550 / 110 = 14, and 1500 > 1400, so
     * 15. With no channels it is -1, leaving the drawing loops empty.
     */
    private val lastVisibleChannelPosition: Int
        get() {
            val size = (channels?.size) ?: 0
            val amount = when (((scrollY + height) + timeBarHeight - channelMargin) / (channelHeight + channelMargin)) {
                in size..Int.MAX_VALUE -> size - 1
                else -> ((scrollY + height) + timeBarHeight - channelMargin) / (channelHeight + channelMargin)
            }
            return if (scrollY + height > amount * channelHeight) {
                when (amount) {
                    in (size - 1) .. Int.MAX_VALUE -> amount
                    else -> amount + 1
                }
            } else amount
        }

    /**
     * scrollToEvent and scrollToNow measure the viewport over this width rather than the full
     * width.
     */
    private val programAreaWidth: Int
        get() = width - channelAreaWidth

    private val xPositionStart: Int
        get() {
            return timeToX(System.currentTimeMillis() - (hoursToShow / 2))
        }

    /**
     * Span mapped onto the program area; it sets millisPerPixel and the number of time-bar labels.
     */
    private var hoursToShow: Long
    /**
     * Offset before now where the scrollable window starts, in ms; getWindowStartTime converts it
     * to Int, so it must stay under Int.MAX_VALUE ms, about 24.8 days.
     */
    private var daysBack: Long
    private var daysForward: Long
    private var timeSpacing: Long

    init {
        setWillNotDraw(false)

        timeBarBackColor = resources.getColor(R.color.epg_time_bar_back_color)

        // Defaults
        hoursToShow = TimeUnit.HOURS.toMillis(1)
        // These values, and hoursToShow = 1 hour, remain only if reading the styled attributes
        // throws first; otherwise the attribute fallbacks below (3 hours, 30 minutes, 1 day)
        // replace them.
        daysBack = TimeUnit.DAYS.toMillis(1)
        daysForward = TimeUnit.DAYS.toMillis(1)
        timeSpacing = TimeUnit.MINUTES.toMillis(30)

        // Each attribute falls back to the same resource as the field initializers, so an unset
        // attribute changes nothing.
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.EPGViewer, 0, 0)
        try {
            backgroundColor = styledAttributes.getColor(R.styleable.EPGViewer_epgBackground, resources.getColor(R.color.epg_background ))

            channelMargin = styledAttributes.getDimensionPixelSize(R.styleable.EPGViewer_epgChannelMargin, resources.getDimensionPixelSize(R.dimen.epg_channel_layout_margin))
            channelPadding = styledAttributes.getDimensionPixelSize(R.styleable.EPGViewer_epgChannelPadding, resources.getDimensionPixelSize(R.dimen.epg_channel_layout_padding))
            channelHeight = styledAttributes.getDimensionPixelSize(R.styleable.EPGViewer_epgChannelHeight, resources.getDimensionPixelSize(R.dimen.epg_channel_layout_height))
            channelWidth = styledAttributes.getDimensionPixelSize(R.styleable.EPGViewer_epgChannelWidth, resources.getDimensionPixelSize(R.dimen.epg_channel_layout_width))

            channelBackgroundColor = styledAttributes.getColor(R.styleable.EPGViewer_epgChannelBackground, resources.getColor(R.color.epg_channel_layout_background))
            eventBackgroundColor = styledAttributes.getColor(R.styleable.EPGViewer_epgEventBackground, resources.getColor(R.color.epg_event_layout_background))
            currentEventBackgroundColor = styledAttributes.getColor(R.styleable.EPGViewer_epgEventLayoutCurrentBackground, resources.getColor(R.color.epg_event_layout_background_current))
            selectedEventBackgroundColor = styledAttributes.getColor(R.styleable.EPGViewer_epgEventLayoutSelectedBackground, resources.getColor(R.color.epg_event_layout_background_selected))
            eventTextColor = styledAttributes.getColor(R.styleable.EPGViewer_epgEventTextColor, resources.getColor(R.color.epg_event_layout_text))
            eventTextSize = styledAttributes.getDimensionPixelSize(R.styleable.EPGViewer_epgEventTextSize, resources.getDimensionPixelSize(R.dimen.epg_event_layout_text))

            timeBarHeight = styledAttributes.getDimensionPixelSize(R.styleable.EPGViewer_epgTimebarHeight, resources.getDimensionPixelSize(R.dimen.epg_time_bar_height))
            timeBarTextSize = styledAttributes.getDimensionPixelSize(R.styleable.EPGViewer_epgTimebarTextSize, resources.getDimensionPixelSize(R.dimen.epg_time_bar_text))
            timeBarLineWidth = styledAttributes.getDimensionPixelSize(R.styleable.EPGViewer_epgTimebarLineWidth, resources.getDimensionPixelSize(R.dimen.epg_time_bar_line_width))
            timeBarLineColor = styledAttributes.getColor(R.styleable.EPGViewer_epgTimebarLineColor, resources.getColor(R.color.epg_time_bar))

            timeBarBackColor = styledAttributes.getColor(R.styleable.EPGViewer_epgTimebarBackColor, resources.getColor(R.color.epg_time_bar_back_color))

            // Hours and minutes are read as ints; days are floats so fractions work, e.g. 1.5 days
            // gives 129,600,000 ms.
            hoursToShow = TimeUnit.HOURS.toMillis(styledAttributes.getInt(R.styleable.EPGViewer_epgHoursToShow, 3).toLong())
            timeSpacing = TimeUnit.MINUTES.toMillis(styledAttributes.getInt(R.styleable.EPGViewer_epgTimeSpacingInMinutes, 30).toLong())
            val backDays = styledAttributes.getFloat(R.styleable.EPGViewer_epgDaysBack, 1f)
            val forwardDays = styledAttributes.getFloat(R.styleable.EPGViewer_epgDaysForward, 1f)
            daysForward = (forwardDays * 24 * 60 * 60 * 1000).toLong()
            daysBack = (backDays * 24 * 60 * 60 * 1000).toLong()

        } catch (e: Exception) {
            // A failure keeps whichever values were assigned before it.
            e.printStackTrace()
        } finally {
            styledAttributes.recycle()
        }

        BitmapFactory.Options().apply {
            outHeight = resetButtonSize
            outWidth = resetButtonSize
        }
    }

    /**
     * Draws nothing until a non-empty channel list is set. Rows come after the channel column but
     * are clipped to the right of it, and the time bar and current-time bar come last so they
     * cover rows scrolled beneath them.
     */
    override fun onDraw(canvas: Canvas) {
        if (channels != null) {
            channels?.let { channelList ->
                if (!channelList.isEmpty()) {
                    // Recomputed every frame because drags, flings and the scroller all move
                    // scrollX.
                    viewportStart = computeTimeAtX(scrollX)
                    viewportEnd = computeTimeAtX(scrollX + width)

                    visibleRect.apply {
                        left = scrollX
                        top = scrollY
                        right = left + width
                        bottom = top + height
                    }

                    drawChannelColumn(canvas, visibleRect)
                    drawEventRows(canvas, visibleRect)

                    drawTimeBar(canvas, visibleRect)
                    drawCurrentTimeLine(canvas, visibleRect)

                    // Advances a running fling or animation; scrollTo invalidates when the
                    // position changes, so onDraw keeps running until the scroller finishes.
                    if (scroller.computeScrollOffset()) {
                        scrollTo(scroller.currX, scroller.currY)
                    }
                }
            }
        }
    }

    /**
     * Returns false without calling the superclass, so generic motion events are reported
     * unhandled.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Returns false without calling the superclass, so key events arriving through normal dispatch
     * are reported unhandled and are not routed to onKeyDown, onKeyUp or onKeyLongPress on that
     * path.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    /**
     * Ignored without focus. The first down (repeat count 0) only arms keyPressPending; repeats
     * run handleKey once onKeyLongPress has cleared it, so a held arrow key moves once per repeat
     * after the long press.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!hasFocus()) return false

        // Track the key so a long press can be detected
        event.startTracking()
        if (event.repeatCount <= 0) {
            longPressHandled = false
            keyPressPending = true
        }

        if (!keyPressPending) {
            handleKey(keyCode, event)
        }

        return true
    }

    /**
     * Center or enter reports the selection through onEventReleased with program index 0 and sets
     * longPressHandled so the matching handleKey call is swallowed. Any key clears keyPressPending
     * so later repeats go through handleKey.
     */
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        viewportStart = computeTimeAtX(scrollX)
        viewportEnd = computeTimeAtX(scrollX + width)

        if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER) {
            epgClickListener?.onEventReleased(selectedChannel, 0, channels?.getOrNull(selectedChannel), selectedEvent)
            longPressHandled = true
        }
        notifyEventSelected()
        refresh()
        keyPressPending = false
        return super.onKeyLongPress(keyCode, event)
    }

    /**
     * A short press acts here; handleKey returns true only for back, center or enter and the call
     * swallowed after a long press, so other keys also reach the superclass.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (handleKey(keyCode, event)) return true
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Only the selected program travels in EpgSavedState; selectedChannel and the scroll position
     * are not restored, and other state types go straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is EpgSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        selectedEvent = state.event
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()!!
        return EpgSavedState(superState).also {
            it.event = selectedEvent
        }
    }

    /**
     * Width decides millisPerPixel, so the time mapping, scroll limits and the selection's scroll
     * position are rebuilt here without animation.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateSelection(selectedEvent, false)
    }

    /**
     * The detector's result is returned, so onDown returning true is what keeps the rest of each
     * gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    fun setEPGClickListener(listener: EpgEventListener) {
        epgClickListener = listener
    }

    /**
     * Only stores the list: it does not redraw, and millisPerPixel and the scroll limits stay as
     * they were until updateSelection runs, which a size change also triggers.
     */
    fun setChannels(data: List<LiveStream>) {
        channels = data
    }

    /**
     * The format is passed to EpgUtil for the time-bar labels; the refresh redraws them.
     */
    fun setTimeFormat(format: String) {
        timeFormat = format
        // Update
        refresh()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    private fun onForwardKey(event: EpgProgram?) {
    }

    private fun onRewindKey(event: EpgProgram?) {
    }

    /**
     * Latest program on the channel that starts before the selected one, from a Realm query sorted
     * by start descending. With nothing selected the bound is 0, so only programs starting before
     * 0 match. A match that ended before now - daysBack, the left end of the scrollable range, is
     * rejected.
     */
    private fun findPreviousEvent(channel: Int): EpgProgram? {
        val event = channels?.getOrNull(channel)?.epgPrograms?.where()?.apply {
                lessThan("startTimestamp", selectedEvent?.startTimestamp ?: 0L)
                sort("startTimestamp", Sort.DESCENDING)
            }?.findFirst()
        event?.let {
            val rangeStart = nowMillis() - daysBack
            if (it.stopTimestamp < rangeStart) { return null }
        }
        return event
    }

    /**
     * Earliest program starting after the selected one, or any program when nothing is selected.
     * It is rejected when its start lies more than maxScrollX + width pixels past a window start
     * recomputed from the clock, beyond the right end of the scrollable range.
     */
    private fun findNextEvent(channel: Int): EpgProgram? {
        val event = channels?.getOrNull(channel)?.epgPrograms?.where()?.apply {
                greaterThan("startTimestamp", selectedEvent?.startTimestamp ?: 0L)
                sort("startTimestamp", Sort.ASCENDING)
            }?.findFirst()
        event?.let {
            val max = maxScrollX + width
            if ((it.startTimestamp - getWindowStartTime()) / millisPerPixel > max) { return null }
        }
        return event
    }

    /**
     * Returns null on the first channel so the selection stays. Otherwise takes the program on the
     * row above at the middle of the overlap between the viewport and the selected program.
     * Example: viewport 10:00-13:00, selection 09:00-11:00 gives 10:00 and 11:00, so 10:30. With
     * nothing selected the point is now when now is in view. The program may be null.
     */
    private fun getPreviousEventPair(channel: Int): Pair<Int, EpgProgram?>? {
        if (channels?.getOrNull(channel - 1) != null) {
            val start = selectedEvent?.let { maxOf(viewportStart, it.startTimestamp) } ?: maxOf(viewportStart, nowMillis())
            val end = selectedEvent?.let { minOf(viewportEnd, it.stopTimestamp) } ?: minOf(viewportEnd, nowMillis())
            val mid = (start + end) / 2
            return Pair(channel - 1, findEventAt(channel - 1, mid))
        }
        return null
    }

    /**
     * Same rule as getPreviousEventPair, for the row below; null on the last channel.
     */
    private fun getNextEventPair(channel: Int): Pair<Int, EpgProgram?>? {
        if (channels?.getOrNull(channel + 1) != null) {
            val start = selectedEvent?.let { maxOf(viewportStart, it.startTimestamp) } ?: maxOf(viewportStart, nowMillis())
            val end = selectedEvent?.let { minOf(viewportEnd, it.stopTimestamp) } ?: minOf(viewportEnd, nowMillis())
            val mid = (start + end) / 2
            return Pair(channel + 1, findEventAt(channel + 1, mid))
        }
        return null
    }
    /**
     * Shared by onKeyUp and repeated onKeyDown. Left and right move along the row and scroll
     * horizontally only; up and down change rows and scroll vertically only. Navigation and
     * unknown keys fall through to notify, refresh and return false; back and center or enter
     * return true without notifying.
     */
    private fun handleKey(keyCode: Int, event: KeyEvent): Boolean {
        if (!hasFocus()) return false
        if (longPressHandled) {
            longPressHandled = false
            return true
        }
        // The next and previous lookups read the viewport, so it is brought up to the current
        // scroll first.
        viewportStart = computeTimeAtX(scrollX)
        viewportEnd = computeTimeAtX(scrollX + width)
        when {
            event.keyCode == KeyEvent.KEYCODE_BACK -> {
                clearFocus()
                return true
            }

            event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // With no next program the selection and scroll stay, yet listeners are still
                // notified below.
                findNextEvent(selectedChannel)?.let {
                    selectedEvent = it
                    scrollToEvent(selectedEvent, true, true, false)
                }
            }

            event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {
                findPreviousEvent(selectedChannel)?.let {
                    selectedEvent = it
                    scrollToEvent(selectedEvent, true, true, false)
                }
            }

            event.keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
                getPreviousEventPair(selectedChannel)?.let {
                        (channelIndex, eventAtMiddle) ->
                    selectedChannel = channelIndex
                    // eventAtMiddle is null when the new row has no program at that time, which
                    // empties the selection.
                    selectedEvent = eventAtMiddle
                    scrollToEvent(selectedEvent, true, false, true)
                }
            }

            event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                getNextEventPair(selectedChannel)?.let {
                        (channelIndex, eventAtMiddle) ->
                    selectedChannel = channelIndex
                    selectedEvent = eventAtMiddle
                    scrollToEvent(selectedEvent, true, false, true)
                }
            }

            event.keyCode == KeyEvent.KEYCODE_BUTTON_R1 || event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                onForwardKey(selectedEvent)
            }

            event.keyCode == KeyEvent.KEYCODE_BUTTON_L1 || event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND -> {
                onRewindKey(selectedEvent)
            }

            event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                epgClickListener?.onEventSelected(selectedChannel, channels?.getOrNull(selectedChannel))
                return true
            }

        }

        notifyEventSelected()
        refresh()
        return false
    }

    /**
     * Called after each selection or scroll request because the scroller is applied only in
     * onDraw.
     */
    fun refresh() {
        invalidate()
        requestLayout()
    }

    /**
     * Recomputes the time mapping first, since updateMaxScrollX divides by millisPerPixel. Then it
     * selects event, else the current selection, else the program airing now on channel 0, and
     * jumps to now when none airs. With no channels it only redraws.
     */
    fun updateSelection(event: EpgProgram?, smooth: Boolean) {
        if (channels != null) {
            channels?.let {
                if (!it.isEmpty()) {
                    updateWindow()
                    updateMaxScrollY()
                    updateMaxScrollX()

                    (event ?: selectedEvent)?.let { selectEvent(it, smooth) } ?: run {
                        val airingEvent = findEventAt(0, nowMillis())
                        selectEvent(airingEvent, smooth)
                        if (airingEvent == null) {
                            scrollToNow()
                        }
                    }
                    refresh()
                    return
                }
            }
        }
        refresh()
    }

    /**
     * Fixes the pixel-to-time mapping for the current width, takes windowStartTime from the clock,
     * and resets the viewport as if scrollX were 0.
     */
    private fun updateWindow() {
        millisPerPixel = computeTimePerPixel()
        windowStartTime = getWindowStartTime()
        viewportStart = computeTimeAtX(0)
        viewportEnd = computeTimeAtX(width)
    }

    fun setEPGData(epgData: List<Pair<LiveStream, RealmList<EpgProgram>>>) {

    }

    /**
     * Each visible row is clipped to the area right of the channel column, so programs scrolled
     * partly left never paint over it. Rows without programs get a centred title instead: the
     * channel name when shouldShowChannelName is set and a name exists, else the placeholder.
     */
    private fun drawEventRows(canvas: Canvas, rect: Rect) {
        (firstVisibleChannelPosition..lastVisibleChannelPosition).forEach {
            clipRect.left = scrollX + channelWidth + channelMargin

            clipRect.top = getChannelTop(it)
            clipRect.right = scrollX + width
            clipRect.bottom = clipRect.top + channelHeight
            canvas.save()
            canvas.clipRect(clipRect)
            var eventDrawn = false
            val programs = channels?.getOrNull(it)?.epgPrograms
            if(programs != null && programs.size > 0){
                for (event in programs) {
                    if (isRangeVisible(event.startTimestamp, event.stopTimestamp)) {
                        drawEvent(canvas, it, event, rect)
                        eventDrawn = true
                    } else if (eventDrawn) {
                        // We've already drawn an event but the current isn't visible.
                        // There is no need to process further as the events are in chronological order.
                        break
                    }
                }
            }else{
                rect.apply {
                    left = scrollX + channelWidth + channelMargin
                    top = getChannelTop(it)
                    right = scrollX + width
                    bottom = top + channelHeight
                }
                paint.color = eventTextColor
                paint.textSize = eventTextSize.toFloat()
                val title = (if (shouldShowChannelName) channels?.getOrNull(it)?.name else null) ?: "No Information Available"
                paint.getTextBounds(title, 0, title.length, textBounds)
                // Baseline goes to the row middle plus half the text height, and left to the
                // middle minus half the text width.
                rect.top += (rect.bottom - rect.top) / 2 + textBounds.height() / 2
                rect.left += (rect.right - rect.left) / 2 - textBounds.width() / 2
                canvas.drawText(title, rect.left.toFloat(), rect.top.toFloat(), paint)
            }

            canvas.restore()
        }
    }

    /**
     * Uses the selected colour only for the selected program on the selected row with both objects
     * still valid; otherwise the airing-now or normal colour. A red dot marks programs whose
     * sortIndex is not -1, and the text always starts channelPadding + 16 px in, so the dot has
     * room whether or not it is drawn.
     */
    private fun drawEvent(canvas: Canvas, channel: Int, event: EpgProgram, rect: Rect) {
        computeEventRect(channel, event.startTimestamp, event.stopTimestamp, rect)

        selectedEvent?.let {
            if (channel == selectedChannel &&  it.isValid() && event.isValid() && event == it) {

                paint.color = selectedEventBackgroundColor
            } else if (event.isAiringNow) {
                paint.color = currentEventBackgroundColor
            } else {
                paint.color = eventBackgroundColor
            }
        } ?: run {
            paint.color = if (event.isAiringNow) {
                currentEventBackgroundColor
            } else {
                eventBackgroundColor
            }
        }

        canvas.drawRect(rect, paint)
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 0.5f
            color = Color.LTGRAY
        }
        canvas.drawRect(rect, paint)
        paint.style = Paint.Style.FILL
        if (event.sortIndex != -1) {
            paint.color = Color.RED
            val markerRadius = 7f
            // The dot runs from left + channelPadding + 2 to left + 16, and 7 px above and below
            // the row middle.
            canvas.drawOval(RectF(rect.left.toFloat() + channelPadding+2, rect.top.toFloat() + channelHeight / 2 - markerRadius, rect.left.toFloat() + 16, rect.bottom.toFloat() - channelHeight / 2 + markerRadius), paint)
        }
        rect.left += channelPadding + 16
        rect.right -= channelPadding

        paint.color = eventTextColor
        paint.textSize = eventTextSize.toFloat()
        paint.getTextBounds(event.title.orEmpty(), 0, event.title.orEmpty().length, textBounds)
        rect.top += ((rect.bottom - rect.top) / 2) + (textBounds.height() / 2)

        val eventLeft = rect.left
        // Is the text start clipped based on current scroll?
        if (scrollX > eventLeft) {
            // Yes, leave 'padding' before the right-hand edge of the event
            val gap = rect.right - textBounds.width() - channelPadding * 2 - 16
            // Example: scrollX 1000, channelWidth 300, right edge 2000, text 200, padding 10: gap
            // = 1764 > 1300, so left = 1300 + 700 / 2 - 100 = 1550.
            if (gap > scrollX + channelWidth) {
                // (Gap between start of visible area and right-hand edge fits the text, so center the text in it)
                rect.left = scrollX + channelWidth + (rect.right - (scrollX + channelWidth)) / 2 - textBounds.width() / 2
            } else {
                // (Otherwise place the text just before the right-hand edge)
                rect.left = gap
            }
        }

        val eventRight = rect.right
        // Is the text end clipped based on current scroll?
        if (scrollX + width < eventRight) {
            // rect.right serves only as the width limit for breakText below: it becomes left +
            // text + 2 * padding + 16 when that fits before the visible edge, otherwise half the
            // space to the edge minus half the text width.
            val gap = rect.left + textBounds.width() + channelPadding * 2 + 16
            if (gap > scrollX + width) {
                rect.right = scrollX + width - (scrollX + width - rect.left) / 2 - textBounds.width() / 2
            } else {
                rect.right = gap
            }
        }

        // Is this event so big both edges are clipped?
        if (eventLeft < scrollX && eventRight > scrollX + width) {
            // Puts the title in the visible program area with the same insets as an unclipped
            // program.
            rect.left = scrollX + channelWidth + channelPadding + 16
            rect.right = scrollX + width - channelPadding
        }

        // breakText counts the leading characters that fit in right - left pixels, so the title is
        // cut rather than drawn past the box.
        canvas.drawText(event.title.orEmpty().substring(0, paint.breakText(event.title.orEmpty(), true, (rect.right - rect.left).toFloat(), null)), rect.left.toFloat(), rect.top.toFloat(), paint)
    }

    /**
     * Bottom of the last row minus the view height, or 0 when all rows fit. Example: 20 rows of
     * 100, margin 10, bar 60: getChannelTop(19) = 2160, bottom 2260, view 1000, so 1260.
     */
    private fun updateMaxScrollY() {
        val bottom = getChannelTop((channels?.size ?: 0) - 1) + channelHeight
        maxScrollY = when (bottom >= height) {
            true -> bottom - height
            else -> 0
        }
    }

    /**
     * Whole window minus one screen's span, in pixels. Example: 2 days - 3 hours = 162,000,000 ms
     * at 6708 ms per pixel gives 24,150.
     */
    private fun updateMaxScrollX() {
        maxScrollX = ((daysBack + daysForward - hoursToShow) / millisPerPixel).toInt()
    }
    /**
     * In view coordinates, not scrolled, because callers test the raw touch point; the bottom is
     * capped at the view height.
     */
    private fun computeChannelAreaRect(): Rect {
        textBounds.apply {
            top = timeBarHeight
            val totalHeight = (channels?.size ?: 0) * (channelHeight + channelMargin)
            bottom = if (totalHeight >= height) height else totalHeight
            left = 0
            right = channelWidth
        }
        return textBounds
    }

    /**
     * Returns -1 when no program covers the time or the channel has none. Both ends are inclusive,
     * so a boundary time matches the earlier program.
     */
    private fun findEventIndex(channel: Int, touchTime: Long): Int {
        // Linear scan in list order; a null entry counts as 0..0. The index refers to the
        // channel's epgPrograms, which callers read back with getOrNull.
        val programs = channels?.getOrNull(channel)?.epgPrograms
        if (programs != null) {
            for (index in 0 until programs.size) {
                val event: EpgProgram? = programs[index]
                if ((event?.startTimestamp ?: 0L) <= touchTime && (event?.stopTimestamp ?: 0L) >= touchTime) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Same inclusive match as findEventIndex, but it returns the program and filters the whole
     * list before taking the first hit.
     */
    private fun findEventAt(channel: Int, time: Long): EpgProgram? {
        return channels?.getOrNull(channel)?.epgPrograms?.filter { time in it.startTimestamp..it.stopTimestamp }?.firstOrNull()
    }

    /**
     * Skipped until a channel list is set; the channel passed is null when selectedChannel is out
     * of range.
     */
    fun notifyEventSelected() {
        if (channels != null) {
            eventSelectedListener?.invoke(channels?.getOrNull(selectedChannel), selectedEvent)
        }
    }

    /**
     * The selection is assigned before scrollToEvent because that method snaps horizontally only
     * when selectedEvent is set and valid.
     */
    fun selectEvent(event: EpgProgram?, smooth: Boolean) {
        selectedEvent = event
        scrollToEvent(event, smooth, true, true)
        notifyEventSelected()
        refresh()
    }

    /**
     * Builds a relative move in locals that shadow the view's scrollX and scrollY, hence
     * this@EPGViewer. Vertically it scrolls just enough to show selectedChannel. Horizontally it
     * centres now for an airing program, else the program's start. Example: centre 12:00, start
     * 13:00, 6708 ms per pixel: 3,600,000 / 6708 = 536 px right. The move is clamped to the scroll
     * range.
     */
    fun scrollToEvent(event: EpgProgram?, smooth: Boolean, snapInX: Boolean, snapInY: Boolean) {
        var scrollX = 0
        var scrollY = 0

        // Center on the time if the event is currently running, otherwise center on the event
        if (snapInY) {
            scrollY = getScrollYToChannel()
        }
        if (selectedEvent != null && selectedEvent!!.isValid() && snapInX) {
            viewportStart = computeTimeAtX(this@EPGViewer.scrollX)
            viewportEnd = computeTimeAtX(this@EPGViewer.scrollX + programAreaWidth)
            val start = viewportStart
            val end = viewportEnd
            val center = start + (end - start) / 2
            if (event != null && event.isValid() && event.isAiringNow) {
                // Both branches give (now - center) / millisPerPixel; the sign sets the direction,
                // and now equal to the centre leaves the move at 0.
                if (nowMillis() > center) {
                    scrollX = Math.round(((center - nowMillis()) * -1 / millisPerPixel).toFloat())
                }
                if (nowMillis() < center) {
                    scrollX = Math.round(((nowMillis() - center) / millisPerPixel).toFloat())
                }
            } else {
                if (event != null && event.isValid() && event.startTimestamp> center) {
                    scrollX = Math.round(((center - event.startTimestamp) * -1 / millisPerPixel).toFloat())
                } else {
                    scrollX = 0
                }
                if (event != null && event.isValid() && event.startTimestamp < center) {
                    scrollX = Math.round(((event.startTimestamp - center) / millisPerPixel).toFloat())
                }
            }
        }
        // make sure we don't scroll out of bounds
        if (this@EPGViewer.scrollX + scrollX < 0) {
            scrollX = 0 - this@EPGViewer.scrollX
        }
        if (this@EPGViewer.scrollY + scrollY < 0) {
            scrollY = 0 - this@EPGViewer.scrollY
        }
        if (this@EPGViewer.scrollX + scrollX > maxScrollX) {
            scrollX = maxScrollX - this@EPGViewer.scrollX
        }
        if (this@EPGViewer.scrollY + scrollY > maxScrollY) {
            scrollY = maxScrollY - this@EPGViewer.scrollY
        }
        if (scrollX != 0 || scrollY != 0) {
            // Animates for 600 ms when smooth; a 0 ms scroll reaches its end on the first
            // computeScrollOffset in onDraw.
            this@EPGViewer.scroller.startScroll(this@EPGViewer.scrollX, this@EPGViewer.scrollY, scrollX, scrollY, if (smooth) 600 /*ms*/ else 0)
        }
    }

    /**
     * Same as the airing case of scrollToEvent, but it always centres the current time, always
     * reveals the selected row, and never animates.
     */
    fun scrollToNow() {
        val topScrolled = getScrollYToChannel()

        var scrollToX = 0
        var scrollToY = 0
        viewportStart = computeTimeAtX(scrollX)
        viewportEnd = computeTimeAtX(scrollX + programAreaWidth)
        val center = viewportStart + (viewportEnd - viewportStart) / 2

        if (nowMillis() > center) {
            scrollToX = Math.round(((center - nowMillis()) * -1 / millisPerPixel).toFloat())
        }
        if (nowMillis() < center) {
            scrollToX = Math.round(((nowMillis() - center) / millisPerPixel).toFloat())
        }

        scrollToY = topScrolled
        // make sure we don't scroll out of bounds
        if (scrollX + scrollToX < 0) {
            scrollToX = 0 - scrollX
        }
        if (scrollY + scrollToY < 0) {
            scrollToY = 0 - scrollY
        }
        if (scrollX + scrollToX > maxScrollX) {
            scrollToX = maxScrollX - scrollX
        }
        if (scrollY + scrollToY > maxScrollY) {
            scrollToY = maxScrollY - scrollY
        }
        if (scrollToX != 0 || scrollToY != 0) {
            scroller.startScroll(scrollX, scrollY, scrollToX, scrollToY, 0)
        }
    }

    /**
     * Only an empty list gives -1; other results are not range-checked. Division truncates toward
     * zero, so y 30 with bar 60 and margin 10 gives -40 / 110 = 0, and a y below the last row
     * gives an index past the end.
     */
    private fun computeChannelAt(y: Int): Int {
        val pos = (y - timeBarHeight - channelMargin) / (channelHeight + channelMargin)

        return if (channels != null && channels?.size == 0) -1 else pos
    }

    /**
     * View coordinates, like computeChannelAreaRect, covering everything right of the channel
     * column.
     */
    private fun computeProgramAreaRect(): Rect {
        textBounds.apply {
            top = timeBarHeight
            val totalHeight = (channels?.size ?: 0) * (channelHeight + channelMargin)
            bottom = if (totalHeight >= height) height else totalHeight
            left = channelWidth
            right = width
        }
        return textBounds
    }

    /**
     * Square inset from the visible bottom-right corner, in content coordinates, so callers test
     * it against the scrolled touch point.
     */
    private fun computeResetButtonRect(): Rect {
        textBounds.apply {
            left = scrollX + width - resetButtonSize - resetButtonMargin
            top = scrollY + height - resetButtonSize - resetButtonMargin
            right = left + resetButtonSize
            bottom = top + resetButtonSize
        }
        return textBounds
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Touching stops a fling or animation where it is; returning true keeps the gesture.
         */
        override fun onDown(event: MotionEvent): Boolean {
            if (!scroller.isFinished) {
                scroller.forceFinished(true)
            }
            return true
        }

        /**
         * Velocities are negated because a finger moving right scrolls content toward smaller x;
         * the limits match the scroll range, and refresh starts the onDraw loop that applies it.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            scroller.fling(scrollX, scrollY, -velocityX.toInt(), -velocityY.toInt(), 0, maxScrollX, 0, maxScrollY)
            refresh()
            return true
        }

        /**
         * Acts only with a listener. On the channel column it reports onEventSelected and
         * reselects by the overlap-midpoint rule of the up and down keys; on the program area it
         * selects the program under the finger and reports onEventReleased with its index.
         */
        override fun onLongPress(e: MotionEvent) {
            var x: Int = e.x.toInt()
            var y: Int = e.y.toInt()

            val scrolledX = scrollX + x
            val scrolledY = scrollY + y

            val touchedChannel = computeChannelAt(scrolledY)

            val listener = epgClickListener
            if (touchedChannel != -1 && listener != null) {
                selectedChannel = touchedChannel

                if (computeChannelAreaRect().contains(x, y)) {
                    listener.onEventSelected(touchedChannel, channels?.getOrNull(touchedChannel))

                    val selectStart: Long
                    val selectEnd: Long

                    selectStart = maxOf(viewportStart, selectedEvent?.startTimestamp ?: nowMillis())
                    selectEnd = minOf(viewportEnd, selectedEvent?.stopTimestamp  ?: nowMillis())

                    val selectPosition = (selectStart + selectEnd) / 2
                    selectedEvent = findEventAt(selectedChannel, selectPosition)

                    if (selectedEvent == null) {
                        scrollToNow()
                    } else {
                        scrollToEvent(selectedEvent, true, true, true)
                    }
                    notifyEventSelected()
                } else if (computeProgramAreaRect().contains(x, y)) {
                    // x from left of view
                    x = scrollX + x - computeProgramAreaRect().left

                    // Example: scrollX 1000, touch x 500, channelWidth 300: x = 1200, so time =
                    // windowStartTime + 1200 * millisPerPixel.
                    val time = computeTimeAtX(x)

                    val touchedEventIndex = findEventIndex(touchedChannel, time)
                    if (touchedEventIndex != -1) {
                        // selectedChannel equals touchedChannel here, so the index from
                        // findEventIndex applies to the same list.
                        selectedEvent = channels?.getOrNull(selectedChannel)?.epgPrograms?.getOrNull(touchedEventIndex)
                        if (selectedEvent != null) {
                            scrollToEvent(selectedEvent, true, true, true)
                            epgClickListener?.onEventReleased(selectedChannel, touchedEventIndex, channels?.getOrNull(selectedChannel), selectedEvent)
                        }
                        notifyEventSelected()
                    }
                }
                refresh()
            }
        }

        /**
         * A distance is the previous minus the current finger position, so it adds directly to the
         * scroll. Example: scrollX 10 and distanceX -25 is clamped to -10, stopping at 0.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            var offsetX = distanceX.toInt()
            var offsetY = distanceY.toInt()

            val curScrollX = scrollX
            val curScrollY = scrollY

            if (curScrollX + offsetX < 0) { //Scrolling too far left
                offsetX = 0 - curScrollX
            }
            if (curScrollY + offsetY < 0) { //Scrolling too far up
                offsetY = 0 - curScrollY
            }
            if (curScrollX + offsetX > maxScrollX) { //Scrolling too far right
                offsetX = maxScrollX - curScrollX
            }
            if (curScrollY + offsetY > maxScrollY) { //Scrolling too far down
                offsetY = maxScrollY - curScrollY
            }

            scrollBy(offsetX, offsetY)
            return true
        }

        /**
         * Works like onLongPress, except that the reset-button square is checked first and calls
         * onRefresh, and a program tap reports onEventBound; it returns true even when nothing was
         * hit.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val x: Int = e.x.toInt()
            val y: Int = e.y.toInt()

            val scrolledX = scrollX + x
            val scrolledY = scrollY + y

            val touchedChannel = computeChannelAt(scrolledY)
            val listener = epgClickListener
            if (touchedChannel != -1 && listener != null) {
                selectedChannel = touchedChannel

                if (computeResetButtonRect().contains(scrolledX, scrolledY)) {
                    listener.onRefresh()
                } else if (computeChannelAreaRect().contains(x, y)) {
                    listener.onEventSelected(touchedChannel, channels?.getOrNull(touchedChannel))
                    val selectStart: Long
                    val selectEnd: Long

                    selectStart = maxOf(viewportStart, selectedEvent?.startTimestamp ?: nowMillis())
                    selectEnd = minOf(viewportEnd, selectedEvent?.stopTimestamp  ?: nowMillis())

                    val selectPosition = (selectStart + selectEnd) / 2
                    selectedEvent = findEventAt(selectedChannel, selectPosition)

                    if (selectedEvent == null) {
                        scrollToNow()
                    } else {
                        scrollToEvent(selectedEvent, true, true, true)
                    }
                    notifyEventSelected()
                } else if (computeProgramAreaRect().contains(x, y)) {
                    // x from left of view
                    val programX: Int
                    programX = scrollX + x - computeProgramAreaRect().left


                    val touchTime = computeTimeAtX(programX)

                    val touchedEventIndex = findEventIndex(touchedChannel, touchTime)

                    if (touchedEventIndex != -1) {
                        selectedEvent = channels?.getOrNull(selectedChannel)?.epgPrograms?.getOrNull(touchedEventIndex)
                        if (selectedEvent == null) {
                            scrollToNow()
                        } else {
                            scrollToEvent(selectedEvent, true, true, true)
                        }
                        notifyEventSelected()
                        listener.onEventBound(touchedChannel, touchedEventIndex, channels?.getOrNull(touchedChannel), selectedEvent)

                    }
                }
                refresh()
            }
            return true
        }
    }


    //////////////////////////// Drawing parts //////////////////////////////////////
    private fun drawChannelColumn(canvas: Canvas, rect: Rect) {
        // Outlines the pinned column from scrollX, then draws each visible row; rect is
        // visibleRect, which drawChannelRow reuses as the cell rectangle.
        textBounds.apply {
            this.left = scrollX
            this.top = scrollY
            right = rect.left + channelWidth
            bottom = this.top + height
        }

        paint.apply {
            strokeWidth = 1f
            color = Color.LTGRAY
            style = Paint.Style.STROKE
        }

        canvas.drawRect(textBounds, paint)
        paint.style = Paint.Style.FILL
        (firstVisibleChannelPosition..lastVisibleChannelPosition).forEach {
            drawChannelRow(canvas, it, rect)
        }
    }

    /**
     * The textBounds parameter shadows the field: the parameter holds the cell being drawn, and
     * this.textBounds receives the measured name. The row gets a bordered background across the
     * program area, then the channel cell, filled when it is the selected channel. The name is
     * inset 16 px and centred vertically.
     */
    private fun drawChannelRow(canvas: Canvas, position: Int, textBounds: Rect) {
        textBounds.apply {
            left = scrollX + channelWidth
            top = getChannelTop(position)
            right = left + programAreaWidth
            bottom = top + channelHeight
        }
        drawBorderedRect(canvas, textBounds)

        textBounds.apply {
            left = scrollX
            top = getChannelTop(position)
            right = left + channelWidth
            bottom = top + channelHeight
        }

        if (selectedChannel == position) {
            paint.color = selectedEventBackgroundColor
            paint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawRect(textBounds, paint)
            paint.style = Paint.Style.FILL
        } else {
            drawBorderedRect(canvas, textBounds)
        }

        textBounds.left += 16
        paint.color = eventTextColor
        paint.textSize = eventTextSize.toFloat()
        val currentChannel = channels?.getOrNull(position)
        currentChannel?.name?.let {
            paint.getTextBounds(it, 0, it.length, this.textBounds)
            textBounds.top += (textBounds.bottom - textBounds.top) / 2 + this.textBounds.height() / 2
            canvas.drawText((it.substring(0, paint.breakText(it, true, (textBounds.right - textBounds.left).toFloat(), null))), textBounds.left.toFloat(), textBounds.top.toFloat(), paint)
        }
    }

    /**
     * Draws a light outline, then a dark one 1 px inside it; rect is shrunk by 1 px per side in
     * place, and callers see that.
     */
    private fun drawBorderedRect(canvas: Canvas, rect: Rect) {
        paint.apply {
            strokeWidth = 0.3f
            color = Color.LTGRAY
            style = Paint.Style.STROKE
        }
        canvas.drawRect(rect, paint)
        paint.style = Paint.Style.FILL
        rect.apply {
            left += 1
            right -= 1
            top += 1
            bottom -= 1
        }
        paint.apply {
            color = Color.DKGRAY
            style = Paint.Style.STROKE
        }
        canvas.drawRect(rect, paint)
        paint.style = Paint.Style.FILL
    }

    /**
     * The right edge stops channelMargin short of the end time, leaving a gap between back-to-back
     * programs.
     */
    private fun computeEventRect(channelPosition: Int, start: Long, end: Long, out: Rect) {
        out.apply {
            left = timeToX(start)
            top = getChannelTop(channelPosition)
            right = timeToX(end) - channelMargin
            bottom = top + channelHeight
        }
    }

    /**
     * Half-open test: viewportEnd itself counts as outside.
     */
    private fun isTimeVisible(time: Long): Boolean {
        return viewportStart <= time && viewportEnd - 1 >= time
    }
    /**
     * True when the start or the end lies in the viewport, or the program spans it. Example:
     * viewport 10:00-13:00 and program 09:00-14:00 match only the last test.
     */
    private fun isRangeVisible(start: Long, end: Long): Boolean {
        return (viewportStart <= start && viewportEnd >= start) || (viewportStart <= end && viewportEnd >= end) || (start <= viewportStart && end >= viewportEnd)
    }

    /**
     * Example: row 2, height 100, margin 10, bar 60: 220 + 10 + 60 = 290.
     */
    private fun getChannelTop(position: Int): Int {
        return (position * (channelHeight + channelMargin)) + channelMargin + timeBarHeight
    }

    /**
     * The bar is pinned at scrollY and starts right of the channel column. Labels are clipped to
     * it; the corner cell and the margin strip are then drawn unclipped on top.
     */
    private fun drawTimeBar(canvas: Canvas, rect: Rect) {
        val top = scrollY
        val left = scrollX + channelWidth + channelMargin

        rect.apply {
            this.left = left
            this.top = top
            right = left + width
            bottom = top + timeBarHeight
        }

        paint.style = Paint.Style.FILL
        paint.color = timeBarBackColor
        canvas.drawRect(rect, paint)
        clipRect.apply {
            this.left = scrollX + channelWidth + channelMargin
            this.top = scrollY
            right = scrollX + width
            bottom = this.top + timeBarHeight
        }

        canvas.save()
        canvas.clipRect(clipRect)
        drawBorderedRect(canvas, rect)
        paint.color = eventTextColor
        paint.textSize = timeBarTextSize.toFloat()

        // One label per spacing across the shown span, e.g. 3 hours / 30 minutes = 6. Each time is
        // viewportStart + k * spacing rounded to the nearest multiple of the spacing counted from
        // the epoch: 10:07 + 0:15 truncates to 10:00, and the next label, at 10:37, gives 10:30.
        val labelCount = hoursToShow / timeSpacing
        var time: Long
        var timeStr: String
        var x: Int
        (0 until labelCount).forEach {
            val spacingCount = (viewportStart + (timeSpacing * it) + (timeSpacing / 2)) / timeSpacing
            time = timeSpacing * spacingCount
            timeStr = EpgUtil.INSTANCE.formatTime(time, timeFormat)
            x = timeToX(time)
            canvas.drawText(timeStr, x.toFloat(), (rect.top + ((rect.bottom - rect.top) / 2) + (timeBarTextSize / 2)).toFloat(), paint)
        }
        canvas.restore()
        drawCornerTime(canvas, rect)
        drawTimeBarGap(canvas, rect)
    }

    /**
     * Paints the background over the channelMargin strip under the time bar, across the full
     * width, hiding rows that scroll beneath it.
     */
    private fun drawTimeBarGap(canvas: Canvas, rect: Rect) {
        rect.apply {
            left = scrollX
            top = scrollY + timeBarHeight
            right = left + width
            bottom = top + channelMargin
        }

        paint.color = backgroundColor
        canvas.drawRect(rect, paint)
    }

    /**
     * The corner shows the day and date at viewportStart. Alignment goes back to LEFT because
     * every other drawText call places text by its left edge.
     */
    private fun drawCornerTime(canvas: Canvas, rect: Rect) {
        rect.apply {
            left = scrollX
            top = scrollY
            right = left + channelWidth
            bottom = top + timeBarHeight
        }
        paint.style = Paint.Style.FILL
        paint.color = timeBarBackColor
        canvas.drawRect(rect, paint)
        drawBorderedRect(canvas, rect)

        paint.color = eventTextColor
        paint.textSize = timeBarTextSize.toFloat()
        paint.textAlign = Paint.Align.CENTER
        val timeStr = EpgUtil.INSTANCE.formatDayAndDate(viewportStart)

        canvas.drawText(timeStr, rect.left + ((rect.right - rect.left) / 2).toFloat(), rect.top + ((rect.bottom - rect.top) / 2) + (timeBarTextSize / 2).toFloat(), paint)
        paint.textAlign = Paint.Align.LEFT
    }

    /**
     * Drawn only while now falls in the viewport, as a bar timeBarLineWidth wide over the full
     * view height.
     */
    private fun drawCurrentTimeLine(canvas: Canvas, rect: Rect) {
        val now = System.currentTimeMillis()

        if (isTimeVisible(now)) {
            rect.left = timeToX(now)
            rect.apply {
                top = scrollY
                right = left + timeBarLineWidth
                bottom = top + height
            }
            paint.color = timeBarLineColor
            canvas.drawRect(rect, paint)
        }
    }

    /**
     * Linear map with no channel-column offset, unlike timeToX. Example: 6708 ms per pixel and x
     * 100 give windowStartTime + 670,800.
     */
    private fun computeTimeAtX(x: Int): Long {
        return windowStartTime + (x * millisPerPixel)
    }

    /**
     * Read from the clock on each call, so two calls a moment apart differ.
     */
    private fun getWindowStartTime(): Long {
        return LocalDateTime.now().toDateTime().minusMillis(daysBack.toInt()).millis
    }

    /**
     * Long division truncates: 3 hours over 1920 - 300 - 10 = 1610 px gives 10,800,000 / 1610 =
     * 6708 ms per pixel. This needs a measured width larger than channelWidth + channelMargin.
     */
    private fun computeTimePerPixel(): Long {
        return hoursToShow / (measuredWidth - channelWidth - channelMargin)
    }

    /**
     * Example: 6708 ms per pixel, time windowStartTime + 670,800, channelWidth 300, margin 10: 100
     * + 310 = 410.
     */
    private fun timeToX(time: Long): Int {
        return (((time - windowStartTime) / millisPerPixel).toInt()) + channelMargin + channelWidth
    }

    /**
     * Returns a delta, not a position: a row above the view moves to just under the time bar, a
     * row below moves to the bottom edge, and a visible row gives 0. Example: channel 2, step 110,
     * bar 60: visTop 280; at scrollY 300 the delta is 280 - 300 - 60 = -80.
     */
    private fun getScrollYToChannel(): Int {
        val top = scrollY
        val bottom = top + height
        // Make sure the channel is visible
        val visTop = selectedChannel * (channelMargin + channelHeight) + timeBarHeight
        val visBottom = visTop + channelHeight
        return if (visTop < top) {
            visTop - top - timeBarHeight // Scroll minimum to get channel at top of visible area
        } else if (visBottom > bottom) {
            visBottom - bottom // Scroll minimum to get channel at bottom of visible area
        } else 0
    }
}
