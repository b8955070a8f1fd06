/*
 * Lists templates fetched from the admin info endpoint and turns each adapter action into a JSON
 * POST to optionUpdateUrl, after which the list may be reloaded and the user is asked to refresh.
 * Refreshing goes over MQTT. A "refresh" message is published on the topic named by the stored
 * serial, and a successful publish starts a 5-second timeout. A "refresh_success" or
 * "refresh_fail" reply on that topic cancels the timeout, and a "curr_" message opens AcvPrev at a
 * given index and page. The items list is shared in place with the adapter, and onCreate must set
 * requestQueue and context before loading and connecting.
 */
package com.evbetia.estatepro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evbetia.estatepro.data.EstateApp
import com.evbetia.estatepro.data.VerticalListResponse
import com.evbetia.estatepro.listitem.ListRowState
import com.evbetia.estatepro.listitem.ManagerListAdapter
import com.google.android.material.snackbar.Snackbar
import com.androidquery.AQuery
import com.androidquery.callback.AjaxCallback
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * The activity passes itself to publish as the action listener, so its onSuccess and onFailure
 * report only refresh publishes; the connect call uses its own anonymous listener.
 */
class AcvManagerMain : BaseActivity(), ManagerListAdapter.ManagerActionListener, org.eclipse.paho.client.mqttv3.IMqttActionListener {
    private lateinit var articleRepository: VerticalListResponse
    /**
     * MQTT client created in connectStomp; sendRefreshMessage and onDestroy read it, so onCreate
     * must call connectStomp before either can run.
     */
    private lateinit var stompClient: org.eclipse.paho.android.service.MqttAndroidClient
    /**
     * Created on the first successful publish and reused for every later timeout; cancelled only
     * in onDestroy.
     */
    private var refreshTimer: Timer? = null
    /**
     * Pending timeout for the last refresh request; non-null means a reply is still awaited, and
     * each path that ends the wait sets it back to null.
     */
    private var refreshTask: TimerTask? = null
    /**
     * Token of the connect call; its listener subscribes to the serial topic once the connection
     * is up.
     */
    private var connection: IMqttToken? = null
    private lateinit var adapter: ManagerListAdapter
    /**
     * Same list instance the adapter holds, so it is cleared and refilled in place and the adapter
     * is then notified.
     */
    private val items = ArrayList<ListRowState>()
    /**
     * Set in onCreate before connectStomp, because the MQTT callbacks use it to read the serial
     * and show toasts.
     */
    private lateinit var context: Context

    /**
     * Runs at construction, so articleRepository exists before any response callback parses into
     * it.
     */
    init {
        articleRepository = VerticalListResponse()
    }

    /**
     * Posts a ColorCode change; the callback checks no status, so even a failed or timed-out
     * request ends in the refresh prompt, and the list is not reloaded.
     */
    private fun sendColorCode(templateId: Int, colorAtual: String) {
        val payload = JSONObject()
        payload.put("Phone", AppPrefs.getPhone(this))
        payload.put("Code", "ColorCode")
        payload.put("ColorCode", colorAtual)
        payload.put("TemplateID", templateId)
        Log.d("Tag", "param " + payload.toString())
        val request = object : AjaxCallback<String>() {
            override fun callback(url: String, resp: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, resp, status)
                showRefreshPrompt()
            }
        }

        request.method(AQuery.METHOD_POST)
        request.url(optionUpdateUrl)
        request.type(String::class.java)
        request.timeout(15000)
        // The %entity key makes AQuery send the JSON string as the raw POST body rather than as a
        // form field.
        request.param("%entity", payload.toString())
        // requestQueue is assigned in onCreate, so this and every other send method can only be
        // used after it.
        requestQueue!!.ajax(request)
    }


    /**
     * Unlike the colour, animation and expose changes, this one reloads the list before prompting.
     */
    private fun sendViewDown(templateId: Int) {
        val payload = JSONObject()
        payload.put("Phone", AppPrefs.getPhone(this))
        payload.put("Code", "ViewDownTile")
        payload.put("TemplateID", templateId)
        Log.d("Tag", "param " + payload.toString())
        val request = object : AjaxCallback<String>() {
            override fun callback(url: String, resp: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, resp, status)
                loadArticles()

                showRefreshPrompt()
            }
        }

        request.method(AQuery.METHOD_POST)
        request.url(optionUpdateUrl)
        request.type(String::class.java)
        request.timeout(15000)
        request.param("%entity", payload.toString())
        requestQueue!!.ajax(request)
    }

    /**
     * Same flow as sendViewDown with Code ViewUpTile: reload, then prompt.
     */
    private fun sendViewUp(templateId: Int) {
        val payload = JSONObject()
        payload.put("Phone", AppPrefs.getPhone(this))
        payload.put("Code", "ViewUpTile")
        payload.put("TemplateID", templateId)
        Log.d("Tag", "param " + payload.toString())
        val request = object : AjaxCallback<String>() {
            override fun callback(url: String, resp: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, resp, status)
                loadArticles()
                showRefreshPrompt()
            }
        }

        request.method(AQuery.METHOD_POST)
        request.url(optionUpdateUrl)
        request.type(String::class.java)
        request.timeout(15000)
        request.param("%entity", payload.toString())
        requestQueue!!.ajax(request)
    }

    /**
     * Shows a dialog whose positive button publishes the refresh request over MQTT and whose
     * neutral button just closes it.
     */
    private fun showRefreshPrompt() {


        val snack = Snackbar.make(findViewById<RecyclerView>(R.id.listMain), "화면 구성이 바뀌어 새로고침 해야 합니다", Snackbar.LENGTH_LONG)
        snack.setAction("새로고침", View.OnClickListener {
            sendRefreshMessage()
        })


        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage("화면 구성이 바뀌어 새로고침 해야 합니다")
        builder.setNeutralButton("닫기", null)
        builder.setPositiveButton("새로고침") { dialog, which -> sendRefreshMessage() }
        builder.show()


    }


    /**
     * Single-button dialog used for all failure messages in this activity.
     */
    private fun showMessageDialog(message: String) {


        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton("확인", null)
        builder.show()


    }


    private fun connectStomp() {

        // A new random client id and in-memory persistence are used on each call, so no session
        // state outlives the activity; AUTO_ACK acknowledges arriving messages without explicit
        // calls.
        stompClient = org.eclipse.paho.android.service.MqttAndroidClient(this, brokerUrl, MqttClient.generateClientId(), org.eclipse.paho.client.mqttv3.persist.MemoryPersistence(), org.eclipse.paho.android.service.MqttAndroidClient.Ack.AUTO_ACK)
        connection = stompClient.connect()
        connection?.setActionCallback(object : org.eclipse.paho.client.mqttv3.IMqttActionListener {
            override fun onFailure(token: IMqttToken?, throwable: Throwable?) {
                Log.d("Tag", "connect fail")
                showMessageDialog("새로고침 요청에 실패했습니다. 다시 시도해 주세요")
            }

            override fun onSuccess(token: IMqttToken?) {
                Log.d("Tag", "connect success")
                // Subscribes with QoS 0 to the serial saved by an earlier list load; loadArticles
                // also subscribes when the connection is already up, covering a serial saved after
                // this point.
                stompClient.subscribe(AppPrefs.getSerial(context), 0)

            }
        })

        stompClient.setCallback(object : MqttCallback {
            override fun connectionLost(throwable: Throwable?) {
            }

            // Only messages on the stored serial's topic are handled; any other text, such as
            // "refresh", matches no branch and is ignored.
            override fun messageArrived(s: String?, message: MqttMessage?) {
                Log.d("Tag", "msg " + message)
                if (AppPrefs.getSerial(context) == s) {
                    when (message.toString()) {
                        "refresh_success" -> {
                            // Cancelling the timeout here keeps its failure dialog from appearing
                            // when the reply comes within 5 seconds.
                            Toast.makeText(context, "새로고침 완료", Toast.LENGTH_SHORT).show()
                            refreshTask?.cancel()
                            refreshTask = null
                        }
                        "refresh_fail" -> {
                            refreshTask?.cancel()
                            refreshTask = null
                            showMessageDialog("새로고침 요청에 실패했습니다. 다시 시도해 주세요")
                        }
                    }

                    // Example: "curr_{"idx":3,"page":2}" is split at the first underscore only, so
                    // underscores inside the JSON survive, and IDX 3 and PAGE 2 are passed to
                    // AcvPrev.
                    if (message.toString().startsWith("curr_")) {
                        val msg = message.toString()
                        val split = msg.split("_".toRegex(), 2).toTypedArray()

                        if (split.size == 2) {

                            Log.d("Tag", "msg " + split[1])
                            val jobj = JSONObject(split[1])
                            val pkidx = jobj.getInt("idx")
                            val page = jobj.getInt("page")

                            val data = Bundle()
                            data.putInt("IDX", jobj.getInt("idx"))
                            data.putInt("PAGE", jobj.getInt("page"))
                            // onActivityResult does not check the request code, so a RESULT_OK
                            // from AcvPrev reloads the list.
                            startActivityWithExtras(AcvPrev::class.java, 99, data)

                        }
                    }
                }
            }

            override fun deliveryComplete(token: org.eclipse.paho.client.mqttv3.IMqttDeliveryToken?) {

            }
        })
    }


    private fun sendRefreshMessage() {
        val msg = "refresh"
        val data = msg.toByteArray(Charsets.UTF_8)
        val serial = AppPrefs.getSerial(this)
        // The message is published only while stompClient.isConnected() is true. Otherwise nothing is sent
        // and no dialog appears.
        if (stompClient.isConnected()) {
            // QoS 0 and not retained; passing this as context and listener routes the result to
            // the activity's onSuccess and onFailure.
            stompClient.publish(serial, data, 0, false, this, this)
        }
    }

    /**
     * Only a failed publish lands here; it shows the failure dialog without starting a timeout.
     */
    override fun onFailure(client: IMqttToken?, throwable: Throwable?) {
        Log.d("Tag", "fail " + throwable?.message)
        throwable?.printStackTrace()
        showMessageDialog("새로고침 요청에 실패했습니다. 다시 시도해 주세요")
    }

    /**
     * Success only means the message was sent, not that anything refreshed, so the 5-second wait
     * for a reply begins here.
     */
    override fun onSuccess(client: IMqttToken?) {
        Log.d("Tag", "success")

        // While a timeout is pending, another publish does not start a second one, so the wait
        // still ends 5 seconds after the first.
        if (refreshTask == null) {
            // 5초 안에 완료 응답이 없으면 실패 안내
            val timer = refreshTimer ?: Timer().also { refreshTimer = it }
            val task = object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread, so the dialog and the reset are
                    // posted to the UI thread.
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            showMessageDialog("새로고침 요청에 실패했습니다. 모니터광고가 동작하는지 확인 후 다시 시도해 주세요")
                            refreshTask = null
                        }
                    })
                }
            }
            timer.schedule(task, 5000L)
            refreshTask = task
        }
    }


    /**
     * Any RESULT_OK, whether from the editor (request 0) or the preview (request 99), reloads the
     * list and asks for a refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            loadArticles()

            showRefreshPrompt()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acv_manager_main)



        // Must be set before loadArticles below posts its request.
        requestQueue = com.androidquery.AQuery(this)

        // Set before connectStomp because its callbacks read context.
        context = this

        connectStomp()


        adapter = ManagerListAdapter(this, items, supportFragmentManager)
        findViewById<RecyclerView>(R.id.listMain).setLayoutManager(LinearLayoutManager(this))
        adapter.listener = this


        val decoration = ManagerListAdapter.BottomMarginDecoration()
        findViewById<RecyclerView>(R.id.listMain).addItemDecoration(decoration)


        findViewById<RecyclerView>(R.id.listMain).setAdapter(adapter)

        // Called after the adapter is attached, so notifyDataSetChanged in the callback reaches
        // the list.
        loadArticles()
        findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            loadArticles()
            // The spinner is cleared at once, not when the reload finishes.
            findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)

        })





        findViewById<Button>(R.id.btnRefresh).setOnClickListener(
            EmptyClickListener
        )

        findViewById<Button>(R.id.btnPreview).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                startActivityWithResult(AcvPrev::class.java, 99)
            }
        })




    }

    /**
     * The pending timeout and the timer are cancelled first, so no failure dialog fires after the
     * activity is gone.
     */
    override fun onDestroy() {
        refreshTask?.cancel()
        refreshTask = null
        refreshTimer?.cancel()
        refreshTimer = null
        // This uses the same isConnected() check as sendRefreshMessage.
        if (stompClient.isConnected()) {
            stompClient.disconnect()
        }
        // Releases the client's service binding whether or not it was connected.
        stompClient.unregisterResources()
        super.onDestroy()

    }

    override fun onResume() {

        // ArticleTypeRequest fills EstateApp.companion.items, so article types are fetched only
        // while that list is empty.
        if (EstateApp.companion.items.size == 0) {
            loadArticleTypes()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDurationChanged(item: ListRowState, duration: String) {
        // templateId is sent as the TemplateID.
        sendExposeSec(item.templateId, duration)
    }

    /**
     * Example: a vertical row with tileCount 7 gets frag_tile_10, while a horizontal row with the
     * same count gets frag_tile_7.
     */
    override fun onEdit(item: ListRowState, isNaver: Boolean) {
        var layout: Int = R.layout.frag_tile_4
        Log.d("Tag", "is naver " + isNaver)
        Log.d("Tag", "count " + item.tileCount + " isVertical " + item.isVertical)
        // The accepted tile counts differ by orientation: vertical allows 6/1/9/4 and otherwise
        // 1/7/4/10/3. Any other count falls back to frag_tile_10.
        if (item.isVertical) {
            when (item.tileCount) {
                6 -> layout = R.layout.frag_tile_6
                1 -> layout = R.layout.frag_tile_1
                9 -> layout = R.layout.frag_tile_9
                4 -> layout = R.layout.frag_tile_4
                else -> layout = R.layout.frag_tile_10
            }
        } else {
            when (item.tileCount) {
                1 -> layout = R.layout.frag_tile_1
                7 -> layout = R.layout.frag_tile_7
                4 -> layout = R.layout.frag_tile_4
                10 -> layout = R.layout.frag_tile_10
                3 -> layout = R.layout.frag_tile_3
                else -> layout = R.layout.frag_tile_10
            }
        }

        var intent = Intent(applicationContext, AcvTile::class.java)
        // Naver rows open AcvManagerMineListNaver instead of AcvTile, with the same extras.
        if (isNaver) {
            intent = Intent(this, AcvManagerMineListNaver::class.java)
        }
        intent.putExtra("IS_VERTICAL", item.isVertical)
        intent.putExtra("LAYOUT", layout)
        // TileFragment and Tile2Fragment inflate tileLayout as their view.
        EstateApp.companion.tileLayout = layout!!
        intent.putExtra("DATA", item.json)
        // Request code 0; a RESULT_OK from either screen reloads the list in onActivityResult.
        startActivityForResult(intent, 0)
    }

    override fun onTransChanged(templateId: Int, templateAnim: Int) {
        sendTemplateAnim(templateId, templateAnim)
    }

    override fun onColorChanged(templateId: Int, colorAtual: String) {
        sendColorCode(templateId, colorAtual)
    }

    override fun onMoveDown(templateId: Int) {
        sendViewDown(templateId)
    }

    override fun onDelete(templateId: Int) {
        sendDelete(templateId)
    }

    override fun onMoveUp(templateId: Int) {
        sendViewUp(templateId)
    }

    override fun onShowChanged(templateId: Int, expose: Int) {
        sendExpose(templateId, expose)
    }

    override fun onNaverCountChanged(templateId: Int, naverQty: Int) {
        sendNaverQty(templateId, naverQty)
    }

    override fun onTileChanged(templateId: Int, templateAnim: Int) {
        sendTileAnim(templateId, templateAnim)
    }


    /**
     * Posts only the Phone, then either rebuilds the list from the response or, when a session
     * info object exists, hands the response to it instead.
     */
    protected fun loadArticles() {
        var payload = JSONObject()

        // If the put fails, the payload stays empty and the request is still sent.
        try {
            payload.put("Phone", AppPrefs.getPhone(this))
        } catch (e: Exception) {
        }

        // 요청과 응답 , 결과가 실제 저장될 객체유형을 설정
        val request = object : AjaxCallback<String>() {


            override fun callback(url: String, resp: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, resp, status)
                try {
                    // This block only logs, and any parse error in it is swallowed.
                    val jobject = JSONObject(resp)

                    val string = jobject.toString()

                    // Example: a 450-character response gives chunkCount 2 and logs pieces 0-199,
                    // 200-399 and 400-449.
                    if (string.length > 200) {
                        val chunkCount: Int = string.length / 200

                        for (i in 0..chunkCount) {

                            val max = 200 * (i + 1)
                            if (max >= string.length) {
                                Log.d("Tag", "chunk $i of $chunkCount:" + string.substring(200 * i))
                            } else {
                                Log.d("Tag", "chunk $i of $chunkCount:" + string.substring(200 * i, max))
                            }
                        }
                    } else {
                        Log.d("Tag", " res " + string)
                    }

                } catch (e: Exception) {
                }


                try {

                    val sessionInfo = EstateApp.companion.getSessionInfo()
                    if (sessionInfo == null) {
                        // A null response returns from the callback before any state changes.
                        articleRepository.parseJson(resp ?: return)
                        // The serial is stored before subscribing, because the connect callback
                        // and messageArrived both read it from AppPrefs.
                        AppPrefs.setSerial(this@AcvManagerMain, articleRepository.serial) // 시리얼 저장
                        // If the connection is not up yet, the connect callback subscribes later
                        // using the serial just saved.
                        if (stompClient.isConnected()) {
                            stompClient.subscribe(articleRepository.serial, 0)
                        }

                        // If parseJson throws, the catch below skips these steps and the old rows
                        // stay on screen.
                        items.clear()
                        items.addAll(articleRepository.buildItems())// 리스트 데이터 생성
                        adapter!!.notifyDataSetChanged()

                        // The screen is locked to the orientation reported by the loaded data.
                        if (articleRepository.isPortrait()) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        }
                    } else {
                        // With session info present, the list, serial and orientation are left
                        // untouched.
                        sessionInfo.parse(JSONObject(resp))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        }

        request.method(AQuery.METHOD_POST)
        request.url("https://api.example/disp/getinfo_admin.php")
        // 응답을 웹 표준 문자열로 받음
        request.type(String::class.java)
        request.timeout(15000)
        // 인자값들 : 콘텐츠, Phone 값
        request.param("%entity", payload.toString())

        requestQueue!!.ajax(request)
    }

    /**
     * Sends the value under TemplateAnim; the callback only prompts for a refresh, with no reload.
     */
    fun sendTemplateAnim(templateId: Int, sound: Int) {
        val payload = JSONObject()
        payload.put("Phone", AppPrefs.getPhone(this))
        payload.put("Code", "TemplateAnim")
        payload.put("TemplateAnim", sound)
        payload.put("TemplateID", templateId)
        Log.d("Tag", "param " + payload.toString())
        val request = object : AjaxCallback<String>() {
            override fun callback(url: String, resp: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, resp, status)

                showRefreshPrompt()
            }
        }

        request.method(AQuery.METHOD_POST)
        request.url(optionUpdateUrl)
        request.type(String::class.java)
        request.timeout(15000)
        request.param("%entity", payload.toString())
        requestQueue!!.ajax(request)
    }

    /**
     * Same pattern with Code TileAnim: no reload, only the prompt.
     */
    fun sendTileAnim(templateId: Int, anim: Int) {
        val payload = JSONObject()
        payload.put("Phone", AppPrefs.getPhone(this))
        payload.put("Code", "TileAnim")
        payload.put("TileAnim", anim)
        payload.put("TemplateID", templateId)
        Log.d("Tag", "param " + payload.toString())
        val request = object : AjaxCallback<String>() {
            override fun callback(url: String, resp: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, resp, status)

                showRefreshPrompt()
            }
        }

        request.method(AQuery.METHOD_POST)
        request.url(optionUpdateUrl)
        request.type(String::class.java)
        request.timeout(15000)
        request.param("%entity", payload.toString())
        requestQueue!!.ajax(request)
    }

    /**
     * Deleting reloads the list so the removed row is gone before the refresh prompt.
     */
    fun sendDelete(templateId: Int) {
        val payload = JSONObject()
        payload.put("Phone", AppPrefs.getPhone(this))
        payload.put("Code", "Delete")
        payload.put("TemplateID", templateId)
        Log.d("Tag", "param " + payload.toString())
        val request = object : AjaxCallback<String>() {
            override fun callback(url: String, resp: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, resp, status)
                loadArticles()
                showRefreshPrompt()
            }
        }

        request.method(AQuery.METHOD_POST)
        request.url(optionUpdateUrl)
        request.type(String::class.java)
        request.timeout(15000)
        request.param("%entity", payload.toString())
        requestQueue!!.ajax(request)
    }

    /**
     * The duration string is sent as given, with no numeric check.
     */
    fun sendExposeSec(templateId: Int, expose: String) {
        val payload = JSONObject()
        payload.put("Phone", AppPrefs.getPhone(this))
        payload.put("Code", "ExposeSec")
        payload.put("ExposeSec", expose)
        payload.put("TemplateID", templateId)
        Log.d("Tag", "param " + payload.toString())
        val request = object : AjaxCallback<String>() {
            override fun callback(url: String, resp: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, resp, status)
                showRefreshPrompt()
            }
        }

        request.method(AQuery.METHOD_POST)
        request.url(optionUpdateUrl)
        request.type(String::class.java)
        request.timeout(15000)
        request.param("%entity", payload.toString())
        requestQueue!!.ajax(request)
    }

    /**
     * Sends the visibility value under Expose; no reload follows.
     */
    fun sendExpose(templateId: Int, expose: Int) {
        val payload = JSONObject()
        payload.put("Phone", AppPrefs.getPhone(this))
        payload.put("Code", "Expose")
        payload.put("Expose", expose)
        payload.put("TemplateID", templateId)
        Log.d("Tag", "param " + payload.toString())
        val request = object : AjaxCallback<String>() {
            override fun callback(url: String, resp: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, resp, status)

                showRefreshPrompt()
            }
        }

        request.method(AQuery.METHOD_POST)
        request.url(optionUpdateUrl)
        request.type(String::class.java)
        request.timeout(15000)
        request.param("%entity", payload.toString())
        requestQueue!!.ajax(request)
    }

    /**
     * NaverQty changes reload the list as well as prompting.
     */
    fun sendNaverQty(templateId: Int, expose: Int) {
        val payload = JSONObject()
        payload.put("Phone", AppPrefs.getPhone(this))
        payload.put("Code", "NaverQty")
        payload.put("NaverQty", expose)
        payload.put("TemplateID", templateId)
        Log.d("Tag", "param " + payload.toString())
        val request = object : AjaxCallback<String>() {
            override fun callback(url: String, resp: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, resp, status)


                loadArticles()

                showRefreshPrompt()
            }
        }

        request.method(AQuery.METHOD_POST)
        request.url(optionUpdateUrl)
        request.type(String::class.java)
        request.timeout(15000)
        request.param("%entity", payload.toString())
        requestQueue!!.ajax(request)
    }

    /**
     * ArticleTypeRequest's own callback handles the response; no body is posted.
     */
    fun loadArticleTypes() {
        val request = ArticleTypeRequest()
        request.method(AQuery.METHOD_POST)
        request.url("https://api.example" + EstateApp.companion.getArticleOptionUrl())
        request.type(String::class.java)
        request.timeout(15000)
        requestQueue!!.ajax(request)
    }
}
