/*
 * Receives Firebase data messages, drops them during the user's quiet hours or when the
 * notification settings or stored account IDs rule them out, then maps the "code" field to a
 * target screen and posts a notification that opens that screen through a TaskStackBuilder back
 * stack. Code 11 may start an SMS-forward screen directly, codes 2 and 8 also refresh the
 * home-screen widgets, and code 12 parses a chat payload and broadcasts CHAT_FILTER instead of
 * notifying when the matching chat is already in front. For codes other than 11 and 12, a count
 * request follows the notification, and its encoded reply passes through sendRequest,
 * handleResponse and reportPush to set the launcher badge. onNewToken saves the refreshed push
 * token in AppPreferences.
 */
package com.evbetia.estatepro.push

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.widget.RemoteViews
import com.evbetia.estatepro.AcvContractList
import com.evbetia.estatepro.AcvCubeChat
import com.evbetia.estatepro.AcvEchoList
import com.evbetia.estatepro.AcvHangupSendSMS
import com.evbetia.estatepro.AcvIntro
import com.evbetia.estatepro.AcvNaverList
import com.evbetia.estatepro.AcvNoticeList
import com.evbetia.estatepro.AcvNotifierList
import com.evbetia.estatepro.AcvOfferMineList
import com.evbetia.estatepro.AcvOfferPublicList
import com.evbetia.estatepro.AcvWebView
import com.evbetia.estatepro.App
import com.evbetia.estatepro.R
import com.evbetia.estatepro.data.AppPreferences
import com.evbetia.estatepro.data.BadgeCounts
import com.evbetia.estatepro.util.DebugLog
import com.evbetia.estatepro.util.PayloadEncoder
import com.evbetia.estatepro.widget.WidgetProvider
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject

class OnPushListenerService : FirebaseMessagingService() {
    companion object {

        /**
         * Returns the action string of the broadcast that onMessageReceived sends when a chat
         * message arrives for the chat whose Reply_PK_ID equals App.activeChatReplyPkId.
         */
        fun getChatFilter() : String {
            return CHAT_FILTER
        }

        private val CHAT_FILTER = "CHAT_FILTER"
    }
    /**
     * Only a ReturnValue of 1 counts as success. BadgeCounts then parses the same JSON text, and
     * its total becomes the launcher badge number. Any other value, including -1 for an
     * unparseable reply, leaves the badge unchanged.
     */
    private fun reportPush(result: String) {
        val nResultCode = parseReturnValue(result)
        if (nResultCode == 1) {
            // 성공... 숫자를 읽는다
            val badgeCount = BadgeCounts()
            badgeCount.parseJsonObject(result)
            var nCount = badgeCount.getTotalCount()

            me.leolin.shortcutbadger.ShortcutBadger.applyCount(this, nCount)
        }
    }

    /**
     * Routes a decoded server reply by the API path that sendRequest passed along. A null path, or
     * any path other than the push-count endpoint, is ignored.
     */
    protected fun handleResponse(result: String, requestType: String?) {
        if (requestType == null){
            return
        }
        when(requestType) {
            "/Public/apppushcount.php"-> {
                reportPush(result)
            }

        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        try {
            DebugLog.logDebug("Tag", "on message data " + remoteMessage.data.toString())
        } catch (e : Exception) {
            e.printStackTrace()
        }

        // Skip pushes during the configured quiet hours

        val timeFormat = DateTimeFormat.forPattern("HH:mm")
        // "Hmm" turns a time into a plain integer so that integer order matches clock order within
        // one day: 09:05 becomes 905 and 22:30 becomes 2230.
        val formatterInt = DateTimeFormat.forPattern("Hmm")

        // Quiet hours apply only when both the start and end preferences pass
        // App.isNotBlankOrZero. A NumberFormatException from the conversions is swallowed, and the
        // message is then delivered.
        if (App.isNotBlankOrZero(AppPreferences.getNotiCutStart(this))) {
            val start = DateTime.parse(AppPreferences.getNotiCutStart(this), timeFormat)

            if (App.isNotBlankOrZero(AppPreferences.getNotiCutEnd(this))) {
                val end = DateTime.parse(AppPreferences.getNotiCutEnd(this), timeFormat)
                try {
                    val nStart = Integer.parseInt(start.toString(formatterInt))
                    val nEnd = Integer.parseInt(end.toString(formatterInt))
                    val nNow = Integer.parseInt(DateTime.now().toString(formatterInt))

                    // Both bounds are exclusive. For example, start 22:00 (2200) and end 07:00
                    // (700) is not start < end, so the window wraps midnight: 2330 and 630 are
                    // both silenced, while 700 passes. If start equals end, every minute except
                    // that exact minute is silenced.
                    if (nStart < nEnd) {
                        if (nStart < nNow && nNow < nEnd) {
                            return
                        }
                    }
                    else {
                        if (nStart < nNow || nNow < nEnd) {
                            return
                        }
                    }
                }
                catch (exception : Exception) {

                }
            }
        }

        var title : String? = null
        var body : String? = null
        try {
            title = remoteMessage.data["title"]
        } catch (e : Exception) {
            e.printStackTrace()
        }

        try {
            body = remoteMessage.data["message"]
        } catch (e : Exception) {
        }

        // Missing title or message fields fall back to fixed default texts, so later steps never
        // see null.
        if (title == null) {
            title = "부동산포스 Pro"
        }
        if (body == null) {
            body = "새로운 메시지가 있습니다"
        }

        // 여기서 전달된 값을 체크해서 alarm리스트에 표시할지 결정

        var code : String = ""
        try {
            val tempCode = remoteMessage.data["code"]
            if (tempCode == null) {
                code = ""
            } else {
                // Trimming drops leading and trailing spaces and control characters. A missing
                // code becomes "", which reaches the else branch of the when below, so the message
                // is dropped.
                code = tempCode.trim { it <= ' ' }
            }
        } catch (e : Exception) {
        }

        // DeepLink처리
        val c = TaskStackBuilder.create(this)

        var appMain = Intent(applicationContext, AcvIntro::class.java)

        // NotiEcho 0 blocks codes 3, 6 and 7, which all open AcvEchoList. NotiEcho 2 blocks only
        // code 3, and any other value blocks none of them.
        if (AppPreferences.getNotiEcho(this) == 0) {
            val strCode = code.trim { it <= ' ' }
            if (strCode == "3" || strCode == "6" || strCode == "7") {
                return
            }
        }

        if (AppPreferences.getNotiEcho(this) == 2) {
            val strCode = code.trim { it <= ' ' }
            if (strCode == "3") {
                return
            }
        }

        // NotiAlim 0 blocks code 2, which targets AcvNotifierList and the widget update.
        if (AppPreferences.getNotiAlim(this) == 0) {
            val strCode = code.trim { it <= ' ' }
            if (strCode == "2") {
                return
            }
        }

        // The message is dropped unless both the main ID and the clerk ID pass
        // App.isNotBlankOrZero.
        if (App.isNotBlankOrZero(AppPreferences.getMainId(this)) && App.isNotBlankOrZero(AppPreferences.getClerkId(this))) {
        } else {
            return
        }

        // Notification ID: 0 for every code except 9. A new notification with the same ID replaces
        // the one already shown, so only one code-0 notification and one code-9 notification are
        // visible at a time.
        var nId = 0
        var intent: Intent? = null
        // Each known code picks an activity, and some add SHOW_GET or SHOW_QNA extras. Unknown
        // codes return without notifying.
        when (code.trim { it <= ' ' }) {
            "1" -> {
                intent = Intent(this, AcvNoticeList::class.java)
            }
            "2" -> {
                intent = Intent(this, AcvNotifierList::class.java)
            }
            "3" -> {
                intent = Intent(this, AcvEchoList::class.java)
                intent.putExtra("SHOW_GET", true)
            }
            "4" -> {
                intent = Intent(this, AcvOfferMineList::class.java)
                intent.putExtra("SHOW_QNA", true)
            }
            "5" -> {
                intent = Intent(this, AcvOfferPublicList::class.java)
                intent.putExtra("SHOW_QNA", true)
            }
            "6" -> {
                intent = Intent(this, AcvEchoList::class.java)

                intent.putExtra("SHOW_GET", false)
                intent.putExtra("SHOW_QNA", true)
            }
            "7" -> {
                intent = Intent(this, AcvEchoList::class.java)

                intent.putExtra("SHOW_GET", true)
                intent.putExtra("SHOW_QNA", true)
            }
            "8" -> {
                intent = Intent(this, AcvContractList::class.java)
            }
            "9" -> {
                intent = Intent(this, AcvWebView::class.java)

                var bundle = Bundle()
                bundle.putString("TITLE", "1:1문의(고객센터)")
                bundle.putInt("TYPE", 0)

                intent.putExtras(bundle)

                // Gives the support-inquiry notification its own ID, so it is not replaced by
                // notifications for the other codes.
                nId = 1
            }
            "11" -> {
                // Code 11 never posts a notification. A title of exactly two parts split on "=>"
                // stores the trimmed first part in App.lastCallNumber. AcvHangupSendSMS is started only
                // when SMS auto-forward is 1.
                try {
                    val spltd = title.split("=>").toTypedArray()
                    if (spltd.size == 2) {
                        val autoActive = AppPreferences.getSmsForwardAuto(applicationContext)
                        if (autoActive == 1) {
                            App.lastCallNumber = spltd[0].trim { it <= ' ' }
                            var bundle = Bundle()
                            bundle.putBoolean("FORWARD", true)

                            var intent = Intent(this, AcvHangupSendSMS::class.java)
                            intent.putExtras(bundle)
                            // The activity is started from a Service context, which has no task of
                            // its own, so Android requires FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                    }
                } catch (exception : Exception) {
                    exception.printStackTrace()
                }

                return
            }
            "12" -> {
                intent = Intent(this, AcvCubeChat::class.java)
            }
            "13" -> {
                intent = Intent(this, AcvNaverList::class.java)
                intent.putExtra("SHOW_GET", true)
                intent.putExtra("SHOW_QNA", true)
            }
            else -> {
                return
            }
        }

        try {
            DebugLog.logDebug("Tag", "on message data 2 " + remoteMessage.data.toString())
        } catch (e : Exception) {
            e.printStackTrace()
        }

        if (code.trim { it <= ' ' } == "11") {
            return
        }

        // Every branch that reaches this point assigned intent, and branches that do not assign it
        // return first, so the non-null assertion holds. FROM_PUSH marks the launch as coming from
        // a notification.
        intent!!.putExtra("FROM_PUSH", true)

        c.addNextIntent(intent)

        if (AppPreferences.getNotiWake(this) == true) {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            val wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK, "Tag:Tag")

            // When the wake preference is on, the screen turns on and the wake lock releases
            // itself after 3000 ms, so no explicit release is needed.
            wl.acquire(3000)
        }

        // Request code 1 with FLAG_UPDATE_CURRENT means that for the same target intent, a later
        // push overwrites the extras of the PendingIntent issued earlier.
        val pendingIntent = c.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // code is already trimmed, so exact comparison is enough here. Every widget instance gets
        // the same RemoteViews showing this push's title and body.
        if (code == "2" || code == "8") {
            // update appwidget

            val widgetManager = AppWidgetManager.getInstance(this)
            val widgetComponent = ComponentName(this, WidgetProvider::class.java)
            val widgetIds = widgetManager.getAppWidgetIds(widgetComponent)

            // get Remote views

            val views = RemoteViews(packageName, R.layout.widget_main)

            views.setTextViewText(R.id.textCategory, title)
            views.setTextViewText(R.id.textMessage, body)

            val newIntent = Intent(this, WidgetProvider::class.java)
            newIntent.setAction("acv")
            newIntent.putExtra("CODE", code)

            // Tapping the widget body sends the broadcast with action "acv" to WidgetProvider.
            // With request code 0 and FLAG_UPDATE_CURRENT, the CODE extra from the latest push
            // wins.
            val newPendingIntent = PendingIntent.getBroadcast(this, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.loBody, newPendingIntent)

            for (nEach in widgetIds) {
                widgetManager.updateAppWidget(nEach, views)
            }
        }

        val actMgr = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val iCount = 1
        // Only the top task is requested, and only the code 12 branch reads the result.
        val scores = actMgr.getRunningTasks(iCount)

        if (code == "12") {
            // 뉴 메시지. 추가로 채팅 접속된 정보를 감안해야 함

            // 어떤 액티비티가 실행되고 있는지 판단해야 함

            if (scores.size == 0) {
                // 데이터 받기 실패. 통과
                return
            }

            var cn = scores[0].topActivity
            var strTitle = ":"
            var strMsg = ""
            var review_id = 0

            // cn이 Chat을 포함하고 있고, App.activeChatReplyPkId가 review_id와 같으면 새 알림을 띄우지 않는다
            // 액티비티가 비었으면 새로 띄운다

            // body에서 내용 획득

            try {
                // A code 12 body must be JSON with UserName, message and Reply_PK_ID. If the body
                // is not JSON, lacks a key, or is the default text set above, the exception path
                // returns and nothing is shown.
                var jsonObj = JSONObject(body)
                var strUserName = jsonObj.getString("UserName")

                strTitle = strUserName + " 고객님으로부터 문의 메시지 도착"
                strMsg = jsonObj.getString("message")
                review_id = jsonObj.getInt("Reply_PK_ID")
            } catch (e : Exception) {
                e.printStackTrace()
                return
            }

            // top activity를 먼저 체크하자
            val strCN = cn?.className!!
            val chatPendingIntent : PendingIntent
            // Class names containing "Chat" count as an open chat screen. When the open chat has
            // the same Reply_PK_ID, only the CHAT_FILTER broadcast is sent. A different thread
            // still gets a notification that carries REPLY_PK_ID.
            if (strCN.contains("Chat")) {
                // chat이 열려 있음...
                var receivedPkID = review_id

                if (App.activeChatReplyPkId == receivedPkID) {
                    // THIS CHAT ACTIVE
                    sendBroadcast(Intent(CHAT_FILTER))

                    return
                }

                // 노티피케이션 표시
                var intentChat = Intent(this, AcvCubeChat::class.java)
                intentChat.putExtra("REPLY_PK_ID", review_id)

                var c = TaskStackBuilder.create(this)
                c.addNextIntent(intentChat)

                chatPendingIntent = c.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                showNotification(chatPendingIntent, nId, strTitle, strMsg)
                return
            }
            else {
                // 무조건 열어야 함
                var intentChat = Intent(this, AcvCubeChat::class.java)
                intentChat.putExtra("REPLY_PK_ID", review_id)

                var c = TaskStackBuilder.create(this)
                c.addNextIntent(intentChat)

                chatPendingIntent = c.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            // Reached only by the else branch, because the chat-open branch returns after posting
            // its own notification.
            showNotification(chatPendingIntent, nId, strTitle, strMsg)
        }
        else {
            // Code 12 never reaches this branch, so chat messages do not trigger a count request
            // or a badge update.
            showNotification(pendingIntent, nId, title, body)

            try {
                val jsonObj = JSONObject()
                jsonObj.put("MainID", AppPreferences.getMainId(applicationContext))
                jsonObj.put("ClerkID", AppPreferences.getClerkId(applicationContext))
                jsonObj.put("DeviceID", App.macAddress)
                jsonObj.put("IsSub", App.subFlag)

                // The reply returns asynchronously through sendRequest's callback to
                // handleResponse, which matches it by this same path.
                sendRequest("/Public/apppushcount.php", jsonObj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On Android O and later, the notification is posted through App.notificationManager only when
     * App.notificationChannel and App.notificationManager are both non-null; otherwise nothing is
     * shown. The builder receives the literal channel ID passed at construction, and the local
     * NOTIFICATION_CHANNEL_ID serves only as the null check. Before O, the sound preference is
     * applied here.
     */
    private fun showNotification(pendingIntent: PendingIntent, nId: Int, title: String, body: String) {
        // oreo 이상은 notification 방식이 다르다

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // oreo용 사용법 추가
            val NOTIFICATION_CHANNEL_ID = App.notificationChannel
            DebugLog.logDebug("Tag", "oreo noti")

            if (NOTIFICATION_CHANNEL_ID != null) {
                if (App.notificationManager != null) {
                    val builder : Notification.Builder =  Notification.Builder(this, "부동산포스 프로").setSmallIcon(R.mipmap.ic_launcher, 0)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setAutoCancel(true)

                    builder.setContentIntent(pendingIntent)
                    App.notificationManager?.notify(nId, builder.build())
                }
            }
        }
        else {
            val builder : Notification.Builder  = Notification.Builder(this).setContentText(body)
                    .setContentTitle(title)
                    .setSmallIcon(R.mipmap.ic_launcher, 0)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)

            builder.setContentIntent(pendingIntent)
            // Replacing DEFAULT_ALL with DEFAULT_LIGHTS turns off the default vibration as well as
            // the sound, leaving only the lights.
            if (AppPreferences.getNotiSound(this) == false) {
                builder.setSound(null)
                builder.setDefaults(Notification.DEFAULT_LIGHTS)
            }

            notificationManager.notify(nId, builder.build())
        }
    }

    /**
     * Firebase calls this when the registration token changes.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)

        DebugLog.logDebug("Tag", "onNewToken " + s)

        val instanceID = FirebaseInstanceId.getInstance()
        // The stored token comes from instanceID.token, not from the s parameter.
        AppPreferences.setPushToken(this, instanceID.token)
    }

    /**
     * Returns -1 when the text is not JSON, has no ReturnValue key, or holds a value getInt cannot
     * convert. For example, {"ReturnValue":1} yields 1.
     */
    fun parseReturnValue(webResponse : String) : Int {
        // 응답 JSON의 ReturnValue를 파싱한다

        var nCheck = -1
        try
        {
            var jsonObj = JSONObject(webResponse)
            if (jsonObj.has("ReturnValue")) {
                nCheck = jsonObj.getInt("ReturnValue")
            }
        }
        catch (e : Exception) {
            // Malparse
            e.printStackTrace()
        }

        return nCheck
    }

    /**
     * Null data sends nothing. Otherwise the JSON text is encoded with PayloadEncoder and sent as
     * the string body to the base address plus api. Ion runs the request asynchronously, and the
     * callback decodes the reply.
     */
    protected fun sendRequest(api : String, data : JSONObject?) {
        if (data == null)
            return

        // encrypt
        val userData = PayloadEncoder.encode(data.toString())

        com.koushikdutta.ion.Ion.with(applicationContext)
                .load("https://server.example" + api)
                .setStringBody(userData)
                .asString()
                .setCallback { e, result ->
                    // 웹서비스 결과의 처리

                    if(e != null) {
                        e.printStackTrace()
                    }

                    // decrypt

                    var r = PayloadEncoder.decode(result)
                    // Passing api as the request type is what lets handleResponse pick the
                    // matching handler.
                    handleResponse(r, api)
                }
    }
}
