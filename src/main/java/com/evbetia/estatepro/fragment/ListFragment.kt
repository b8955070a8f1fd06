/*
 * Fills a board of tile slots with property tiles from one tile group and, when the group holds
 * more tiles than slots, pages through them on a timer. newInstance hands over the hosting
 * activity and the group, onCreateView picks a board layout by slot count, and onViewCreated
 * collects the slots, creates the handler and runs setupTiles. setupTiles chooses a tile layout by
 * orientation and template, then either binds every tile at once or posts one page message per
 * page, spaced by the group's duration. Each page message runs showNextPage, which calls bindTile
 * per slot; bindTile fills an empty slot directly or posts a staggered swap that TileHandler
 * performs with or without animation. pageIndex is the cursor shared by these steps and is reset
 * only when updateData receives a different group object.
 */
package com.evbetia.estatepro.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.evbetia.estatepro.AcvPrev
import com.evbetia.estatepro.AppPrefs
import com.evbetia.estatepro.R
import com.evbetia.estatepro.data.AgencyTileSet
import com.evbetia.estatepro.tile.EstateFilter
import com.evbetia.estatepro.tile.PropertyTile
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.lang.ref.WeakReference

/**
 * activity and tileData are lateinit and are set only by newInstance, not from a Bundle, and every
 * setup path reads them.
 */
class ListFragment : Fragment() {
    /**
     * Slot views looked up by id in onViewCreated; a board layout with fewer slots leaves the rest
     * null.
     */
    private var tile1: FrameLayout? = null
    private var tile2: FrameLayout? = null
    private var tile3: FrameLayout? = null
    private var tile4: FrameLayout? = null
    private var tile5: FrameLayout? = null
    private var tile6: FrameLayout? = null
    private var tile7: FrameLayout? = null
    private var tile8: FrameLayout? = null
    private var tile9: FrameLayout? = null
    private var tile10: FrameLayout? = null

    private var emptyView: View? = null
    /**
     * Slots in display order; a tile's position within the current page is its index here. tile1
     * goes in even when null, while tile2 to tile10 go in only when found, so the size follows the
     * board layout.
     */
    private val tileContainers = ArrayList<FrameLayout?>()
    private lateinit var activity: AcvPrev
    private lateinit var tileData: AgencyTileSet.TileGroup
    /**
     * Last group given to updateData, compared by identity, so passing the same object again keeps
     * the current page cursor.
     */
    private var lastData: AgencyTileSet.TileGroup? = null
    /**
     * Created in onViewCreated; setupTiles and bindTile dereference it with !!, so they need the
     * view to exist first.
     */
    private var handler: Handler? = null
    private var rootView: View? = null

    private var showClock = false
    private var startDate: DateTime? = null
    private var endDate: DateTime? = null
    private var startTime: DateTime? = null
    private var endTime: DateTime? = null
    /**
     * The night start and end preferences are parsed with this pattern, e.g. "22:30".
     */
    private val timeFormatter = DateTimeFormat.forPattern("HH:mm")
    /**
     * Layout for a filled tile. setupTiles overwrites it only for listed template types, and
     * bindTile may switch it for template 2, so an unlisted type keeps the previous value, which
     * is this default on first use.
     */
    private var tileLayoutId = R.layout.tile_4_1_m
    /**
     * Next page showNextPage will bind; page p covers tiles p*count until (p+1)*count.
     */
    private var pageIndex = 0
    /**
     * Swaps a slot's current first child for a new tile using the in/out animator pair chosen by
     * the group's tileAnim, with any other value using in_no/out_no. The new tile stays hidden and
     * scaled to zero until the out animation starts; then it is shown, added, bound and animated
     * in, so both animations run together. The old view is removed only when the out animation
     * ends.
     */
    private fun animateTile(layout: FrameLayout?, tile: PropertyTile?, filter: EstateFilter?) {
        val anim = tileData.tileAnim
        val inAnimId: Int
        val outAnimId: Int
        when {
            anim == AgencyTileSet.ItemType.tileFade -> {
                inAnimId = R.animator.in_fade
                outAnimId = R.animator.out_fade
            }
            anim == AgencyTileSet.ItemType.tileFlip -> {
                inAnimId = R.animator.in_flip_3d
                outAnimId = R.animator.out_flip_3d
            }
            anim == AgencyTileSet.ItemType.tileSlide -> {
                inAnimId = R.animator.in_from_left
                outAnimId = R.animator.out_to_right
            }
            else -> {
                inAnimId = R.animator.in_no
                outAnimId = R.animator.out_no
            }
        }
        // Captured before the new tile is added, so it still refers to the outgoing view.
        val oldView = layout!!.getChildAt(0)
        tile?.visibility = View.INVISIBLE
        tile?.scaleX = 0f
        tile?.scaleY = 0f
        val outAnimator = AnimatorInflater.loadAnimator(activity,
                outAnimId) as AnimatorSet
        val inAnimitor = AnimatorInflater.loadAnimator(activity,
                inAnimId) as AnimatorSet
        outAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            // Animator also calls onAnimationEnd after a cancel, so the old view is removed in
            // that case too.
            override fun onAnimationEnd(animation: Animator) {
                layout.removeView(oldView)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                tile?.visibility = View.VISIBLE
                tile?.scaleX = 1f
                tile?.scaleY = 1f
                inAnimitor.setTarget(tile)
                layout.addView(tile)
                tile?.bindTile(tileData, filter)
                inAnimitor.start()
            }
        })
        outAnimator.setTarget(oldView)
        outAnimator.start()
    }

    private fun updateClock() {
        if (emptyView != null) {
            val now = DateTime.now()
            if (showClock && !now.isAfter(startTime)) {
                now.isBefore(endTime)
            }
        }
    }

    /**
     * Rebuilds today's night window from preferences, sets the board background, picks
     * tileLayoutId, then fills the board. Example: 12 tiles, count 4 and dur 5 give splitCount 3
     * and page messages at 0, 5000 and 10000 ms. splitCount uses integer division, so only full
     * pages are paged: 13 tiles at count 4 still give three pages.
     */
    private fun setupTiles() {
        showClock = AppPrefs.isNightAvailable(activity)
        // Parsing only HH:mm yields a time on a fixed date, so the hour and minute are copied onto
        // today below; "22:30" becomes today at 22:30.
        startDate = DateTime.parse(
                AppPrefs.getNightStart(activity), timeFormatter)
        endDate = DateTime.parse(AppPrefs.getNightEnd(activity), timeFormatter)
        startTime = DateTime.now()
        startTime = startTime!!.hourOfDay().setCopy(startDate!!.hourOfDay)
        startTime = startTime!!.minuteOfHour().setCopy(startDate!!.minuteOfHour)
        endTime = DateTime.now()
        endTime = endTime!!.hourOfDay().setCopy(endDate!!.hourOfDay)
        endTime = endTime!!.minuteOfHour().setCopy(endDate!!.minuteOfHour)
        // The background comes from the color_code_bg array at the index the activity returns for
        // the group's colorCode with a leading "#"; a single-slot board keeps its layout's own
        // background.
        val colorCodes = resources.getStringArray(R.array.color_code_bg)
        var colorHex = colorCodes[activity.findColorIndex("#" + tileData.colorCode)]
        if (tileData.count != 1) {
            rootView!!.setBackgroundColor(Color.parseColor(colorHex))
        }
        updateClock()
        // Landscape and portrait map templateType to different tile layouts, and landscape
        // templates 5 and 8 also override the background. Types not listed in a branch leave
        // tileLayoutId unchanged.
        if (!activity.getVertical()) {
            when (tileData.templateType) {
                1 -> {
                    tileLayoutId = R.layout.tile_10_1
                }
                2 -> {
                    tileLayoutId = R.layout.tile_7_2
                }

                3 -> {
                    tileLayoutId = R.layout.tile_3_3
                }

                4 -> {
                    tileLayoutId = R.layout.tile_4_5
                }
                5 -> {
                    rootView!!.setBackgroundColor(Color.parseColor("#3e8d24"))
                    tileLayoutId = if (tileData.count == 10) {
                        R.layout.tile_10_naver
                    } else {
                        R.layout.tile_3_naver
                    }
                }
                6 -> {
                    tileLayoutId = R.layout.tile_1_1
                }
                7 -> {
                    tileLayoutId = R.layout.tile_10_3
                }
                8 -> {
                    tileLayoutId = R.layout.tile_1_2
                    rootView!!.setBackgroundColor(Color.GRAY)
                }
                9 -> {
                    tileLayoutId = R.layout.tile_4_3
                }
            }
        } else {
            when (tileData.templateType) {
                // 세로 보기
                1 -> {
                    tileLayoutId = R.layout.tile_1_3
                }
                2 -> {
                    tileLayoutId = R.layout.tile_4_4
                }
                3 -> {
                    tileLayoutId = R.layout.tile_9_2
                }
                4 -> {
                    tileLayoutId = R.layout.tile_1_4
                }
                5 -> {
                    tileLayoutId = R.layout.tile_4_naver
                }
                6 -> {
                    tileLayoutId = R.layout.tile_1_6
                }
                7 -> {
                    tileLayoutId = R.layout.tile_6_1
                }
            }
        }
        try {
            // When everything fits on one page, tiles go straight into slots 0 to size-1 with no
            // messages; the remaining slots keep whatever they hold.
            if (tileData.tiles.size <= tileData.count) {
                // 애니메이션 사용 X, 한번에 다채움
                for (index in tileData.tiles.indices) {
                    bindTile(index, tileData.tiles[index])
                }
            } else {
                var splitCount = tileData.tiles.size / tileData.count
                // For the ten-slot template 5 board, empty placeholders are appended to
                // tileData.tiles itself until it is a whole number of pages, so 23 tiles become 30
                // and the last page is shown too.
                if (tileData.count == 10) {
                    if (tileData.templateType == 5) {
                        // 페이지 단위가 맞도록 빈 타일을 채움
                        while (tileData.tiles.size % tileData.count != 0) {
                            val filter = EstateFilter()
                            filter.empty = true
                            tileData.tiles.add(filter)
                        }
                        splitCount = tileData.tiles.size / tileData.count
                    }
                }
                var delay = 0
                var split = 0
                while (split < splitCount) {
                    // Page n is posted n*dur seconds after this call and page 0 at once; all pages
                    // are queued up front rather than one after another.
                    delay = tileData.dur * split++ * 1000
                    val msg = Message.obtain()
                    msg.what = 1
                    handler!!.sendMessageDelayed(msg, delay.toLong())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the page at pageIndex, then advances it, and does nothing once all splitCount pages
     * have been shown; it never wraps back to page 0.
     */
    private fun showNextPage() {
        try {
            val splitCount = tileData.tiles.size / tileData.count
            if (pageIndex >= splitCount) {
                return
            } else {
                // For template 5 in landscape only 3- and 10-slot boards bind tiles, and other
                // counts only advance pageIndex. Elsewhere the page is pageIndex*count until
                // (pageIndex+1)*count, e.g. page 2 of a 4-slot board is tiles 8 to 11.
                if (tileData.templateType == 5) {
                    if(!activity.getVertical()){
                        if (tileData.count == 3) {
                            for(i in (pageIndex * 3)..(((pageIndex+1) * 3) - 1)) {
                                bindTile(i, tileData.tiles[i])
                            }
                        }else if(tileData.count == 10){
                            for(i in (pageIndex * 10)..(((pageIndex+1) * 10) - 1)) {

                                bindTile(i, tileData.tiles[i])
                            }
                        }

                        pageIndex++
                    }else{

                        for (h in pageIndex * tileData.count until (pageIndex + 1) * tileData.count) {
                            bindTile(h, tileData.tiles[h])
                        }
                        pageIndex++
                    }
                }else{
                    for (h in pageIndex * tileData.count until (pageIndex + 1) * tileData.count) {
                        bindTile(h, tileData.tiles[h])
                    }
                    pageIndex++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a tile position to its slot and either fills an empty slot at once or queues a swap.
     * Positions below count are used as they are; others subtract the current page start, which
     * works because showNextPage increments pageIndex only after binding: position 9 on page 2 of
     * a 4-slot board goes to slot 1.
     */
    private fun bindTile(position: Int, filter: EstateFilter) {
        var index = position
        if (position >= tileData.count) {
            index = position - pageIndex * tileData.count
        }
        val lo = tileContainers!![index]
        // On 7-slot template 2 boards slot 0 uses the big layout and the rest the normal one; this
        // writes the shared tileLayoutId, so the choice carries into later calls.
        if(tileData.count == 7){
            if(index % 7 == 0){
                if(tileData.templateType == 2){
                    tileLayoutId =  R.layout.tile_7_2_big
                }
            }else{
                if(tileData.templateType == 2){
                    tileLayoutId =  R.layout.tile_7_2
                }
            }
        }
        var preview = PropertyTile(activity, tileLayoutId)
        // Entries with empty set get an empty layout for the template and orientation instead
        // of tileLayoutId.
        if (filter.empty) {
            if (!activity.getVertical()) {
                val layoutId: Int
                when (tileData.templateType) {
                    2 -> layoutId = if (index % 7 == 0) R.layout.tile_7_big_empty_0 else R.layout.tile_10_1_empty_0
                    3 -> layoutId = R.layout.tile_3_empty_0
                    4 -> layoutId = R.layout.tile_4_empty_0
                    5 -> layoutId = if (tileData.count == 3) R.layout.tile_3_naver_empty else R.layout.tile_10_naver_empty
                    7 -> layoutId = R.layout.tile_10_3_empty_0
                    9 -> layoutId = R.layout.tile_4_3_empty
                    else -> layoutId = R.layout.tile_10_1_empty_0
                }
                preview = PropertyTile(activity, layoutId)
            } else {
                val layoutId: Int
                when (tileData.templateType) {
                    2 -> layoutId = R.layout.tile_4_4_empty
                    3 -> layoutId = R.layout.tile_9_2_empty
                    5 -> layoutId = R.layout.tile_4_empty_naver
                    7 -> layoutId = R.layout.tile_6_empty
                    else -> layoutId = R.layout.tile_9_2_empty
                }
                preview = PropertyTile(activity, layoutId)
            }
        }
        // An occupied slot is swapped through the handler, staggered 100 ms per slot index, so
        // slot 3 changes 300 ms after slot 0; the map keys must match those TileHandler reads.
        if (lo!!.childCount > 0) {
            val msg = Message.obtain()
            msg.what = 0
            val obj = HashMap<String?, Any?>()
            obj["lo"] = lo
            obj["TilePreview"] = preview
            obj["tile"] = filter
            msg.obj = obj
            handler!!.sendMessageDelayed(msg, 100 * index.toLong())
        } else {
            lo.addView(preview)
            preview.bindTile(tileData, filter)
        }
    }

    /**
     * Adds and binds the new tile before removing the old first child, so the slot is never empty
     * in between.
     */
    private fun replaceTile(layout: FrameLayout, tile: PropertyTile?, filter: EstateFilter?) {
        val oldView = layout.getChildAt(0)
        layout.addView(tile)
        tile?.bindTile(tileData, filter)
        layout.removeView(oldView)
    }

    /**
     * A different group object restarts at page 0, while the same object keeps pageIndex and
     * setupTiles continues from the next unshown page. It needs the view to exist, since
     * setupTiles uses rootView and handler with !!.
     */
    fun updateData(data: AgencyTileSet.TileGroup) {
        tileData = data
        if (lastData == null || lastData !== data) { // 새로운 타일 페이지로 등록
            pageIndex = 0
            lastData = data
        }
        setupTiles()
    }

    /**
     * The slots are collected before setupTiles, which binds into them by index.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        rootView = view
        handler = TileHandler(this)
        tile1 = view.findViewById<View>(R.id.tile1) as FrameLayout?
        tile2 = view.findViewById<View>(R.id.tile2) as FrameLayout?
        tile3 = view.findViewById<View>(R.id.tile3) as FrameLayout?
        tile4 = view.findViewById<View>(R.id.tile4) as FrameLayout?
        tile5 = view.findViewById<View>(R.id.tile5) as FrameLayout?
        tile6 = view.findViewById<View>(R.id.tile6) as FrameLayout?
        tile7 = view.findViewById<View>(R.id.tile7) as FrameLayout?
        tile8 = view.findViewById<View>(R.id.tile8) as FrameLayout?
        tile9 = view.findViewById<View>(R.id.tile9) as FrameLayout?
        tile10 = view.findViewById<View>(R.id.tile10) as FrameLayout?
        tileContainers!!.add(tile1)
        tile2?.let { tileContainers!!.add(it) }
        tile3?.let { tileContainers!!.add(it) }
        tile4?.let { tileContainers!!.add(it) }
        tile5?.let { tileContainers!!.add(it) }
        tile6?.let { tileContainers!!.add(it) }
        tile7?.let { tileContainers!!.add(it) }
        tile8?.let { tileContainers!!.add(it) }
        tile9?.let { tileContainers!!.add(it) }
        tile10?.let { tileContainers!!.add(it) }
        setupTiles()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        var id = R.layout.frag_tile_4
        // Reads tileData, which only newInstance sets. A page the system rebuilt has none and shows
        // nothing; AcvPrev asks for the board again and replaces it. Counts 4 and any unlisted
        // count use frag_tile_4.
        if (!::tileData.isInitialized) return null
        val count = tileData.count
        when (count) {
            1 -> {
                id = R.layout.frag_tile_1
            }
            3 -> {
                id = R.layout.frag_tile_3
            }
            4 -> {
            }
            6 -> {
                id = R.layout.frag_tile_6
            }
            7 -> {
                id = R.layout.frag_tile_7
            }
            8 -> {
                id = R.layout.frag_tile_8
            }
            9 -> {
                id = R.layout.frag_tile_9
            }
            10 -> {
                // Template 5 with ten slots has its own board, matching the ten-slot template 5
                // tile layouts chosen in setupTiles.
                id = if (tileData.templateType == 5) {
                    R.layout.frag_tile_10_naver
                } else {
                    R.layout.frag_tile_10
                }
            }
        }
        return inflater.inflate(id, container, false)
    }

    /**
     * A null token removes every queued page and swap message, so none runs after destruction;
     * then each slot's views are cleared.
     */
    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        for (lo in tileContainers!!) {
            lo?.removeAllViews()
        }
        super.onDestroy()
    }

    /**
     * The no-argument Handler binds to the looper of the creating thread, here the one running
     * onViewCreated. The fragment is held weakly so delayed messages don't keep it alive, and
     * messages that arrive after it is gone do nothing. what 0 carries a slot swap and what 1
     * triggers the next page.
     */
    class TileHandler(frag: ListFragment) : android.os.Handler() {
        private val fragmentRef = WeakReference(frag)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fragment = fragmentRef.get()
            when (msg.what) {
                0 -> {
                    val obj = msg.obj as HashMap<*, *>
                    val lo = obj["lo"] as FrameLayout?
                    val next = obj["TilePreview"] as PropertyTile?
                    val tile = obj["tile"] as EstateFilter?
                    if (lo == null) {
                        Log.d("Tag", "lo null")
                        return
                    }
                    // Without animation when the group's anim is none; animateTile itself picks
                    // its animation from tileAnim, a separate field.
                    if (fragment != null && fragment.tileData.anim == AgencyTileSet.ItemType.none) { // 교체
                        fragment.replaceTile(lo, next, tile)
                        return
                    }
                    fragment?.animateTile(lo, next, tile)
                }
                1 -> {
                    fragment?.showNextPage()
                }
            }
        }

    }

    companion object Factory {
        /**
         * Sets the fields directly rather than through arguments, so they live only as long as
         * this instance.
         */
        fun newInstance(acv: AcvPrev, data: AgencyTileSet.TileGroup): ListFragment {
            val frag = ListFragment()
            frag.activity = acv
            frag.tileData = data
            return frag
        }
    }
}
