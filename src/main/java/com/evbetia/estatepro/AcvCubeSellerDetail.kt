/*
 * Shows one seller listing passed in the "ITEM" extra and lets the user change its state. onCreate
 * creates the AQuery client, reads the CubeSeller, wires the chat button and calls
 * bindSellerDetails, which seeds the state spinner, fills the text fields and shows only the price
 * rows matching the trade class. Picking a spinner value sends the new state to the server through
 * updateState, which needs apiClient to be set first.
 */
package com.evbetia.estatepro

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.androidquery.AQuery
import com.evbetia.estatepro.data.CubeSellerApi
import com.evbetia.estatepro.util.DebugLog
import com.evbetia.estatepro.util.PayloadEncoder
import com.evbetia.estatepro.widget.SpinnerCustom
import org.json.JSONObject

class AcvCubeSellerDetail : AcvBase() {

    lateinit var item: CubeSellerApi.CubeSeller
    /**
     * Filled lazily by getCachedView; maps view ids to their found views for the life of the
     * activity.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Builds a JSON body from the base class's mainId, the item's id and the chosen state name,
     * encodes it with PayloadEncoder and posts it as the "%entity" form field; nothing local
     * changes, and the user only sees a toast when the decoded reply yields a return value of 1.
     */
    private fun updateState(currState: String) {
        val param = JSONObject()
        param.put("MainID", mainId)
        param.put("ID", item.id)
        param.put("CurrState", currState)
        DebugLog.logDebug("Tag", "param $param")

        val request = object : com.androidquery.callback.AjaxCallback<String>() {
            override fun callback(url: String, objects: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, objects, status)
                // Any other return value ends without feedback to the user.
                if (getReturnValue(PayloadEncoder.decode(objects)) == 1) {
                    Toast.makeText(this@AcvCubeSellerDetail, "상태를 변경했습니다", Toast.LENGTH_SHORT).show()
                }
            }
        }
        request.method(AQuery.METHOD_POST)
        request.url("https://api.example/qruser/QrCurrUpd.php")
        request.type(String::class.java)
        // AQuery timeouts are in milliseconds, so the request waits up to 15 seconds.
        request.timeout(15000)
        request.param("%entity", PayloadEncoder.encode(param.toString()))
        apiClient!!.ajax(request)
    }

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

    /**
     * Every price title and value is first hidden so that only the rows for the current trade
     * class reappear; a trade class matching none of the three literals leaves all price rows
     * hidden.
     */
    private fun bindSellerDetails() {
        (getCachedView(R.id.spinnerState) as SpinnerCustom).setVal(item.currState)
        (getCachedView(R.id.spinnerState) as SpinnerCustom).setData(resources.getStringArray(R.array.cube_state))
        (getCachedView(R.id.spinnerState) as SpinnerCustom).setListeners(
            object : SpinnerCustom.OnValueSelectListener {
                override fun onSelected(name: String, index: Int) {
                    // The selected display name, not its index, is what gets sent as CurrState.
                    updateState(name)
                }
            }, supportFragmentManager
        )
        (getCachedView(R.id.textArticle) as TextView).text = item.articleType
        (getCachedView(R.id.textDeal) as TextView).text = item.tradeClass
        (getCachedView(R.id.textArea) as TextView).text = item.area
        (getCachedView(R.id.textFloor) as TextView).text = item.floor
        (getCachedView(R.id.textSalePrice) as TextView).text = item.price
        (getCachedView(R.id.textDeposit) as TextView).text = item.deposit
        (getCachedView(R.id.textMonthly) as TextView).text = item.monthly

        // Hide all price containers by default
        (getCachedView(R.id.textSalePriceTitle) as TextView).visibility = View.GONE
        (getCachedView(R.id.textSalePrice) as TextView).visibility = View.GONE
        (getCachedView(R.id.textDepositTitle) as TextView).visibility = View.GONE
        (getCachedView(R.id.textDeposit) as TextView).visibility = View.GONE
        (getCachedView(R.id.textMonthlyTitle) as TextView).visibility = View.GONE
        (getCachedView(R.id.textMonthly) as TextView).visibility = View.GONE

        // Show only relevant price containers based on tradeClass
        when (item.tradeClass) {
            "매매" -> {
                (getCachedView(R.id.textSalePriceTitle) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.textSalePrice) as TextView).visibility = View.VISIBLE
            }
            "전세" -> {
                (getCachedView(R.id.textDepositTitle) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.textDeposit) as TextView).visibility = View.VISIBLE
            }
            "월세" -> {
                (getCachedView(R.id.dividerMonthly)as View).visibility = View.VISIBLE
                (getCachedView(R.id.textDepositTitle) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.textDeposit) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.textMonthly) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.textMonthlyTitle) as TextView).visibility = View.VISIBLE
            }
        }

        (getCachedView(R.id.textContent) as TextView).text = item.content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acv_cube_seller_detail)
        // Must run before bindSellerDetails installs the spinner listener, because updateState
        // dereferences apiClient with !!.
        apiClient = com.androidquery.AQuery(this)
        item = intent.getSerializableExtra("ITEM") as CubeSellerApi.CubeSeller

        (getCachedView(R.id.btnChat) as Button).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val args = Bundle()
                args.putInt("REPLY_PK_ID", item.replyId)
                startActivityWithBundleAnim(AcvCubeChat::class.java, args)
            }
        })

        bindSellerDetails()
    }
}
