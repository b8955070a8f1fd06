/*
 * Loads display data from a server once when the activity is created, then cycles through its tile
 * groups in the loFrag container. requestInfo posts the device parameters, and its callback parses
 * the reply into dataList and calls showNextItem. showNextItem picks the group at index, wrapping
 * around, and shows it as a YouTube fragment or hands it to scheduleItem. scheduleItem shows or
 * updates a ListFragment and posts a delayed message to PrevHandler, which calls showNextItem
 * again. The fields index, lastType, prevItem, fragment and dataCount carry state between these
 * steps and decide whether the existing fragment is reused.
 */
package com.evbetia.estatepro

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import com.androidquery.AQuery
import com.androidquery.callback.AjaxCallback
import com.androidquery.callback.AjaxStatus
import com.evbetia.estatepro.data.AgencyTileSet
import com.evbetia.estatepro.fragment.FragYoutube
import com.evbetia.estatepro.fragment.ListFragment
import com.evbetia.estatepro.tile.EstateFilter

import java.lang.ref.WeakReference

import org.json.JSONObject

class AcvPrev : AppCompatActivity() {
    private var agencyName: String? = null
    private var cellPhone: String? = null

    /**
     * Set from the server reply, where a VerticalType of 2 makes it true.
     */
    private var vertical = false
    /**
     * Sent to the server as VerticalType: 1 in landscape and 2 otherwise.
     */
    private var verticalType = 1

    private var handler: PrevHandler? = null
    /**
     * Position in dataList's groups of the next group to show; it wraps back to 0 after the last
     * group.
     */
    private var index = 0
    /**
     * Length of the reply's Datas array. When it is 1, the fragment is never reused, transitions
     * are not animated, and a group that fits one page stops the cycle.
     */
    private var dataCount = 0

    private var currentItem: AgencyTileSet.TileGroup? = null
    private var prevItem: AgencyTileSet.TileGroup? = null
    private var fragment: ListFragment? = null
    /**
     * The count of the group shown previously, compared with the next group's count to decide
     * whether the fragment can be reused.
     */
    private var lastType = 0

    lateinit var jsonObj: JSONObject

    private var requestManager: AQuery? = null

    private val dataList: AgencyTileSet = AgencyTileSet()

    val dataListValue: AgencyTileSet
        get() = dataList

    fun getVertical(): Boolean {
        return vertical
    }

    fun setVertical(vertical: Boolean) {
        this.vertical = vertical
    }

    fun closeActivity() {
        // Result code 100 is returned to the caller; the server error dialog's button leads here.
        setResult(100)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalType =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 1 else 2

        val page = intent.getIntExtra("PAGE", 0)

        setContentView(R.layout.acv_prev)

        requestManager = AQuery(this)
        ButterKnife.bind(this)

        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions


        // The handler must exist before requestInfo, because its callback reaches scheduleItem,
        // which dereferences handler.
        handler = PrevHandler(this)

        val layoutType = intent.getIntExtra("LAYOUT_TYPE", 0)

        requestInfo()

    }

    private fun showYoutube(item: AgencyTileSet.TileGroup) {
        val fm = supportFragmentManager
        val trx = fm.beginTransaction()
        trx.replace(R.id.loFrag, FragYoutube.FACTORY.create(this@AcvPrev, item))
        trx.commit()
    }

    private fun scheduleItem(item: AgencyTileSet.TileGroup) {
        val message = Message.obtain()
        // pad the tiles with filler entries until they fill whole pages
        if ((item.count == 10 || item.count == 3 || item.count == 4) && item.templateType == 5) {
            // For example, with count 4 and 6 tiles, 6 rem 4 is 2, so two empty filters are added
            // and the list grows to 8.
            while (item.tiles
                    .size.rem(
                        item
                            .count
                    ) != 0
            ) {
                val filter = EstateFilter()
                filter.empty = true
                item.tiles.add(filter)
            }
        }

        // The fragment is reused only if a group was already shown with the same count, that count
        // isn't 1, and there is more than one data entry. Otherwise a new fragment replaces it.
        if (fragment != null && prevItem != null && lastType == item.count && lastType != 1 && dataCount != 1) {
            fragment!!.updateData(item)
        } else {
            showFragment(item)
        }

        // A single entry that fits on one page has nothing to rotate, so no message is posted and
        // the cycle ends.
        if (dataCount == 1 && item.count == item.tiles.size) {
            return
        }
        val x = currentItem!!.tiles.size / currentItem!!.count
        // The delay is dur seconds per page times the number of whole pages, with at least one
        // page. With dur 5, 8 tiles and count 4 there are 2 pages, giving 10000 ms.
        val msec = 1000 * item.dur * (item.tiles.size / item.count).coerceAtLeast(1)
        handler!!.sendMessageDelayed(message, msec.toLong())
    }


    /**
     * Only a weak reference to the activity is held, so a pending delayed message does not keep a
     * finished activity reachable. If the activity is gone, the message does nothing.
     */
    private class PrevHandler(acv: AcvPrev) : Handler() {
        private val acvRef: WeakReference<AcvPrev>

        init {
            acvRef = WeakReference(acv)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val acvPrev = acvRef.get()
            if (acvPrev != null) {
                acvPrev.showNextItem()
            }
        }
    }

    /**
     * Index is read and then incremented. With 3 groups and index 2, groups[2] is shown and index
     * becomes 3, then resets to 0.
     */
    fun showNextItem() {
        try {
            val groups = dataList.getGroups()
            currentItem =
                groups[this.index++]
            if (this.index >= groups.size) {
                this.index = 0
            }
            val count = currentItem!!.count
            // This method posts no next step for YouTube groups or for counts outside the listed
            // values, so the cycle continues only through scheduleItem.
            if (count == AgencyTileSet.ItemType.youtube) {
                showYoutube(currentItem!!)
            } else if (count == 1 ||
                count == 3 ||
                count == 4 ||
                count == 6 ||
                count == 8 ||
                count == 7 ||
                count == 9 ||
                count == 10 ||
                count == 12
            ) {
                scheduleItem(currentItem!!)
            }
            lastType = currentItem!!.count
            prevItem = currentItem
        } catch (ex: Exception) {
            // Any failure, such as an empty group list, resets index to 0 and posts no further
            // message, which stops the cycle.
            this.index = 0
            ex.printStackTrace()
        }
    }

    fun showFragment(data: AgencyTileSet.TileGroup) {
        val fm = supportFragmentManager
        val trx = fm.beginTransaction()
        val anim = data.anim
        // With a single data entry, fragments are replaced without animation.
        if (dataCount > 1) {
            if (anim == AgencyTileSet.ItemType.left) {
                trx.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right)
            } else if (anim == AgencyTileSet.ItemType.bottom) {
                trx.setCustomAnimations(R.anim.in_from_bot, R.anim.out_to_top)
            } else if (anim == AgencyTileSet.ItemType.fade) {
                trx.setCustomAnimations(R.anim.in_fade, R.anim.out_fade)
            }
        }
        fragment = ListFragment.newInstance(this, data)
        trx.replace(R.id.loFrag, fragment!!)
        // Allowing state loss lets a commit triggered by a delayed message go through even after
        // the activity's state has been saved.
        trx.commitAllowingStateLoss()
    }

    /**
     * Linear search of the color_code array. An unknown code returns 0, the same as a match at the
     * first position.
     */
    fun findColorIndex(colorCode: String): Int {
        val arr = resources.getStringArray(R.array.color_code)
        try {
            for (i in arr.indices) {
                if (arr[i] == colorCode) {
                    return i
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return 0
    }

    /**
     * Posts the parameters as a JSON body under %entity with a 15 second timeout. All further
     * setup happens in the callback.
     */
    private fun requestInfo() {
        val params = JSONObject()
        try {
            params.put("Serial", AppPrefs.getSerial(this@AcvPrev))
            params.put("Phone", AppPrefs.getPhone(this@AcvPrev))
            params.put("VerticalType", verticalType)
            params.put("DeviceId", "00000000-0987-bf0a-0000-000000000000")
            params.put("Version", "113")
        } catch (ex: Exception) {
        }
        val request = object : AjaxCallback<String>() {
            override fun callback(url: String, body: String?, statusCode: AjaxStatus) {
                super.callback(url, body, statusCode)
                // log the response in chunks of 200 characters
                try {
                    // For example, a length of 450 gives x = 2 and chunks 0–199, 200–399 and 400
                    // to the end. A length of exactly 400 logs an empty third chunk.
                    val s = JSONObject(body).toString()
                    if (s.length > 200) {
                        val x: Int = s.length / 200
                        for (i in 0..x) {
                            if (200 * (i + 1) < s.length) {
                                Log.d(
                                    "Tag",
                                    "chunk " + i + " of " + x + ":" + s.substring(200 * i, 200 * (i + 1))
                                )
                            } else Log.d("Tag", "chunk " + i + " of " + x + ":" + s.substring(200 * i))
                        }
                    } else {
                        Log.d("Tag", " res $s")
                    }
                } catch (ex: Exception) {
                }
                try {
                    // Clearing prevItem makes the first scheduleItem after this reply always
                    // create a new fragment.
                    prevItem = null
                    jsonObj = JSONObject(body)
                    // A ReturnValue of 2 shows a dialog that cannot be cancelled, and whose button
                    // closes the activity, and skips all parsing.
                    if (jsonObj.has("ReturnValue") && jsonObj.getInt("ReturnValue") == 2) {
                        val m = AlertDialog.Builder(this@AcvPrev)
                        if (jsonObj.has("Message")) {
                            m.setMessage(jsonObj.getString("Message"))
                        }
                        m.setTitle("오류")
                        m.setCancelable(false)
                        m.setNeutralButton("종료", DialogInterface.OnClickListener { dialog, which -> closeActivity() })
                        m.show()
                        return
                    }
                    // getString and getInt throw if a key is missing, which jumps to the catch
                    // block without showing anything.
                    agencyName = jsonObj.getString("AgencyName")
                    cellPhone = jsonObj.getString("CellPhone")
                    if (jsonObj.has("VerticalType")) vertical = jsonObj.getInt("VerticalType") == 2

                    val night = jsonObj.getInt("Night")
                    AppPrefs.setNightAvailable(this@AcvPrev, night == 1)

                    if (jsonObj.has("StartTime") && jsonObj.has("EndTime")) {
                    }
                    val items = jsonObj.getJSONArray("Datas")
                    dataCount = items.length()
                    dataList.parseHeader(jsonObj)
                    // Starts the display cycle; later steps come from the handler's delayed
                    // messages.
                    showNextItem()
                    onPageSelected(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        request.method(AQuery.METHOD_POST)
        request.url("https://api.example/disp/getinfo_new.php")
        request.type(String::class.java)
        request.timeout(15000)
        request.param("%entity", params.toString())
        requestManager!!.ajax(request)
    }

    fun onPageSelected(i: Int) {}
}
