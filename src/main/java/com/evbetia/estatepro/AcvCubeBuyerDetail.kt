/*
 * Shows one buyer entry passed in by the launching screen: onCreate reads a
 * BuyerListData.BuyerItem from the "ITEM" extra, wires the chat button, then bindBuyerDetails
 * fills the text views through a lazily built id-to-view cache. The client's cell number is shown
 * formatted when showCell equals 1, and otherwise with its last dash-separated group masked.
 */
package com.evbetia.estatepro

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.evbetia.estatepro.data.BuyerListData

class AcvCubeBuyerDetail : AcvBase() {

    lateinit var item: BuyerListData.BuyerItem
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Looks each id up with findViewById once and reuses the result; a null lookup is stored as
     * well, so a missing view is searched for again on every call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun bindBuyerDetails() {
        (getCachedView(R.id.textDate) as TextView).text = item.regDate
        (getCachedView(R.id.text1) as TextView).text = item.text1
        (getCachedView(R.id.text2) as TextView).text = item.text2
        (getCachedView(R.id.text3) as TextView).text = item.text3
        (getCachedView(R.id.text4) as TextView).text = item.text4
        (getCachedView(R.id.text5) as TextView).text = item.text5

        // 전화번호 표시 여부 처리 (showCell 사용)
        val cellNumber = PhoneNumberUtils.formatNumber(item.clientCell)
        val showCell = item.showCell

        // A null showCell or any value other than 1 takes the masking branch.
        if (showCell != null && showCell.toInt() == 1) {
            (getCachedView(R.id.textClientCell) as TextView).text = cellNumber
        } else {
            // 번호 마스킹
            val parts = cellNumber.split("[-]".toRegex(), limit = 3)
            val sb = StringBuilder()
            // For "010-1234-5678" the split gives three parts and the view shows "010-1234-****";
            // a number with fewer than two dashes leaves the builder empty, so the field is shown
            // blank.
            if (parts.size == 3) {
                val lastPart: String = parts[2]
                val newLastPart: String = lastPart.replace("[0-9]".toRegex(), "*")
                sb.append(parts[0] + "-" + parts[1] + "-" + newLastPart)
                Log.d("Tag", "nums 2 $newLastPart")
            }
            Log.d("Tag", "nums foramt " + sb.toString())
            (getCachedView(R.id.textClientCell) as TextView).text = sb.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acv_cube_buyer_detail)
        // The cast throws if the extra is missing or of another type, and item must be assigned
        // here before the click handler or bindBuyerDetails read it.
        @Suppress("DEPRECATION")
        item = intent.getSerializableExtra("ITEM") as BuyerListData.BuyerItem

        (getCachedView(R.id.btnChat) as Button).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val args = Bundle()
                args.putInt("REPLY_PK_ID", item.replyPkId.toInt())
                startActivityWithBundleAnim(AcvCubeChat::class.java, args)
            }
        })

        bindBuyerDetails()
    }
}
