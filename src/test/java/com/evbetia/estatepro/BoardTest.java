/*
 * Robolectric tests for the office display board: the manager's template list, the tile editor,
 * the preview that plays templates as the board does, the customers who came in through QR codes,
 * and the board refresh over MQTT. setUp seeds an agency that has a board and saves the CEO phone
 * in AppPrefs, the same one the board's requests use. The helpers lay lists out so their holders
 * exist, fake the result round trip of screens opened for a result, bind the MQTT service and
 * deliver an FCM push. Rows returned by the stub are the ones it serves from, so tests edit them
 * in place and assert on them after the app has acted.
 */
package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.fragment.FragYoutube;
import com.evbetia.estatepro.push.OnPushListenerService;
import com.evbetia.estatepro.widget.SpinnerCustom;
import com.google.firebase.messaging.RemoteMessage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.eclipse.paho.android.service.MqttService;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.BackendServer;
import stub.Broker;

/** The office display board and the customers who came through its QR codes. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {
    /**
     * A new stub per test; setUp starts it and tearDown stops it.
     */
    private BackendServer server;
    /**
     * The live agency row, whose PK_ID is the MainID of every template, offer and lead inserted
     * below.
     */
    private JSONObject agency;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        Host.device();
        // Board Y, a serial and a vertical type are set on the live row, so later requests see an
        // agency with a board.
        agency = Session.agency(server).put("Board", "Y").put("Serial", "EP-0001").put("VerticalType", 1);
        // the start (AcvIntro) keeps the CEO phone for the board's requests
        AppPrefs.setPhone(RuntimeEnvironment.getApplication(), Host.PHONE);
    }

    @After
    public void tearDown() {
        // Stopped after every test, since each setUp starts a new one.
        server.stop();
    }

    /**
     * Gives the list a size so RecyclerView creates holders for its visible positions;
     * findViewHolderForAdapterPosition returns null before that.
     */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // A measure spec of 0 leaves the size unspecified; the fixed layout of 1000 x 2000 is what
        // makes the rows bind.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Runs the main looper until done holds (answers over MQTT come on other threads), at most 10 s. */
    private static void until(BooleanSupplier done) {
        // 400 rounds of 25 ms give the 10 s limit; each round idles the main looper, so callbacks
        // posted from the MQTT threads get to run.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Host.sleep(25);
        }
        // Fails the test if done still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** Home, then the drawer's board manager, with the MQTT client's service bound as the system would. */
    private Activity manager() throws Exception {
        // Logs in and opens home first, so the manager screen has a session to load with.
        Activity home = Session.home(server);
        // Robolectric does not bind services by itself, so the MQTT service is created here and
        // its binder is registered for the bindService call that the manager makes.
        MqttService mqtt = Robolectric.setupService(MqttService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(home, MqttService.class), mqtt.onBind(new Intent()));
        Host.click(home, R.id.btnManager);
        return Host.follow(home, server);
    }

    /** The screen from opened for a result, started as the system would, with its answers handled. */
    private <T extends Activity> T open(Activity from, Class<T> cls) {
        // Peeks without removing the intent, so back() can still pop the same request when the
        // opened screen returns its result.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so the screen gets the extras its opener put in.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Host.settle(server);
        return a;
    }

    /** to is closed; its result goes back to from, which handles it. */
    private void back(Activity from, Activity to) {
        // The result is delivered only once the opened screen has called finish.
        assertTrue(to.isFinishing());
        // Pops the pending request and hands to's result code and intent to from's
        // onActivityResult, as the system would when to closes.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        Host.settle(server);
    }

    private List<JSONObject> tiles(JSONObject template) {
        // A template's tiles are the tile rows whose TemplateID equals its PK_ID; optLong yields 0
        // for a missing field.
        return server.table("tiles").where(t -> t.optLong("TemplateID") == template.optLong("PK_ID"));
    }

    private JSONObject template(int sort, String color) throws Exception {
        // Defaults shared by the tests: 4 tiles, 10 s display, exposed, type 4. Tests change
        // Count, TemplateType, Dur or Expose with put on the returned row.
        return server.table("templates").insert(new JSONObject().put("MainID", agency.getLong("PK_ID")).put("Sort", sort)
                .put("Count", 4).put("ColorCode", color).put("Dur", 10).put("Anim", 0).put("TileAnim", 0).put("Expose", 1)
                .put("ExposeSec", "10").put("NaverQty", 0).put("TemplateType", 4));
    }

    /** A seller who came through a tile's QR code. */
    private JSONObject sellerLead() throws Exception {
        // IsSelling 1 puts the lead in the seller list; the buyer lead in qrSellerLeadStateAndChat
        // uses 0 instead.
        return server.table("qrleads").insert(new JSONObject().put("MainID", agency.getLong("PK_ID")).put("IsSelling", 1)
                .put("TileID", 3).put("ClientType", 1).put("ShowCell", 1).put("ClientCell", "01055556666").put("UserName", "이영희")
                .put("TradeClass", "매매").put("ArticleType", "아파트").put("Area", "84").put("Floor", "12").put("Price", "30000")
                .put("Deposit", "").put("Monthly", "").put("Content", "급매로 내놓고 싶습니다").put("CurrState", "").put("RegDate", "2026-12-01 10:00:00"));
    }

    /** FCM delivers the customer's answer to lead (code 12) while chat is on top. */
    private void pushChat(Activity chat, JSONObject lead) throws Exception {
        // The push service routes code 12 by the top task, so the chat screen is reported as on
        // top.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(chat, AcvCubeChat.class);
        OnPushListenerService push = Robolectric.setupService(OnPushListenerService.class);
        shadowOf(push.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        // The payload's Reply_PK_ID names the lead whose chat should reload.
        push.onMessageReceived(new RemoteMessage.Builder("estatepro@fcm")
                .addData("code", "12").addData("message", new JSONObject().put("UserName", "이영희").put("message", "네 좋습니다")
                        .put("Reply_PK_ID", lead.getLong("PK_ID")).toString()).build());
        Host.settle(server);
    }

    /** The board's templates show in order; one is moved up and another deleted, as the server keeps them. */
    @Test
    public void boardTemplatesOrderAndDelete() throws Exception {
        // Sort 1, 2 and 3 fix the order in which the list shows the templates.
        JSONObject first = template(1, "FF0000");
        JSONObject second = template(2, "0000FF");
        template(3, "00FF00");
        Activity manager = manager();
        assertEquals(AcvManagerMain.class, manager.getClass());
        // The serial set on the agency in setUp reached the app's preferences by the time the
        // manager opened.
        assertEquals("EP-0001", AppPrefs.getSerial(manager));
        RecyclerView list = laidOut(manager, R.id.listMain);
        assertEquals(3, list.getAdapter().getItemCount());

        // Position 1 is the second template; moving it up gives it a lower Sort than the first.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnUp).performClick();
        Host.settle(server);
        assertTrue(second.getInt("Sort") < first.getInt("Sort"));

        // Laid out again, since the reorder rebinds the rows and the old holders may be gone.
        list = laidOut(manager, R.id.listMain);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnDel).performClick();
        // Deleting asks for confirmation first; without the answer nothing is sent.
        Host.answer(android.R.id.button1);
        Host.settle(server);
        // One row is removed on the server and one row in the list, so both sides stay in step.
        assertEquals(2, server.table("templates").size());
        assertEquals(2, laidOut(manager, R.id.listMain).getAdapter().getItemCount());
    }

    /** A seller lead from a QR code shows in the list, its state is changed, and the agent chats with it (push code 12 refreshes the open chat); a buyer lead shows in the buyer tab. */
    @Test
    public void qrSellerLeadStateAndChat() throws Exception {
        JSONObject lead = sellerLead();
        // IsUser 1 marks the customer's message; it is the single row the chat shows when it
        // opens.
        server.table("qrreplies").insert(new JSONObject().put("Reply_PK_ID", lead.getLong("PK_ID")).put("IsUser", 1)
                .put("Content", "언제 통화 가능하세요?").put("RegDate", "2026-12-01 10:05:00"));
        // A buyer lead (IsSelling 0); the seller list must not count it.
        server.table("qrleads").insert(new JSONObject().put("MainID", agency.getLong("PK_ID")).put("IsSelling", 0).put("TileID", 3)
                .put("ClientType", 0).put("ShowCell", 1).put("ClientCell", "01077778888").put("Text1", "급매").put("Text2", "역삼동 상가주택")
                .put("Text5", "95000").put("CurrState", "").put("RegDate", "2026-12-02 09:00:00"));
        Activity home = Session.home(server);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnCubeList).getVisibility());
        Host.click(home, R.id.btnCubeList);
        Activity sellers = Host.follow(home, server);
        RecyclerView list = laidOut(sellers, R.id.list);
        // Only the seller lead is listed, though two leads are stored.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Host.texts(sellers).contains("아파트"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Host.follow(sellers, server);
        assertTrue(Host.texts(detail).contains("급매로 내놓고 싶습니다"));
        ((SpinnerCustom) detail.findViewById(R.id.spinnerState)).setSelection(1);
        Host.settle(server);
        assertEquals("진행중", lead.getString("CurrState"));

        Host.click(detail, R.id.btnChat);
        Activity chat = Host.follow(detail, server);
        assertEquals(1, laidOut(chat, R.id.list).getAdapter().getItemCount());
        // An empty message is refused with a toast before any request, so the reply count stays at
        // 1.
        Host.click(chat, R.id.btnSend);
        assertEquals("내용을 입력해 주세요", ShadowToast.getTextOfLatestToast());
        Host.type(chat, R.id.etChat, "내일 오후 2시에 전화드리겠습니다");
        Host.click(chat, R.id.btnSend);
        Host.settle(server);
        // The agent's reply is the second stored row, after the customer's first message.
        assertEquals("내일 오후 2시에 전화드리겠습니다", server.table("qrreplies").rows.get(1).getString("Content"));
        assertEquals(2, laidOut(chat, R.id.list).getAdapter().getItemCount());

        // the customer answers; FCM delivers code 12 while this chat is on top
        server.table("qrreplies").insert(new JSONObject().put("Reply_PK_ID", lead.getLong("PK_ID")).put("IsUser", 1)
                .put("Content", "네 좋습니다").put("RegDate", "2026-12-01 10:20:00"));
        // The customer's answer is already stored, so the chat can only show it by reloading on
        // the push.
        pushChat(chat, lead);
        assertEquals(3, laidOut(chat, R.id.list).getAdapter().getItemCount());

        // The buyer tab is reached from the seller list and shows only the buyer lead.
        Host.click(sellers, R.id.btnBuyerList);
        Activity buyers = Host.follow(sellers, server);
        assertEquals(1, laidOut(buyers, R.id.list).getAdapter().getItemCount());
        assertTrue(Host.texts(buyers).contains("역삼동 상가주택"));
    }

    /** A QR chat is closed and opened again; the customer's push (code 12) reloads the open chat only, not the closed one. */
    @Test
    public void closedQrChatTakesNoPush() throws Exception {
        JSONObject lead = sellerLead();
        Activity home = Session.home(server);
        Host.click(home, R.id.btnCubeList);
        Activity sellers = Host.follow(home, server);
        laidOut(sellers, R.id.list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Host.follow(sellers, server);
        Host.click(detail, R.id.btnChat);
        // The first chat is built by hand from the started intent, so the test can take it down to
        // destroy.
        ActivityController<AcvCubeChat> closed = Robolectric.buildActivity(AcvCubeChat.class, shadowOf(detail).getNextStartedActivity()).setup();
        Host.settle(server);
        closed.get().onBackPressed();
        closed.pause().stop().destroy();
        // A second chat on the same lead, opened after the first was destroyed.
        Host.click(detail, R.id.btnChat);
        Activity chat = Host.follow(detail, server);

        // Counts the reply loads made so far, so the push's own effect can be measured.
        long loads = server.calls.stream().filter("/qruser/QrReply.php"::equals).count();
        pushChat(chat, lead);
        // Exactly one more load: the open chat reloads, and a second load would come from the
        // destroyed one.
        assertEquals(loads + 1, server.calls.stream().filter("/qruser/QrReply.php"::equals).count());
    }

    /** A template is taken off the board; the manager asks the board over MQTT to refresh, the board confirms and tells what it shows, and the phone opens that. */
    @Test
    public void boardRefreshOverMqtt() throws Exception {
        // Two templates, so after the first is hidden the board still has the second to show.
        JSONObject first = template(1, "FF0000");
        JSONObject second = template(2, "0000FF");
        Activity manager = manager();
        until(() -> Broker.clients() >= 2); // the board stand-in and the app
        Host.settle(server);

        // Unchecking the show box on the first template sets its Expose to 0 on the server.
        laidOut(manager, R.id.listMain).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkShow).performClick();
        Host.settle(server);
        assertEquals(0, first.getInt("Expose"));
        // Accepting the dialog that follows the change sends the refresh request to the board.
        Host.answer(android.R.id.button1); // 새로고침
        until(() -> "새로고침 완료".equals(ShadowToast.getTextOfLatestToast()));
        // the board's answer comes after the toast, and its start is listed above the one that opened this screen
        until(() -> shadowOf(manager).peekNextStartedActivityForResult() != null && AcvPrev.class.getName()
                .equals(shadowOf(manager).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // Pops the screen the board's answer opened, the preview of what the board shows.
        Intent shown = shadowOf(manager).getNextStartedActivityForResult().intent;
        assertEquals(AcvPrev.class.getName(), shown.getComponent().getClassName());
        // IDX names the second template, the only one still exposed.
        assertEquals(second.getLong("PK_ID"), shown.getIntExtra("IDX", 0));
    }

    /** A tile gets text and then an image, another tile one of my offers, and the Naver template my Naver offer; the server keeps them. */
    @Test
    public void boardTilesTextImageAndOffers() throws Exception {
        // The first template is the 4-tile image and text type, which the tile editor opens on.
        JSONObject imageText = template(1, "FF0000"); // 4단 이미지+텍스트, 4 tiles a page
        // Type 5 with 3 tiles is the Naver template, whose edit button opens the Naver offer list
        // instead of the tile editor.
        template(2, "3E8D24").put("TemplateType", 5).put("Count", 3);
        long me = agency.getLong("PK_ID");
        server.table("offers").insert(new JSONObject().put("MainID", me).put("ArticleTypeB", "아파트").put("TradeClass", "매매")
                .put("Building", "역삼자이").put("SalePrice", 90000).put("DedicatedArea", 84).put("SalesFloor", "12"));
        // isNaver Y keeps this offer out of the plain offer list and puts it in the Naver one.
        JSONObject naverOffer = server.table("offers").insert(new JSONObject().put("MainID", me).put("isNaver", "Y")
                .put("ArticleTypeB", "오피스텔").put("TradeClass", "전세").put("Building", "역삼센트럴").put("DepositPrice", 25000));
        Activity manager = manager();
        // Edit opens the tile editor for a result; open checks that it is AcvTile.
        laidOut(manager, R.id.listMain).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEdit).performClick();
        AcvTile editor = open(manager, AcvTile.class);

        Host.click(editor, R.id.tile1);
        Host.type(editor, R.id.edit1, "급매");
        Host.type(editor, R.id.edit2, "역삼동 상가주택");
        // Done saves all 4 tiles of the template, not only the one that was edited.
        Host.click(editor, R.id.btnDone);
        Host.settle(server);
        assertEquals(4, tiles(imageText).size());
        assertEquals("역삼동 상가주택", tiles(imageText).get(0).getString("Text2"));
        // Tiles left blank are stored with an IsEmpty field.
        assertTrue(tiles(imageText).get(1).has("IsEmpty"));

        Host.click(editor, R.id.tile1);
        Host.click(editor, R.id.btnPic);
        // A small real JPEG, because the editor uploads the file that the picker result names.
        File picked = File.createTempFile("tile", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's answer carries the file through the PATH extra.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("PATH", picked.getPath()));
        Host.settle(server);
        String url = tiles(imageText).get(0).getJSONArray("ImageUrl").getJSONObject(0).getString("Url");
        // The upload is stored under the phone's tile folder with the file name at the end of the
        // tile's image Url.
        assertTrue(new File(server.store.uploadDir, Host.PHONE + "/tile/" + url.substring(url.lastIndexOf('/') + 1)).isFile());

        Host.click(editor, R.id.tile2);
        Host.click(editor, R.id.btnLoad);
        Activity mine = open(editor, AcvManagerMineList.class);
        RecyclerView offers = laidOut(mine, R.id.listMine);
        // The Naver offer is left out, so one offer shows.
        assertEquals(1, offers.getAdapter().getItemCount()); // not the Naver one
        offers.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chosen offer returns to the editor, which fills tile 2 with the offer's trade class
        // and article type and clears IsEmpty.
        back(editor, mine);
        assertEquals("매매", tiles(imageText).get(1).getString("Text1"));
        assertEquals("아파트", tiles(imageText).get(1).getString("Text2"));
        assertFalse(tiles(imageText).get(1).has("IsEmpty"));
        Host.click(manager, R.id.btnPreview);   // the board shows the offer, not the empty tile's text
        assertTrue(Host.texts(open(manager, AcvPrev.class)).contains("아파트"));

        // Position 1 is the Naver template; its edit opens the Naver offer list.
        laidOut(manager, R.id.listMain).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnEdit).performClick();
        Activity naver = open(manager, AcvManagerMineListNaver.class);
        RecyclerView listed = laidOut(naver, R.id.listMine);
        assertEquals(1, listed.getAdapter().getItemCount());
        listed.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Apply marks the chosen offer for display with AD_Expose Y and closes the list.
        Host.click(naver, R.id.btnApply);
        Host.settle(server);
        assertEquals("Y", naverOffer.getString("AD_Expose"));
        assertTrue(naver.isFinishing());
    }

    /** A saved tile's edit popup, open while the editor is turned, still edits the tile on Done. */
    @Test
    public void tileEditAfterTurn() throws Exception {
        JSONObject t = template(1, "FF0000");
        // Four saved tiles, so the editor opens on stored rows rather than blanks.
        for (int i = 1; i <= 4; i++) server.table("tiles").insert(new JSONObject().put("TemplateID", t.getLong("PK_ID")).put("Idx", i).put("Text1", "급매"));
        Activity manager = manager();
        laidOut(manager, R.id.listMain).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEdit).performClick();
        // Rebuilt with a controller from the opened intent, so the test can recreate it as a turn
        // would.
        ActivityController<AcvTile> c = Robolectric.buildActivity(AcvTile.class, open(manager, AcvTile.class).getIntent()).setup();
        Host.settle(server);
        Host.click(c.get(), R.id.tile1);
        // Recreated while the tile's edit popup is open.
        c.recreate();
        Host.settle(server);
        // Typed into the popup as it stands after the turn; Done must still edit tile 1 of this
        // editor.
        Host.type(c.get(), R.id.edit2, "역삼동 상가주택");
        Host.click(c.get(), R.id.btnDone);
        // The edit2 text lands in the first grid item's dealType.
        assertEquals("역삼동 상가주택", c.get().getManagerMainData().getGridItems().get(0).dealType);
    }

    /** The board, turned while it shows a template, shows its tiles again. */
    @Test
    public void boardTilesAfterTurn() throws Exception {
        JSONObject t = template(1, "FF0000");
        for (int i = 1; i <= 4; i++) server.table("tiles").insert(new JSONObject().put("TemplateID", t.getLong("PK_ID")).put("Idx", i)
                .put("Text1", "급매").put("Text2", "역삼동 상가주택 " + i));
        Activity manager = manager();
        Host.click(manager, R.id.btnPreview);
        // Built with a controller so it can be recreated as a turn would.
        ActivityController<AcvPrev> c = Robolectric.buildActivity(AcvPrev.class, open(manager, AcvPrev.class).getIntent()).setup();
        Host.settle(server);
        c.recreate();
        Host.settle(server);
        // Tile 4 showing again means the whole page of tiles was laid out after the recreate; the
        // message lists the texts on failure.
        assertTrue(Host.texts(c.get()).toString(), Host.texts(c.get()).contains("역삼동 상가주택 4"));
    }

    /** The Naver offers list brings its next page when scrolled near its end, each offer once. */
    @Test
    public void naverOffersNextPage() throws Exception {
        template(1, "3E8D24").put("TemplateType", 5).put("Count", 3);
        // Twelve Naver offers: ten fill the first page and two come with the next.
        for (int i = 1; i <= 12; i++) server.table("offers").insert(new JSONObject().put("MainID", agency.getLong("PK_ID")).put("isNaver", "Y")
                .put("ArticleTypeB", "오피스텔").put("TradeClass", "전세").put("Building", "역삼센트럴 " + i).put("DepositPrice", 25000));
        Activity manager = manager();
        laidOut(manager, R.id.listMain).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEdit).performClick();
        Activity naver = open(manager, AcvManagerMineListNaver.class);
        RecyclerView listed = naver.findViewById(R.id.listMine);
        // Exact specs give the list a fixed height, so only part of it is visible and scrolling
        // can reach its end.
        listed.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        listed.layout(0, 0, 1000, 1500);
        assertEquals(10, listed.getAdapter().getItemCount());
        // Scrolls far past the end, which asks for the next page.
        listed.scrollBy(0, 100000);
        Host.settle(server);
        // Twelve and not more, so no offer of the first page came back twice.
        assertEquals(12, listed.getAdapter().getItemCount());
    }

    /** The preview shows the exposed templates as the board does: tiles with QR codes that name the tile, then the video template. */
    @Test
    public void boardPreviewTilesQrAndVideo() throws Exception {
        JSONObject shown = template(1, "FF0000");
        // Not exposed, so the preview skips it and goes from the first template to the video.
        template(2, "0000FF").put("Expose", 0);
        // Type 6 is the video template, played in FragYoutube.
        JSONObject video = template(3, "244765").put("Count", 2).put("TemplateType", 6).put("Dur", 30);
        JSONObject tile = server.table("tiles").insert(new JSONObject().put("TemplateID", shown.getLong("PK_ID")).put("Idx", 1)
                .put("Text1", "급매").put("Text2", "역삼동 상가주택").put("Text5", "95000"));
        // The remaining three tiles are empty, as the editor saves blank tiles.
        for (int i = 2; i <= 4; i++) server.table("tiles").insert(new JSONObject().put("TemplateID", shown.getLong("PK_ID")).put("Idx", i).put("IsEmpty", 1));
        server.table("tiles").insert(new JSONObject().put("TemplateID", video.getLong("PK_ID")).put("Idx", 1).put("MovieUrl", "https://youtu.be/a1B2c3D4e5F?t=90"));
        Activity manager = manager();
        Host.click(manager, R.id.btnPreview);
        AcvPrev preview = open(manager, AcvPrev.class);
        assertTrue(Host.texts(preview).contains("역삼동 상가주택"));
        List<String> qr = new ArrayList<>();
        collectQr(preview.getWindow().getDecorView(), qr);
        // The tile's QR code carries its PK_ID as the TileID parameter.
        assertTrue(qr.toString(), qr.contains("http://qrcode.example/html/app/scanqrcode.php?TileID=" + tile.getLong("PK_ID")));
        // Besides the tile's own code, the preview shows a code that opens an SMS to the agency
        // phone with a prefilled message.
        assertTrue(qr.toString(), qr.contains("SMSTO:" + Host.PHONE + ":매도 문의드려요\n주소 또는 아파트명: \n평형: \n매물 있으니 연락 주세요"));

        Host.later(10_000); // the template's 10 s, then the next exposed one
        // A video fragment right after the first template shows the hidden second one was skipped.
        assertTrue(preview.getSupportFragmentManager().findFragmentById(R.id.loFrag) instanceof FragYoutube);
    }

    /** A Naver template right after a template with the same tile count shows its offer, padded, when its turn comes. */
    @Test
    public void boardNaverAfterSameCountTemplate() throws Exception {
        // Both templates have 3 tiles, so the Naver template's turn comes with no change in tile
        // count.
        JSONObject first = template(1, "FF0000").put("Count", 3).put("TemplateType", 3);
        template(2, "3E8D24").put("Count", 3).put("TemplateType", 5);
        for (int i = 1; i <= 3; i++) server.table("tiles").insert(new JSONObject().put("TemplateID", first.getLong("PK_ID")).put("Idx", i)
                .put("Text1", "급매").put("Text2", "역삼동 상가주택 " + i).put("Text5", "95000"));
        // AD_Expose Y makes this offer the one the Naver template shows.
        server.table("offers").insert(new JSONObject().put("MainID", agency.getLong("PK_ID")).put("isNaver", "Y").put("AD_Expose", "Y")
                .put("ArticleTypeB", "오피스텔").put("TradeClass", "전세").put("Building", "역삼센트럴").put("DepositPrice", 25000));
        Activity manager = manager();
        Host.click(manager, R.id.btnPreview);
        AcvPrev preview = open(manager, AcvPrev.class);
        // The first template's tiles show first.
        assertTrue(Host.texts(preview).contains("역삼동 상가주택 2"));

        Host.later(10_000); // the first template's 10 s, then the Naver one
        // One more second lets the switch to the Naver template finish.
        Host.later(1_000);
        assertTrue(Host.texts(preview).toString(), Host.texts(preview).contains("역삼센트럴"));
        // The previous template's tile text is gone, so the Naver page replaced the tiles rather
        // than keeping them.
        assertFalse(Host.texts(preview).toString(), Host.texts(preview).contains("역삼동 상가주택 2"));
    }

    /** What the QR codes shown under v say. */
    private static void collectQr(View v, List<String> out) throws Exception {
        // Only the QR image views that hold a bitmap are read; others are skipped.
        if (v.getId() == R.id.imgQr && ((ImageView) v).getDrawable() instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
            // The pixels are copied into one int array, row by row, as RGBLuminanceSource expects.
            int[] px = new int[b.getWidth() * b.getHeight()];
            b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            // PURE_BARCODE tells the reader the image is the code alone, with no border to search
            // for it in.
            out.add(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        }
        // Walks every child depth-first, so codes in any nested layout are found.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectQr(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
