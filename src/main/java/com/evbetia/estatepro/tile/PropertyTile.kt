/*
 * Renders one property tile for a display screen: it colors and fills the tile's text views from a
 * listing, slides through the listing's photos, and shows a QR code. `setLayout` runs first from
 * `init` and inflates the layout, looks up the views and reads the night-time window from
 * preferences. `bindTile` then applies colors, starts the intro animation, fills text and loads
 * one `ImageView` per photo. A `TileHandler` on the constructing thread's looper drives the photo
 * loop with message 0, which re-posts itself, and shows the QR code once with message 1.
 * `bindTile` sends message 1 only after `tileData` has been set.
 */
package com.evbetia.estatepro.tile

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.evbetia.estatepro.AcvPrev
import com.evbetia.estatepro.AppPrefs
import com.evbetia.estatepro.R
import com.evbetia.estatepro.contact.QrCodeGenerator
import com.evbetia.estatepro.data.AgencyTileSet

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import java.lang.ref.WeakReference

/**
 * The `layout` resource is inflated into this view by `setLayout` during `init`, so the view
 * fields are ready before `bindTile` is called.
 */
class PropertyTile(private val activity: AcvPrev, layout: Int) : ConstraintLayout(activity) {
    /**
     * Set by `bindTile`; `applyTextColors` reads `templateType` and `count` from it.
     */
    private var tileGroup: AgencyTileSet.TileGroup? = null
    /**
     * Set by `bindTile`; `showNextImage` and `showQrCode` dereference it with `!!`, so they must
     * run after a non-null bind.
     */
    private var tileData: EstateFilter? = null
    /**
     * Index in `imgList` of the photo `showNextImage` will bring in next. It wraps to 0 at the
     * number of `selectedTags`.
     */
    private var imgIndex = 0
    /**
     * Index of the photo fading out. It stays 0 until the second call, which lets the first call
     * skip the crossfade.
     */
    private var lastIndex = 0
    /**
     * How long each photo is shown, in milliseconds. It is derived in `bindTile` from the tile
     * duration split evenly across the photos.
     */
    private var intervalMs = 0f
    private val imgList = ArrayList<ImageView>()
    /**
     * Parses the night start and end preference strings as hour and minute only.
     */
    private val sdf = DateTimeFormat.forPattern("HH:mm")
    var loImg: FrameLayout? = null
    var loNaver: LinearLayout? = null
    var text1: TextView? = null
    var text2: TextView? = null
    var text3: TextView? = null
    var text4: TextView? = null
    var text5: TextView? = null
    var text6: TextView? = null
    private var naverEnabled = false
    /**
     * Preference times parsed with a default date; only their hour and minute are used, to build
     * `sTime` and `eTime`.
     */
    private var nightStart: DateTime? = null
    private var nightEnd: DateTime? = null
    /**
     * Night window start and end on the day `setLayout` ran; they are not refreshed afterwards.
     */
    private var sTime: DateTime? = null
    private var eTime: DateTime? = null
    private var animAppear: Animation? = null
    var imgQr: ImageView? = null
    var loFrame: View? = null
    /**
     * Created in `init` after `setLayout`; it is first used in `bindTile`.
     */
    private lateinit var handler: TileHandler

    /**
     * Crossfades from the previous photo to the current one, then advances `imgIndex`. Trace with
     * 3 photos: the first call shows photo 0 directly, then exits 0 while entering 1, then exits 1
     * while entering 2. After that `imgIndex` wraps to 0, so lastIndex -1 becomes 2 and 2 fades to
     * 0. With a single photo every call takes the first branch.
     */
    private fun showNextImage() {
        if (imgIndex == 0 && lastIndex == 0) {
            imgList[0].visibility = VISIBLE
        } else {
            // The animators are inflated fresh on each call, because the enter and exit animations
            // of successive steps can overlap.
            val animExit = AnimatorInflater.loadAnimator(activity, R.animator.out_fade) as AnimatorSet
            val animEnter = AnimatorInflater.loadAnimator(activity, R.animator.in_fade) as AnimatorSet
            lastIndex = imgIndex - 1
            if (lastIndex < 0) {
                lastIndex = imgList.size - 1
            }
            val exitImg = imgList[lastIndex]
            val enterImg = imgList[imgIndex]
            animExit.addListener(object : Animator.AnimatorListener {
                // The enter fade starts together with the exit fade, so the two photos
                // cross-dissolve instead of playing one after the other.
                override fun onAnimationStart(animation: Animator) {
                    enterImg.visibility = VISIBLE
                    animEnter.setTarget(enterImg)
                    animEnter.start()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Hiding the old photo at the end keeps it from staying under the new one at
                    // its faded-out state.
                    exitImg.visibility = INVISIBLE
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            animExit.setTarget(exitImg)
            animExit.start()
        }
        ++imgIndex
        if (imgIndex >= tileData!!.selectedTags.size) {
            imgIndex = 0
        }
    }

    /**
     * The three arguments are the tile color, the darker variant and the contrasting text color
     * from `bindTile`. Which views get which color depends on orientation, the template type and
     * the tile count. `Color.parseColor` throws on a malformed string, and only the `text2`
     * background step and `fillBackground` catch it.
     */
    private fun applyTextColors(colorString: String, colorString2: String, colorString3: String) {
        val cTime = DateTime.now()
        if (naverEnabled && !cTime.isAfter(sTime)) {
            cTime.isBefore(eTime)
        }
        val mode: Int = tileGroup!!.templateType

        // In vertical layout the template type alone picks the views, and an empty listing only
        // colors `text1`.
        if (activity.getVertical()) {
            // 세로 모드
            if (!tileData!!.empty) {
                when (mode) {
                    1 -> {
                        this.text1!!.setTextColor(Color.parseColor(colorString))
                        fillBackground(this.text5, colorString)
                    }

                    2 -> {
                        fillBackground(this.text2, colorString)
                        this.text2!!.setTextColor(Color.parseColor(colorString3))
                    }

                    3 -> {
                        this.text1!!.setTextColor(Color.parseColor(colorString))
                        fillBackground(this.text2, colorString)
                        this.text2!!.setTextColor(Color.parseColor(colorString3))
                    }

                    4 -> {
                        fillBackground(this.text2, colorString)
                        this.text2!!.setTextColor(Color.parseColor(colorString3))
                    }

                    6 -> {
                        this.text1!!.setTextColor(Color.parseColor(colorString))
                    }

                    7 -> {
                        this.text1!!.setTextColor(Color.parseColor(colorString))
                        fillBackground(this.text2, colorString)
                        this.text2!!.setTextColor(Color.parseColor(colorString3))
                    }
                }
            } else {
                this.text1!!.setTextColor(Color.parseColor(colorString))
            }
        } else {
            // 가로 모드
            if (this.tileGroup!!.count == 1) {
                if (mode == 8 || mode == 6) {
                    text1?.setTextColor(Color.parseColor(colorString2))
                } else {
                    text1?.setTextColor(Color.parseColor(colorString3))
                }
            } else if (this.tileGroup!!.count == 4 || mode == 7) {
                text1?.setTextColor(Color.parseColor(colorString))
            } else if (tileData!!.empty) {
                this.text1?.setTextColor(Color.parseColor(colorString))
            }

            if (this.tileGroup!!.count != 1) {
                if (mode != 4 && mode != 7) {
                    try {
                        (this.text2?.background as GradientDrawable).setColor(Color.parseColor(colorString))
                        this.text2?.setTextColor(Color.parseColor(colorString3))
                    } catch (e: Exception) {
                    }
                }
            }

            if (this.tileGroup!!.count == 1) {
                if (mode == 6) {
                    text3?.setTextColor(Color.WHITE)
                    text3?.setBackgroundColor(Color.parseColor(colorString))
                }
            }

            if (this.tileGroup!!.count == 4) {
                if (mode != 4) {
                    text4?.setTextColor(Color.parseColor(colorString3))
                }
            }


            when (mode) {
                6 -> {
                    text1?.setTextColor(Color.parseColor(colorString))
                    text3?.setTextColor(Color.WHITE)
                    text3?.setBackgroundColor(Color.parseColor(colorString))
                }

                8 -> {
                    text1?.setTextColor(Color.parseColor(colorString))
                    this.text3?.setTextColor(Color.parseColor(colorString))
                }

                9 -> {
                    text1?.setTextColor(Color.parseColor(colorString))
                    text4?.setTextColor(Color.WHITE)
                    text4?.setBackgroundColor(Color.parseColor(colorString))
                }
            }
        }
    }

    /**
     * Tints a rounded `GradientDrawable` background. A null view, another drawable type or a bad
     * color string is silently ignored.
     */
    private fun fillBackground(view: TextView?, colorString: String) {
        try {
            (view!!.background as GradientDrawable).setColor(Color.parseColor(colorString))
        } catch (e: Exception) {
        }
    }

    /**
     * Binds a tile group and its listing, which may be null. With a null listing only the colors
     * and the intro animation apply; no text, photos, timer or QR code are set.
     */
    fun bindTile(tile: AgencyTileSet.TileGroup, estateUnion: EstateFilter?) {
        tileGroup = tile
        tileData = estateUnion
        val color = "#" + tile.colorCode!!
        // `findColorIndex` maps the tile color to a position in the two parallel arrays
        // `color_code_darker` and `color_code_text`. Both arrays must have an entry at that index.
        val darkerColor = resources.getStringArray(R.array.color_code_darker)[activity.findColorIndex(color)]
        val contrastColor = resources.getStringArray(R.array.color_code_text)[activity.findColorIndex(color)]

        applyTextColors(color, darkerColor, contrastColor)


        // Single-tile intro: `text1` grows from scale 0 after 500 ms. Then `text2` to `text5`
        // slide in at 800, 1100, 1400 and 1700 ms, 300 ms apart. In this layout `text2` must
        // exist, because it is dereferenced with `!!`.
        if (tile.count == 1 && text1 != null) {
            text1!!.scaleX = 0f
            text1!!.scaleY = 0f
            val animText2 = AnimationUtils.loadAnimation(context, R.anim.in_from_left)
            val animText3 = AnimationUtils.loadAnimation(context, R.anim.in_from_left)
            val animText4 = AnimationUtils.loadAnimation(context, R.anim.in_from_left)
            val animText5 = AnimationUtils.loadAnimation(context, R.anim.in_from_left)
            val animator = AnimatorInflater.loadAnimator(context, R.animator.in_pop) as AnimatorSet
            animator.startDelay = 500
            animator.setTarget(text1)
            animator.start()
            animText2.interpolator = DecelerateInterpolator()
            animText2.startOffset = 800
            text2!!.startAnimation(animText2)
            animText3.interpolator = DecelerateInterpolator()
            animText3.startOffset = 1100
            animText4.interpolator = DecelerateInterpolator()
            animText4.startOffset = 1400
            animText5.interpolator = DecelerateInterpolator()
            animText5.startOffset = 1700
            text3?.startAnimation(animText3)
            text4?.startAnimation(animText4)
            text5?.startAnimation(animText5)
        }
        if (estateUnion == null) {
            return
        }
        if (text1 != null) {
            text1!!.text = estateUnion.region
            // An empty listing replaces the region with a fixed label and the deal type with the
            // agency's display phone.
            if (estateUnion.empty) {
                text1!!.text = "매 물 접 수"
            }
        }
        if (text2 != null) {
            text2!!.text = estateUnion.dealType
            if (estateUnion.empty) {
                text2!!.text = activity.dataListValue.displayPhone
            }
        }
        if (text3 != null) {
            text3!!.text = estateUnion.city
        }
        if (text4 != null) {
            text4!!.text = estateUnion.district
            // Clearing ellipsize lets the full district text show instead of being cut off with an
            // ellipsis.
            text4!!.ellipsize = null
        }
        if (text5 != null) {
            text5!!.text = estateUnion.street
        }

        try {
            // Each selected tag is loaded as an image URL into a new, initially hidden view. An
            // exception stops the loop, but views already added stay in `imgList`.
            val p: Iterator<String?> = estateUnion.selectedTags.iterator()
            while (p.hasNext()) {
                val url = p.next()
                val img = ImageView(activity)
                img.visibility = INVISIBLE
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                val request = Glide.with(this).load(url)
                request.listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide go on to set the drawable or error state on
                        // the target as usual.
                        return false
                    }

                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                request.into(img)

                imgList.add(img)
                if (loImg != null) {
                    loImg!!.addView(img)
                    // The same `animAppear` instance is shared by every photo view.
                    img.startAnimation(animAppear)
                }
            }
        } catch (ex: Exception) {
        }

        // 시작
        if (estateUnion.selectedTags.size > 0) {
            // The tile duration in seconds is split evenly over the photos. For example, a
            // duration of 30 with 3 photos gives 30 / 3 * 1000 = 10000 ms per photo. The first
            // photo appears right away.
            intervalMs = tile.dur.div(estateUnion.selectedTags.size).times(1000).toFloat()
            scheduleNextImage()
        }
        handler.sendEmptyMessage(1)
    }

    /**
     * Body of message 0: shows the next photo and queues the next call, so the loop keeps running
     * as long as the handler can reach this tile.
     */
    private fun scheduleNextImage() {
        try {
            showNextImage()
            handler.sendEmptyMessageDelayed(0, intervalMs.toInt().toLong())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds and shows the QR code once, triggered by message 1 from `bindTile`.
     */
    fun showQrCode() {
        if (imgQr == null) {
            return
        }
        imgQr!!.visibility = VISIBLE
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val pt = Point()
        display.getSize(pt)
        // The side is one fifth of the shorter screen edge, so a 1920x1080 display gives 1080 / 5
        // = 216 px.
        val qrWidth = ((if (pt.x > pt.y) pt.y else pt.x) / 5).toDouble()
        var strQr = "http://qrcode.example/html/app/scanqrcode.php?TileID=" + tileData!!.tileId
        // A positive `minPrice` is appended as a second query parameter.
        if (tileData!!.minPrice > 0) {
            strQr = "http://qrcode.example/html/app/scanqrcode.php?TileID=" + tileData!!.tileId +
                    "&NaverID=" + tileData!!.minPrice
        }
        var qrEncoder = QrCodeGenerator(strQr, qrWidth.toInt())
        // For an empty listing, the code is built from the agency cell phone and a preset message
        // instead of the URL.
        if (tileData!!.empty) {
            val url: String = activity.dataListValue.cellPhone

            qrEncoder = QrCodeGenerator(url, "매도 문의드려요\n주소 또는 아파트명: \n평형: \n매물 있으니 연락 주세요",
                qrWidth.toInt()
            )

        }
        imgQr!!.setImageBitmap(qrEncoder.createBitmap())
    }

    /**
     * Inflates `layout` into this view and caches any views it contains. Ids missing from the
     * layout leave their fields null, which the rest of the class checks.
     */
    fun setLayout(layout: Int) {
        val inflater = LayoutInflater.from(activity)
        inflater.inflate(layout, this, true)
        loImg = findViewById(R.id.loImg)
        text1 = findViewById(R.id.text1)
        text2 = findViewById(R.id.text2)
        text3 = findViewById(R.id.text3)
        text4 = findViewById(R.id.text4)
        text5 = findViewById(R.id.text5)
        imgQr = findViewById(R.id.imgQr)
        loFrame = findViewById(R.id.loFrame)

        // The night window is read here, on each layout load.
        naverEnabled = AppPrefs.isNightAvailable(context)
        nightStart = DateTime.parse(AppPrefs.getNightStart(activity), sdf)
        nightEnd = DateTime.parse(AppPrefs.getNightEnd(activity), sdf)

        val firstHalf = DateTime.now()
        // Moves only the hour and minute of now to the preference time, so seconds and
        // milliseconds keep their current values. For example, "22:30" becomes 22:30 today.
        this.sTime = firstHalf.hourOfDay().setCopy(nightStart!!.hourOfDay)
            .minuteOfHour().setCopy(nightStart!!.minuteOfHour)

        val secondHalf = DateTime.now()
        this.eTime = secondHalf.hourOfDay().setCopy(nightEnd!!.hourOfDay)
            .minuteOfHour().setCopy(nightEnd!!.minuteOfHour)

        animAppear = AnimationUtils.loadAnimation(context, R.anim.in_from_left)
    }

    /**
     * `Handler()` binds to the looper of the thread that builds the tile. The weak reference lets
     * a tile be collected while messages are still queued; such messages find null and do nothing,
     * which ends the photo loop.
     */
    private class TileHandler internal constructor(tile: PropertyTile) : Handler() {
        private val handlerPropertyTileRef: WeakReference<PropertyTile>

        override fun handleMessage(m: Message) {
            super.handleMessage(m)
            val p = handlerPropertyTileRef.get()
            when (m.what) {
                0 -> p?.scheduleNextImage()
                1 -> p?.showQrCode()
            }
        }

        init {
            handlerPropertyTileRef = WeakReference(tile)
        }
    }

    /**
     * The handler is created after `setLayout`, and no message is sent until `bindTile`.
     */
    init {
        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
        setLayout(layout)
        handler = TileHandler(this)
    }
}
