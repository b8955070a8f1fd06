/*
 * Shows one estate listing as a grid tile: init inflates the layout into this view, then bindViews
 * copies the shared EstateFilter's fields into the text views, works out the colours, and shows
 * the first selected image. The tile colour is the base colour, and the darker and text colours
 * are taken from two resource arrays at the index activity.findColorIndex returns. applyColors
 * then sets these colours on the views, choosing by orientation, column count and tile type.
 * setData, setImage and refresh all write to the same EstateFilter and set its changed flag, so
 * the filter holds the tile's state beyond this view.
 */
package com.evbetia.estatepro.tile

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evbetia.estatepro.R
import com.evbetia.estatepro.TemplateSyncActivity
import com.evbetia.estatepro.data.EstateApp
import com.evbetia.estatepro.data.GridConfig
import com.evbetia.estatepro.listitem.ListItemDetail

import org.joda.time.DateTime

/**
 * Tile that inflates the given layout into itself, shows the EstateFilter fields in its text views
 * and tints them. data.colorCode is read as a hex colour, data.templateType as the tile type and
 * data.columnCount as the column count.
 */
class EstateTileView(
    private val activity: TemplateSyncActivity,
    val layout: Int,
    private val tile: EstateFilter,
    val data: GridConfig.GridType,
    forceRefresh: Boolean,
) : ConstraintLayout(activity) {

    private var pendingRefresh = false
    private var cutoffDate: DateTime? = null
    private var referenceDate: DateTime? = null
    var text1: TextView? = null
    var text2: TextView? = null
    var text3: TextView? = null
    var text4: TextView? = null
    var text5: TextView? = null
    var textPhoneNo: TextView? = null
    var btnMine: ImageButton? = null
    var loImg: FrameLayout? = null
    var frameEmpty: ConstraintLayout? = null
    var imgPath: String? = ""
    var imgUrl: String? = ""
    /**
     * The ImageView this class last added to loImg, kept so that the next bindViews or setImage
     * can remove it before adding a new one, which stops repeated binds from stacking images.
     */
    private var shownImg: ImageView? = null

    init {
        val expirationFormatter = org.joda.time.format.DateTimeFormat.forPattern("HH:mm")
        val imageRemoveProjection = ArrayList<String>()
        imgPath = ""
        imgUrl = ""

        // Inflation has to come before bindViews, because findViewById only finds views that are
        // already attached under this layout, and attachToRoot true makes this view their parent.
        LayoutInflater.from(activity).inflate(layout, this, true)
        bindViews()
    }

    /**
     * Example in landscape with columnCount 1 and type 6: text1 first gets colorCodeDark, text3
     * becomes white on colorCode, then the type 6 branch sets text1 to colorCode, so the darker
     * colour does not last.
     */
    private fun applyColors(
        colorCode: String,
        colorCodeDark: String,
        colorCodeText: String,
    ) {

        val calendar = DateTime.now()
        if (pendingRefresh && !calendar.isAfter(cutoffDate)) {
            calendar.isBefore(referenceDate)
        }

        val type = data.templateType
        // In landscape the checks below are not exclusive, so a later check overwrites a colour an
        // earlier one set on the same view.
        if (!activity.isVertical()) {
            if (data.columnCount == 1 && (type == 8 || type == 6)
            ) {
                text1?.setTextColor(Color.parseColor(colorCodeDark))
            } else if (data.columnCount == 1) {
                text1?.setTextColor(Color.parseColor(colorCodeText))
            } else if (data.columnCount == 4 || type == 7) {
                text1?.setTextColor(
                    Color.parseColor(
                        colorCode
                    )
                )
            } else {
                // For other column counts and types, text1 is tinted only when the tile is empty.
                if (tile.empty) {
                    text1?.setTextColor(
                        Color.parseColor(
                            colorCode
                        )
                    )
                }
            }
            if (data.columnCount == 1 && type == 6) {
                text3?.setTextColor(Color.WHITE)
                text3?.setBackgroundColor(Color.parseColor(colorCode))
            }

            if (data.columnCount == 4 && type != 4) {
                text4?.setTextColor(Color.parseColor(colorCodeText))
            }
            if (type == 1 || type == 2 || type == 3) {
                // This non-null cast needs text2 to exist and to have a GradientDrawable
                // background, or it throws.
                val drawable = text2?.background as GradientDrawable
                drawable.setColor(Color.parseColor(colorCode))
                text2?.setTextColor(Color.parseColor(colorCodeText))

            } else if (type == 6) {
                text1?.setTextColor(Color.parseColor(colorCode))
                text3?.setTextColor(Color.WHITE)
                text3?.setBackgroundColor(Color.parseColor(colorCode))

            } else if (type == 8) {
                text1?.setTextColor(Color.parseColor(colorCode))
                text3?.setTextColor(Color.parseColor(colorCode))

            } else if (type == 9) {
                text1?.setTextColor(Color.parseColor(colorCode))
                text4?.setTextColor(Color.WHITE)
                text4?.setBackgroundColor(Color.parseColor(colorCode))
            }
        } else {
            // In portrait only one case applies, and types without a case keep the colours from
            // the layout.
            val tv = text1
            when (type) {
                1 -> {
                    tv?.setTextColor(Color.parseColor(colorCode))
                    // Type 1 tints the background of text5, not text2.
                    tintBackground(text5, colorCode)
                }
                2 -> {
                    tintBackground(text2, colorCode)
                    tintText(text2, colorCodeText)
                }
                3 -> {
                    tv?.setTextColor(Color.parseColor(colorCode))
                }
                4 -> {
                    tintBackground(text2, colorCode)
                    tintText(text2, colorCodeText)
                    text4?.setTextColor(Color.parseColor(colorCode))
                }
                7 -> {
                    tv?.setTextColor(Color.parseColor(colorCode))
                    tintBackground(text2, colorCode)
                }
                6 -> {
                    text1?.setTextColor(Color.parseColor(colorCode))
                }
            }
        }
    }

    private fun bindViews() {
        text1 = findViewById(R.id.text1)
        text2 = findViewById(R.id.text2)
        text3 = findViewById(R.id.text3)
        text4 = findViewById(R.id.text4)
        text5 = findViewById<TextView>(R.id.text5)
        loImg = findViewById(R.id.loImg)
        frameEmpty = findViewById(R.id.frameEmpty)
        textPhoneNo = findViewById(R.id.textPhoneNo)

        text1?.let {
            it.text = tile.region
        }
        text2?.let {
            it.text = tile.dealType
        }
        text3?.let {
            it.text = tile.city
        }
        text4?.let {
            it.text = tile.district
        }
        text5?.let {
            it.text = tile.street
        }
            val animation =
                AnimationUtils.loadAnimation(context, R.anim.in_from_left)

        // data.colorCode is taken as hex digits without the '#', e.g. "FF8800" becomes "#FF8800";
        // Color.parseColor throws on text it cannot parse.
        val colorCodeString = "#" + data.colorCode

        // Both arrays are read at the same index, so their entries must match position by
        // position, and an index past the end of either array throws.
        val colorCodeDarkArray = resources.getStringArray(R.array.color_code_darker)
        val colorCodeTextArray = resources.getStringArray(R.array.color_code_text)

        val colorCodeDark =
            colorCodeDarkArray[activity.findColorIndex(colorCodeString)]

        val colorCodeText =
            colorCodeTextArray[activity.findColorIndex(colorCodeString)]

        applyColors(colorCodeString, colorCodeDark, colorCodeText)

        // Only the first selected tag is shown, loaded into a new centre-cropped ImageView, and
        // glide!! throws if the app's Glide instance is null.
        if (tile.selectedTags.isNotEmpty()) {
            val img = ImageView(context)
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            EstateApp.companion.glide!!.load(tile.selectedTags[0]).into(img)
            // Removes the image from the previous bind so loImg does not collect one image per
            // call.
            shownImg?.let { loImg?.removeView(it) }
            shownImg = img
            loImg?.addView(img)
        }

        // INVISIBLE hides the empty frame but keeps its space in the layout.
        frameEmpty?.visibility = if (tile.empty) View.VISIBLE else View.INVISIBLE

        EstateApp.companion.sessionInfo?.total
        textPhoneNo?.let {
            EstateApp.companion.sessionInfo?.name
            // The phone number text is cleared on every bind.
            it.text = null
        }
    }

    // Background Color 변경
    private fun tintBackground(view: TextView?, colorCode: String) {
        // Any exception, such as a background that is not a GradientDrawable or a colour string
        // that cannot be parsed, is swallowed and leaves the view as it was.
        try {
            val drawable = view?.background as GradientDrawable?
            if (drawable != null) {
                drawable.setColor(Color.parseColor(colorCode))
            }
        } catch (e: Exception) {
        }
    }

    // Text Color 변경
    private fun tintText(view: TextView?, colorCode: String) {
        // Unlike tintBackground, a colour string that cannot be parsed throws here.
        view?.setTextColor(Color.parseColor(colorCode))
    }

    /**
     * Reads the tile's fields again and applies the colours again, for use after something else
     * has changed the shared EstateFilter.
     */
    fun refresh() {
        frameEmpty?.visibility = if (tile.empty) View.VISIBLE else View.INVISIBLE
        // Every call replaces the tile's ImageView in loImg when selectedTags is not empty.
        bindViews()
        tile.changed = true

    }

    /**
     * Writes listing fields to both the tile and the text views, so the view updates without
     * calling bindViews, and does not apply the colours again. Example: pyeong "25", salesFloor 3
     * and price "5000" show "25평 3층" and "5000만원". A null item shows "null평 null층" and "null만원".
     */
    fun setData(item: ListItemDetail?) {

        // Setting the data always marks the tile as not empty, so the empty frame is hidden
        // straight away.
        frameEmpty?.visibility = View.INVISIBLE
        tile.empty = false
        tile.region = item?.tradeClass
        tile.dealType = item?.articleTypeB
        tile.city = (item?.pyeong + "평 " + item?.salesFloor.toString() + "층")
        tile.street = (item?.price + "만원")

        text1?.let {
            it.text = item?.tradeClass
        }
        text2?.let {
            it.text = item?.articleTypeB
        }
        Log.d("Tag", "type b " + item?.articleTypeB)
        text3?.let { it.text = (item?.pyeong + "평 " + item?.salesFloor.toString() + "층") }
        text5?.let { it.text = (item?.price + "만원") }
        tile.changed = true
    }

    fun setEmpty(empty: Boolean) {

    }

    /**
     * Replaces selectedTags with this one path, so a later bindViews shows the same image. A null
     * path throws at imgPath!! after selectedTags has already been cleared.
     */
    fun setImage(imgPath: String?) {
        tile.selectedTags.clear()
        tile.selectedTags.add(imgPath!!)
        this.imgPath = imgPath
        val img = ImageView(context)
        img.scaleType = ImageView.ScaleType.CENTER_CROP
        // Uses a safe call, so when Glide is null the old image is still swapped for an empty
        // ImageView.
        EstateApp.companion.glide?.load(imgPath)?.into(img)
        shownImg?.let { loImg?.removeView(it) }
        shownImg = img
        loImg?.addView(img)
        tile.changed = true
    }

}
