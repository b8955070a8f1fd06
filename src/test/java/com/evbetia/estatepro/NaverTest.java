/*
 * Robolectric tests that drive the app's Naver listing screens against a stub backend: the list
 * and its filters, joining the partner portal, coupon and point history, listing forms,
 * verification requests, reports and the map screens. Each test seeds rows straight into the
 * stub's tables, opens screens through the home screen and Host, and then asserts either on what
 * the screens show or on the rows the app wrote back. The JSONObjects a test inserts are read
 * again after the app acts, because the stub keeps and updates those same objects. Static helpers
 * such as naverList, newListing and saveListing are also called from HomeTest.
 */
package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.component.ComponentFileAttach;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraUpdate;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

import stub.BackendServer;

/** Naver listings, verification, coupons and points, reports. */
@RunWith(RobolectricTestRunner.class)
public class NaverTest {
    /**
     * A fresh stub backend for each test, so tables and recorded calls never carry over from one
     * test to the next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server starts first because the device setup and the signed-in agency session are
        // both built against it.
        server = BackendServer.start();
        Host.device();
        Session.agency(server);
    }

    @After
    public void tearDown() {
        // Stops the stub after every test, whether it passed or failed, so the next test can start
        // its own.
        server.stop();
    }

    /** Opens the Naver list from the home screen (the button of the home screen's Naver entry). */
    private Activity naverList() {
        // Shorthand for tests that use this test's own server.
        return naverList(server);
    }

    static Activity naverList(BackendServer server) {
        // Goes through the home screen rather than starting the list directly, so the app decides
        // which screen opens. An agency without a PotalID lands on the terms screen (see
        // joinThePartnerPortal), while a member lands on AcvNaverList.
        Activity home = Session.home(server);
        ((com.evbetia.estatepro.widget.ButtonMain) home.findViewById(R.id.btnNaver)).body.performClick();
        return Host.follow(home, server);
    }

    /** Picks the first legal dong of the address lists into the Naver form. */
    private static void pickAddress(BackendServer server, AcvNaverReg reg) {
        // Tapping the address field's inner edit view opens the picker fragment in R.id.loFrag,
        // and its first level loads from the server.
        reg.findViewById(R.id.etAddrNaver1).findViewById(R.id.edit).performClick();
        Host.settle(server);
        View picker = reg.getSupportFragmentManager().findFragmentById(R.id.loFrag).getView();
        // Three levels, each choosing row 0 and then settling so the next level's rows load into
        // the same list view; after the third pick the form holds a legal dong.
        for (int level = 0; level < 3; level++) {
            RecyclerView rv = picker.findViewById(R.id.list);
            // RecyclerView creates view holders only during layout, and nothing lays views out in
            // these tests on its own. Without this measure and layout pass,
            // findViewHolderForAdapterPosition(0) would return null.
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 4000);
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text).performClick();
            Host.settle(server);
        }
    }

    /** The new listing's form from the list, with its type chosen. */
    static AcvNaverReg newListing(BackendServer server, Activity list, String type) {
        // The cast relies on btnNew opening AcvNaverReg as the last screen Host.follow reaches.
        Host.click(list, R.id.btnNew);
        AcvNaverReg reg = (AcvNaverReg) Host.follow(list, server);
        // The article type is chosen through Host.choose and followed by a settle, because
        // choosing a type may make the form load type-specific fields from the server.
        Host.choose(reg.spinnerArticleType, type);
        Host.settle(server);
        return reg;
    }

    /** The new listing's form from the list, filled as an apartment at the first legal dong, at lot, sold for 85,000, with a land name. */
    static AcvNaverReg apartmentForm(BackendServer server, Activity list, String lot) {
        // Fills only what the app's save checks demand for an apartment (createListing shows those
        // checks one at a time): the ad text, the address, a sale price in units of 10,000 won,
        // the lot and a land name.
        AcvNaverReg reg = newListing(server, list, "아파트");
        Host.type(reg, R.id.etNaverAd, "역세권 남향 아파트");
        pickAddress(server, reg);
        ((TextView) reg.findViewById(R.id.etPriceSell).findViewById(R.id.edit)).setText("85000");
        Host.type(reg, R.id.etLotNum, lot);
        ((ComponentSpinner) reg.findViewById(R.id.spinnerLandName)).setSelection("토지+건물");
        return reg;
    }

    /** A listing made through the form from the list, at the first legal dong, at lot, sold for 85,000, with a land name. */
    static JSONObject saveListing(BackendServer server, Activity list, String lot) {
        // The save must succeed: the assertions below require the saved-toast and a finishing
        // form, so a failed validation stops the calling test here.
        AcvNaverReg reg = apartmentForm(server, list, lot);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        assertEquals("저장됐습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.isFinishing());
        java.util.List<JSONObject> rows = server.table("offers").rows;
        // The last row of offers is the one this save added, because the stub appends rows.
        // Callers keep this object to watch later edits made by the app.
        return rows.get(rows.size() - 1);
    }

    /** The agency as a member of the partner portal, with coupons and points. */
    private JSONObject member(int coupons, int points) throws Exception {
        // Row 1 is the signed-in agency. Setting PotalID makes the Naver entry open the list
        // instead of the terms, and the list reads the coupon and point counts from this row.
        return server.table("agencies").get(1).put("PotalID", "hanbit01").put("NaverCoupon", coupons).put("NaverPoint", points);
    }

    private JSONObject listing(String building, String trade, int status) throws Exception {
        // Every listing belongs to agency 1 and is flagged isNaver, so it appears in that agency's
        // Naver list. The status code is set as given and is never interpreted here.
        return server.table("offers").insert(new JSONObject().put("MainID", 1).put("isNaver", "Y").put("ArticleType", "Apart")
                .put("ArticleTypeB", "아파트").put("TradeClass", trade).put("SalePrice", "85000").put("DepositPrice", "0")
                .put("MonthRentPrice", "0").put("Building", building).put("Location", "역삼동 " + building).put("UCode", "1168010100")
                .put("MovingPossibleDay", "즉시").put("NStatusCode", status).put("NSendDate", "2026-12-01"));
    }

    /** A listing not yet sent for verification. */
    private JSONObject draft(String building) throws Exception {
        // Built from listing() and then stripped of its status and send date, so it looks never
        // sent. The address fields are added because the detail screen edits and saves this row.
        JSONObject o = listing(building, "매매", 0);
        o.remove("NStatusCode");
        o.remove("NSendDate");
        return o.put("Title", "역세권 남향 " + building).put("SiDo", "서울특별시").put("GuGun", "강남구").put("SiDoCode", "11")
                .put("GuGunCode", "11680").put("BdongCode", "1168010100").put("UCode3", "011680101000");
    }

    private static int items(Activity a) {
        // Counts 0 when the list has no adapter yet, as before the first reply arrives.
        RecyclerView rv = a.findViewById(R.id.list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list shows the coupons and points left; its estate and deal types and status tabs filter, it asks in the order chosen, and the report list. */
    @Test
    public void listCountsTabsAndReports() throws Exception {
        // Three coupons and 5,000 points, which the list shows as "3장" and "5,000원".
        member(3, 5000);
        JSONObject shown = listing("래미안", "매매", 5);
        listing("자이", "전세", 0);
        server.table("naver_reports").insert(new JSONObject().put("MainID", 1).put("ArticleAll_PK_ID", shown.getLong("PK_ID"))
                .put("CleanUID", "C-1001").put("ReasonCode", "가격 허위"));
        Activity list = naverList();
        assertEquals(AcvNaverList.class, list.getClass());
        assertEquals("3장", text(list, R.id.textRemainCount));
        assertEquals("5,000원", text(list, R.id.textRemainPoint2));
        // Both listings are apartments, so choosing 오피스텔 empties the list and choosing 아파트
        // restores both rows; 전세 keeps only 자이.
        assertEquals(2, items(list));
        Host.choose(list.findViewById(R.id.spinnerArticleType), "오피스텔");
        Host.settle(server);
        assertEquals(0, items(list));
        Host.choose(list.findViewById(R.id.spinnerArticleType), "아파트");
        Host.settle(server);
        assertEquals(2, items(list));
        Host.choose(list.findViewById(R.id.spinnerDealType), "전세");
        Host.settle(server);
        assertEquals(1, items(list));
        assertTrue(Host.texts(list).contains("자이"));
        Host.choose(list.findViewById(R.id.spinnerDealType), "전체");
        Host.settle(server);
        assertEquals(2, items(list));
        Host.choose(list.findViewById(R.id.spinnerOrderType), "오래된 등록순");
        // The order code is read from the list's request object before the settle, since choosing
        // a row of the order spinner updates the request at once.
        assertEquals("1", ((AcvNaverList) list).listRequest.orderType);   // the order code the list asks with
        Host.settle(server);

        // The status tabs filter on NStatusCode. Category 2 keeps only the listing inserted with
        // status 5 (래미안), and category 4 matches neither listing, so the no-result text shows.
        Host.click(list, R.id.btnCategory2);
        Host.settle(server);
        assertEquals(1, items(list));
        assertTrue(Host.texts(list).contains("래미안"));

        Host.click(list, R.id.btnCategory4);
        Host.settle(server);
        assertEquals(0, items(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.textNoResult).getVisibility());

        ((AcvNaverList) list).onReport();
        Host.settle(server);
        assertEquals(1, items(list));
    }

    /** Join the partner portal: terms, then the phone check and the portal account. */
    @Test
    public void joinThePartnerPortal() throws Exception {
        // No member() call, so the agency has no PotalID and the Naver entry opens the terms
        // screen.
        Activity terms = naverList();
        assertEquals(AcvNaverTerms.class, terms.getClass());
        Host.click(terms, R.id.btnAgree);
        Activity join = Host.follow(terms, server);
        assertTrue(Host.texts(join).contains("한빛공인중개사사무소"));
        Host.type(join, R.id.etPhoneNo, Host.PHONE);
        Host.click(join, R.id.btnCert);
        Host.settle(server);
        // The stub records each sent SMS in its sms table. The verification code is recovered by
        // keeping only the digits of the message sent to the device's number.
        String code = server.table("sms").first("To", Host.PHONE).getString("Text").replaceAll("[^0-9]", "");
        Host.type(join, R.id.etCert, code);
        Host.click(join, R.id.btnCertUpdate);
        Host.type(join, R.id.etID, "hanbit01");
        Host.type(join, R.id.etEmail, "ceo@hanbit.example");
        Host.type(join, R.id.etPw, "portal#1");
        // The two passwords differ on purpose. The join must be refused with the mismatch toast,
        // and the assertion below proves that no PotalID reached the server.
        Host.type(join, R.id.etPwConfirm, "portal#2");
        Host.click(join, R.id.btnJoin);
        Host.settle(server);
        assertEquals("", server.table("agencies").get(1).optString("PotalID"));
        assertEquals("비밀번호가 일치하지 않습니다", ShadowToast.getTextOfLatestToast());

        // With a matching confirmation the same form joins: the agency row gets the portal ID and
        // the screen finishes.
        Host.type(join, R.id.etPwConfirm, "portal#1");
        Host.click(join, R.id.btnJoin);
        Host.settle(server);
        assertEquals("hanbit01", server.table("agencies").get(1).optString("PotalID"));
        assertTrue(join.isFinishing());
    }

    /** The coupon history shows the paid records, then the used ones. */
    @Test
    public void couponAndPointHistory() throws Exception {
        member(2, 0);
        // A Kind "C" record is a paid one; its PLUSMSG of 33000 shows on the default tab as
        // "33,000원".
        server.table("naver_points").insert(new JSONObject().put("MainID", 1).put("NaverStateSW", 1).put("Kind", "C")
                .put("PLUSMSG", "33000").put("MINUSMSG", "쿠폰 3장 구매").put("VerificationTypeStr", "쿠폰").put("VerificationType", "S")
                .put("PointGubun", "").put("Count", 3).put("NGpoint", 0).put("NGEpoint", 0));
        JSONObject used = listing("래미안", "매매", 5);
        // A Kind "U" record tied to a listing; it appears only on the used tab, where its MINUSMSG
        // text is shown.
        server.table("naver_points").insert(new JSONObject().put("MainID", 1).put("NaverStateSW", 2).put("Kind", "U")
                .put("ArticleAll_PK_ID", used.getLong("PK_ID")).put("PLUSMSG", "0").put("MINUSMSG", "검증 사용")
                .put("VerificationTypeStr", "모바일").put("VerificationType", "M").put("PointGubun", "쿠폰").put("Count", 1)
                .put("NGpoint", 0).put("NGEpoint", 0));
        Activity list = naverList();
        Host.click(list, R.id.btnCoupon);
        Activity history = Host.follow(list, server);
        assertEquals(AcvCouponHistory.class, history.getClass());
        assertEquals(1, items(history));
        assertTrue(Host.texts(history).contains("33,000원"));
        Host.click(history, R.id.btnCouponUsed);
        Host.settle(server);
        assertEquals(1, items(history));
        assertTrue(Host.texts(history).contains("검증 사용"));
    }

    /** Picks the date in the picker that a tap on the field id of the dates dialog opens. */
    private static void pickDay(Dialog dates, int id, int year, int month, int day) {
        // Tapping the field opens a DatePickerDialog, which becomes the latest dialog. That is why
        // Host.dialog() returns the picker here and not the dates dialog.
        dates.findViewById(id).performClick();
        ((DatePickerDialog) Host.dialog()).updateDate(year, month, day);
        // The positive button commits the picked date into the field that opened the picker.
        Host.answer(android.R.id.button1);
    }

    /** The dates dialog with its dates picked, then the screen turned: the rebuilt dialog searches by them. */
    private void searchDatesAfterTurn(ActivityController<? extends Activity> c, int button) {
        Host.click(c.get(), button);
        Dialog dates = Host.dialog();
        // DatePickerDialog months start at 0, so month 10 is shown as the eleventh month (the
        // "-11-15" checked below) and month 11 as the twelfth.
        pickDay(dates, R.id.etStart, 2026, 10, 15);
        pickDay(dates, R.id.etEnd, 2026, 11, 31);
        // Rebuilds the activity as a configuration change would. The dates dialog must come back
        // showing the start date picked before the rebuild.
        c.recreate();
        Host.settle(server);
        assertEquals("2026-11-15", ((TextView) Host.dialog().findViewById(R.id.etStart)).getText().toString());
        // Confirming the rebuilt dialog runs the date search; the settle waits for its reply.
        Host.answer(android.R.id.button1);
        Host.settle(server);
    }

    /** The send-date dialog, open while the list is turned, still searches by the dates picked. */
    @Test
    public void sendDateSearchAfterTurn() throws Exception {
        member(1, 0);
        listing("래미안", "매매", 5);
        // put changes the stored row, giving 자이 an earlier send date than 래미안, so the date search
        // keeps only 래미안.
        listing("자이", "전세", 5).put("NSendDate", "2026-11-01");
        // A controller built from the list's own intent, so the test can recreate the screen; it
        // lists both rows before the search.
        ActivityController<AcvNaverList> c = Robolectric.buildActivity(AcvNaverList.class, naverList().getIntent()).setup();
        Host.settle(server);
        assertEquals(2, items(c.get()));
        searchDatesAfterTurn(c, R.id.btnSendDate);
        assertEquals(1, items(c.get()));
        assertTrue(Host.texts(c.get()).contains("래미안"));
    }

    /** The coupon history's date dialog, open while the screen is turned, still searches by the dates picked. */
    @Test
    public void couponHistoryDatesAfterTurn() throws Exception {
        member(2, 0);
        for (String day : new String[]{"2026-11-01", "2026-12-01"}) {
            // Two paid records on different days, so the date range keeps exactly one of them.
            server.table("naver_points").insert(new JSONObject().put("MainID", 1).put("NaverStateSW", 1).put("Kind", "C")
                    .put("PLUSMSG", "33000").put("MINUSMSG", "쿠폰 3장 구매").put("VerificationTypeStr", "쿠폰").put("VerificationType", "S")
                    .put("PointGubun", "").put("Count", 3).put("NGpoint", 0).put("NGEpoint", 0).put("RegDate", day + " 10:00:00"));
        }
        Activity list = naverList();
        Host.click(list, R.id.btnCoupon);
        // Built through a controller from the intent of the history screen that the list opened,
        // so the screen can be turned.
        ActivityController<AcvCouponHistory> c = Robolectric.buildActivity(AcvCouponHistory.class, Host.follow(list, server).getIntent()).setup();
        Host.settle(server);
        assertEquals(2, items(c.get()));
        searchDatesAfterTurn(c, R.id.btnSearchDate);
        assertEquals(1, items(c.get()));
    }

    /** Buying coupons opens the shop's page, which stays unpaid: nothing changes. */
    @Test
    public void couponPurchaseStaysUnpaid() throws Exception {
        member(2, 1000);
        Activity list = naverList();
        Host.click(list, R.id.btnCoupon);
        Activity history = Host.follow(list, server);
        Host.click(history, R.id.btnCoupon);
        Activity shop = Host.follow(history, server);
        assertEquals(AcvKCP.class, shop.getClass());
        // The shop page URL carries the agency's login ID as a query parameter.
        String url = shadowOf((WebView) shop.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://shop.example/manage/goods_CouponApp2.php?LoginID="));
        // Robolectric's WebView loads nothing, so the page is fetched directly from the stub over
        // HTTPS to check what it would show.
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        String page = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("미결제"));
        // The coupon count set by member(2, 1000) is unchanged, so an unpaid purchase credits
        // nothing.
        assertEquals(2, server.table("agencies").get(1).optInt("NaverCoupon"));
    }

    /** Opens the listing at position of the list. */
    private static Activity open(Activity list, int position, BackendServer server) {
        RecyclerView rv = list.findViewById(R.id.list);
        rv.measure(0, 0);
        // The layout height of 4000 leaves room for the row at position to be laid out and given a
        // view holder.
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Host.follow(list, server);
    }

    /** An exposed listing is shown on a partner portal, then its exposure is ended. */
    @Test
    public void showOnPartnerPortalThenEndExposure() throws Exception {
        member(1, 0);
        JSONObject o = listing("래미안", "매매", 5);
        Activity detail = open(naverList(), 0, server);
        assertEquals(AcvNaverDetail.class, detail.getClass());
        // The ptN1 toggle asks for confirmation. Answering with the positive button sets pN1 on
        // the stored row.
        Host.click(detail, R.id.ptN1);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals(1, o.getInt("pN1"));
        // Ending the exposure, once confirmed, moves the listing's NStatusCode from 5 to 6.
        Host.click(detail, R.id.btnNaverConfirmEnd);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals(6, o.getInt("NStatusCode"));
    }

    /** The detail screen, turned, still shows its listing and its price. */
    @Test
    public void detailAfterTurn() throws Exception {
        member(1, 0);
        draft("힐스테이트");
        // The detail screen is opened once through the list to get its intent, then rebuilt
        // through a controller that can recreate it.
        ActivityController<AcvNaverDetail> c = Robolectric.buildActivity(AcvNaverDetail.class, open(naverList(), 0, server).getIntent()).setup();
        Host.settle(server);
        c.recreate();
        Host.settle(server);
        assertEquals("역세권 남향 힐스테이트", text(c.get(), R.id.etNaverAd));
        // The draft's SalePrice of 85000 is displayed with a thousands separator; the full text
        // list goes into the failure message to show what appeared instead.
        assertTrue(Host.texts(c.get()).toString(), Host.texts(c.get()).contains("85,000"));
    }

    /** The verification request open on the detail screen, turned, still shows the request. */
    @Test
    public void verificationRequestAfterTurn() throws Exception {
        member(1, 0);
        JSONObject o = listing("래미안", "매매", 0);
        // A request row of type "D" for the listing, so the verification request view has an owner
        // name to show.
        server.table("naver_requests").insert(new JSONObject().put("ArticleAll_PK_ID", o.getLong("PK_ID")).put("VerificationType", "D")
                .put("OName", "김소유").put("SName", "이의뢰"));
        ActivityController<AcvNaverDetail> c = Robolectric.buildActivity(AcvNaverDetail.class, open(naverList(), 0, server).getIntent()).setup();
        Host.settle(server);
        // The request view opens only after its data arrives, hence the settle before the name is
        // checked.
        Host.click(c.get(), R.id.btnConfirmDetail);
        Host.settle(server);
        assertTrue(Host.texts(c.get()).contains("김소유"));
        c.recreate();
        Host.settle(server);
        // After the recreate, the same owner name must be visible again, showing that the request
        // view was rebuilt with its data.
        assertTrue(Host.texts(c.get()).toString(), Host.texts(c.get()).contains("김소유"));
    }

    /** A verification on its way is cancelled. */
    @Test
    public void cancelVerification() throws Exception {
        member(1, 0);
        JSONObject o = listing("자이", "전세", 0);
        Activity detail = open(naverList(), 0, server);
        // A listing with status 0 offers a cancel. Once confirmed, the status becomes 2 and the
        // detail screen closes.
        Host.click(detail, R.id.btnNaverConfirmCancel);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals(2, o.getInt("NStatusCode"));
        assertTrue(detail.isFinishing());
    }

    /** A listing not sent yet is deleted. */
    @Test
    public void deleteListing() throws Exception {
        member(1, 0);
        JSONObject o = draft("힐스테이트");
        Activity detail = open(naverList(), 0, server);
        // A draft has no status, so the detail screen offers deletion. Once confirmed, the stub's
        // get returns null for that PK_ID.
        Host.click(detail, R.id.btnDel);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals(null, server.table("offers").get(o.getLong("PK_ID")));
        assertTrue(detail.isFinishing());
    }

    /**
     * A new listing: its type (an officetel, whose form offers the fourth partner portal), its legal
     * address from the address lists, its lot, land name, feature text, price, parking and loan.
     */
    @Test
    public void createListing() throws Exception {
        member(1, 0);
        Activity list = naverList();
        AcvNaverReg reg = newListing(server, list, "오피스텔");
        // Choosing the officetel type shows the fourth partner portal toggle, which is saved as
        // pN4 = 1.
        assertEquals(View.VISIBLE, reg.ptN4.getVisibility());
        Host.type(reg, R.id.etNaverAd, "역세권 남향 오피스텔");
        // The save checks run one at a time: first the address is required, then a sale price,
        // each refusing the save with a toast.
        Host.click(reg, R.id.btnSave);
        assertEquals("법정동까지 주소를 입력해 주세요", ShadowToast.getTextOfLatestToast());

        pickAddress(server, reg);
        Host.click(reg, R.id.btnSave);
        assertEquals("매매가를 만원 단위로 입력해 주세요", ShadowToast.getTextOfLatestToast());
        ((TextView) reg.findViewById(R.id.etPriceSell).findViewById(R.id.edit)).setText("85000");
        // The dedicated area is set on the form's fragment field. The list later shows 84 ㎡ as 25
        // pyeong, since 84 / 3.3058 ≈ 25.4.
        reg.naverFragment.etDedicatedArea.edit.setText("84");
        Host.type(reg, R.id.etLotNum, "737");
        ((ComponentSpinner) reg.findViewById(R.id.spinnerLandName)).setSelection("토지+건물");
        // Parking 가능 is stored as "1" and the 융자금없음 loan row as "0", as the assertions below
        // check.
        Host.choose(reg.findViewById(R.id.spinnerParkingAvail), "가능");
        Host.choose(reg.findViewById(R.id.etLoanCode), "융자금없음");
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        assertEquals("저장됐습니다.", ShadowToast.getTextOfLatestToast());
        JSONObject saved = server.table("offers").first("isNaver", "Y");
        assertEquals("1", saved.getString("ParkingYN"));
        assertEquals("0", saved.getString("loanCode"));
        assertTrue(saved.getString("BdongCode").endsWith("030"));
        assertEquals(1, saved.getLong("MainID"));
        assertEquals("오피스텔", saved.getString("ArticleTypeB"));
        assertEquals("Officetel", saved.getString("ArticleType"));
        assertEquals(1, saved.getInt("pN4"));
        assertEquals(85000, saved.getInt("SalePrice"));
        // The lot typed into etLotNum is saved as Location.
        assertEquals("737", saved.getString("Location"));
        assertEquals("토지+건물", saved.getString("LandName"));
        assertTrue(reg.isFinishing());
        // The finished form's result is handed to the list as the system would deliver it; the
        // list then reloads and shows the new listing's price and area.
        shadowOf(list).receiveResult(reg.getIntent(), shadowOf(reg).getResultCode(), null);
        Host.settle(server);
        assertTrue(Host.texts(list).contains("85,000만원"));
        assertTrue(Host.texts(list).contains("전용 84㎡ / 25평"));
    }

    /** A dong found by typing its name into the address picker is the listing's dong when it is saved. */
    @Test
    public void typedDongIsSaved() throws Exception {
        member(1, 0);
        AcvNaverReg reg = apartmentForm(server, naverList(), "737");
        // Reopens the address picker on a form that already holds a dong from apartmentForm, so
        // the dong saved has to come from the typed search.
        reg.findViewById(R.id.etAddrNaver1).findViewById(R.id.edit).performClick();
        Host.settle(server);
        View picker = reg.getSupportFragmentManager().findFragmentById(R.id.loFrag).getView();
        ((TextView) picker.findViewById(R.id.etAddr)).setText("역삼1동");
        Host.settle(server);
        RecyclerView rv = picker.findViewById(R.id.listDirectInput);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        // Choosing the first match replaces the dong picked earlier; the saved row's Dong shows
        // which one won.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle(server);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        assertEquals("저장됐습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("역삼1동", server.table("offers").first("isNaver", "Y").getString("Dong"));
    }

    /** A listing saved again keeps the date it was made, which the list shows as a date. */
    @Test
    public void editedListingKeepsItsDate() throws Exception {
        member(1, 0);
        Activity list = naverList();
        JSONObject o = saveListing(server, list, "737");
        // The creation time as the stub stored it. Saving the listing again must leave it
        // unchanged.
        String made = o.getString("RegDate");
        // Opens the list again from home, so row 0 is the listing just saved.
        Activity detail = open(naverList(), 0, server);
        Host.type(detail, R.id.etNaverAd, "역세권 남향 아파트 급매");
        Host.click(detail, R.id.btnSave);
        Host.settle(server);
        assertEquals("역세권 남향 아파트 급매", o.getString("Title"));
        assertEquals(made, o.getString("RegDate"));
        java.util.List<String> shown = Host.texts(naverList());
        // Characters 2 to 9 of the stored value; for a year-month-day value this is the date with
        // the century dropped, which the list is expected to show.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains(made.substring(2, 10))));
        // No shown text may hold a brace, so no raw JSON reaches the list.
        assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.contains("{")));
    }

    /** An edited listing goes for verification: it is saved, the coupons left are checked, and the request form opens. */
    @Test
    public void editAndSendForVerification() throws Exception {
        member(2, 0);
        // Two coupons, so the coupon check made before a request passes and the request form
        // opens.
        JSONObject o = draft("힐스테이트");
        Activity detail = open(naverList(), 0, server);
        Host.type(detail, R.id.etNaverAd, "역세권 남향 힐스테이트 급매");
        // One press saves the edited title, calls the point-count endpoint (recorded in
        // server.calls) and then starts the request form.
        Host.click(detail, R.id.btnNaverConfirm);
        Host.settle(server);
        assertEquals("역세권 남향 힐스테이트 급매", o.getString("Title"));
        assertTrue(server.calls.contains("/MyArticle/appnaverpointcount.php"));
        android.content.Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(AcvNaverConfirm.class.getName(), form.getComponent().getClassName());
        // The form receives the listing's key as an int extra, which is widened here to compare
        // with the long PK_ID.
        assertEquals(o.getLong("PK_ID"), form.getIntExtra("PK_ID", 0));
    }

    /** A false-listing report opens from the report list with the partner's report, and is answered. */
    @Test
    public void falseListingReportOpens() throws Exception {
        member(1, 0);
        JSONObject o = listing("래미안", "매매", 5);
        // An open report (CleanFinal "N") carrying the partner's listing number and the report ID,
        // both of which the report screen must show.
        server.table("naver_reports").insert(new JSONObject().put("MainID", 1).put("ArticleAll_PK_ID", o.getLong("PK_ID"))
                .put("Naver_PK_ID", "2612001234").put("CleanUID", "C-1001").put("ReasonCode", "가격 허위").put("CleanFinal", "N"));
        AcvNaverList list = (AcvNaverList) naverList();
        list.onReport();
        Host.settle(server);
        Activity report = open(list, 0, server);
        assertEquals(AcvNaverDetailReported.class, report.getClass());
        assertTrue(Host.texts(report).contains("C-1001"));
        assertTrue(Host.texts(report).contains("2612001234"));
        // check12 picks the answer that is saved as TreatCode "FALSE" when the report is saved.
        Host.click(report, R.id.check12);
        Host.click(report, R.id.btnSave);
        Host.settle(server);
        assertEquals("FALSE", server.table("naver_reports").first("CleanUID", "C-1001").optString("TreatCode"));
        assertTrue(report.isFinishing());
    }

    /**
     * A request by site visit for an apartment: the visit date is required; with a PDF document it goes out,
     * paid with points, and the history of used points names the way. Opened again, a document added under the
     * sent one and removed again goes, and the sent one stays.
     */
    @Test
    public void fillAndSendVerificationRequest() throws Exception {
        // No coupons and 20,000 points. The request is paid with points, and the 9,000 left
        // afterwards means 11,000 were charged.
        member(0, 20000);
        JSONObject o = saveListing(server, naverList(), "737");
        Activity detail = open(naverList(), 0, server);
        Host.click(detail, R.id.btnNaverConfirm);
        AcvNaverConfirm form = (AcvNaverConfirm) Host.follow(detail, server);
        // Way position 5 selects the site-visit verification, whose type is "S_VR" and which shows
        // the IsPromLayOut section.
        form.spinnerWay.setSelection(5);
        Host.settle(server);
        assertEquals("S_VR", form.articleData.verificationType);
        assertEquals(View.VISIBLE, form.findViewById(R.id.IsPromLayOut).getVisibility());
        // Tapping the point row chooses points as the payment, since the agency has no coupons.
        Host.click(form, R.id.nPointRow);
        ((TextView) form.findViewById(R.id.etOwner).findViewById(R.id.edit)).setText("김소유");
        Host.click(form, R.id.checkAgree2);
        // The first confirm leaves out the visit date and must be refused with the visit-date
        // toast, before the date and the document are added.
        Host.click(form, R.id.btnConfirm);
        assertEquals("현장방문 희망일자를 선택해주세요.", ShadowToast.getTextOfLatestToast());

        ((ComponentSpinner) form.findViewById(R.id.etVisitDate)).setSelection(1);
        attachDocument(form, "register.pdf");
        Host.settle(server);
        Host.click(form, R.id.btnConfirm);
        // The positive answer confirms the send. later(500) runs the delayed steps due within 500
        // ms before the settle waits for the network.
        Host.answer(android.R.id.button1);
        Host.later(500);
        Host.settle(server);
        JSONObject sent = server.table("naver_requests").first("ArticleAll_PK_ID", o.getLong("PK_ID"));
        assertEquals("김소유", sent.getString("OName"));
        // The request's reference file is the name the stub gave the upload in its NaverImage
        // folder, showing that the PDF was uploaded before the request went out.
        assertEquals(server.table("uploads").first("Folder", "NaverImage").getString("FileName"), sent.getString("ReferenceFileUrl"));
        assertEquals(java.time.LocalDate.now().plusDays(3).toString(), sent.getString("RDate"));
        // Sending the request leaves the listing's NStatusCode at 0.
        assertEquals(0, o.getInt("NStatusCode"));
        assertEquals(9000, server.table("agencies").get(1).getInt("NaverPoint"));
        assertEquals("등록 요청됐습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // opened again, the request shows the one consent that was given
        Activity again = Robolectric.buildActivity(AcvNaverConfirm.class, form.getIntent()).setup().get();
        Host.settle(server);
        assertFalse(((CheckBox) again.findViewById(R.id.checkAgree1)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkAgree2)).isChecked());
        // a document added under the sent one and removed again goes; the sent one stays
        attachDocument((AcvNaverConfirm) again, "lease.pdf");
        Host.settle(server);
        ViewGroup rows = again.findViewById(R.id.loAttaches);
        // Row 0 is the document already sent and row 1 the new one. Deleting row 1 must leave the
        // sent document with its uploaded URL and no local files pending.
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).findViewById(R.id.btnPdfDel).performClick();
        assertEquals(1, rows.getChildCount());
        assertEquals(sent.getString("ReferenceFileUrl"), ((ComponentFileAttach) rows.getChildAt(0)).url);
        assertEquals(0, ((AcvNaverConfirm) again).photoFiles.size());

        Activity list = naverList();
        Host.click(list, R.id.btnCoupon);
        Activity history = Host.follow(list, server);
        Host.click(history, R.id.btnCouponUsed);
        Host.settle(server);
        // The used tab names the way and the payment with points in one entry.
        assertTrue(Host.texts(history).contains("현장확인2[충전금]"));
    }

    /** Picks a PDF document for the request through the PDF explorer the form opens. */
    private static void attachDocument(AcvNaverConfirm form, String name) throws Exception {
        Host.click(form, R.id.btnUpload);
        // The upload button opens a choice dialog; its negative button (button2) leads to the PDF
        // explorer, whose start is checked next.
        Host.answer(android.R.id.button2);
        Intent toPdf = shadowOf(form).getNextStartedActivity();
        assertEquals(AcvNaverPdfExplorer.class.getName(), toPdf.getComponent().getClassName());
        File pdf = new File(form.getCacheDir(), name);
        // A file holding only a PDF header and end marker, enough to be picked as a PDF document.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        // Delivers the explorer's result as the system would, giving the file's path and name in
        // the PATH and NAME extras.
        shadowOf(form).receiveResult(toPdf, Activity.RESULT_OK, new Intent().putExtra("PATH", pdf.getPath())
                .putExtra("NAME", pdf.getName()));
    }

    /** Building areas: the register map's page gives the areas (again after a turn), which replace the ones of the form. */
    @Test
    public void checkAreasOnTheRegisterMap() throws Exception {
        member(1, 0);
        // The draft carries a supply area of 80 and the building row a larger one. After the
        // check, the listing must hold the building's areas instead.
        JSONObject o = draft("힐스테이트").put("BDong", "역삼동").put("LocationOne", "737").put("LocationTwo", "3").put("Area", "80");
        server.table("buildings").insert(new JSONObject().put("SiDo", "서울특별시").put("GuGun", "강남구").put("BDong", "역삼동")
                .put("Location1", "737").put("Location2", "3").put("Area", "84.97").put("DedicatedArea", "59.99"));
        Activity detail = open(naverList(), 0, server);
        // Choosing the first area option and confirming starts the register map screen; its intent
        // is taken so the screen can be built through a controller that can be turned.
        Host.click(detail, R.id.radioCheckArea1);
        Host.click(detail, R.id.btnConfirmArea);
        Intent toMap = shadowOf(detail).getNextStartedActivity();
        ActivityController<AcvNaverCheckArea> turn = Robolectric.buildActivity(AcvNaverCheckArea.class, toMap).setup();
        Activity check = turn.get();
        WebView web = check.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // toASCIIString percent-encodes the non-ASCII characters in the page URL so URL can open
        // it.
        HttpsURLConnection c = (HttpsURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        String page = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The (?s) flag lets the pattern span lines, so only the text of the title element is
        // kept.
        String title = page.replaceAll("(?s).*<title>(.*)</title>.*", "$1");
        // the page's title reaches the screen as a WebView reports it
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        Host.settle(server);
        assertTrue(Host.texts(check).contains("84.97㎡"));
        // After the turn the chrome client belongs to the new WebView, so the title is reported to
        // it again before the answer dialog is pressed.
        check = turn.recreate().get();   // turned: the page loads again, and its title brings the comparison again
        web = check.findViewById(R.id.webView);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        Host.settle(server);
        Host.answer(android.R.id.button1);
        // The map screen's result and data are passed back to the detail screen, which then saves
        // them when the verification button is pressed.
        shadowOf(detail).receiveResult(toMap, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        Host.settle(server);
        Host.click(detail, R.id.btnNaverConfirm);
        Host.settle(server);
        assertEquals("84.97", o.optString("Area"));
        assertEquals("59.99", o.optString("DedicatedArea"));
    }

    /** A provisional address: the map screen gives the point its camera stops at to the form, which saves it. */
    @Test
    public void pinProvisionalLocation() throws Exception {
        member(1, 0);
        JSONObject o = saveListing(server, naverList(), "737");
        Activity detail = open(naverList(), 0, server);
        // The provisional-address check enables the map button, which starts the map screen that
        // is then built by hand from its intent.
        Host.click(detail, R.id.checkTempAddr);
        Host.click(detail, R.id.btnTempMap);
        Intent toMap = shadowOf(detail).getNextStartedActivity();
        AcvNaverTempAddrMap map = Robolectric.buildActivity(AcvNaverTempAddrMap.class, toMap).setup().get();
        // a drag that stops at the point
        map.map.getMapAsync(m -> m.moveCamera(CameraUpdate.scrollTo(new LatLng(37.5006, 127.0364))));
        // Saving takes the camera's position as the point and finishes the map screen with it as
        // its result.
        Host.click(map, R.id.btnSave);
        assertTrue(map.isFinishing());
        shadowOf(detail).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Host.settle(server);
        // The detail shows the point as latitude and longitude joined by a comma and a space.
        assertEquals("37.5006, 127.0364", text(detail, R.id.textTempMap));
        Host.click(detail, R.id.btnSave);
        Host.settle(server);
        assertEquals("Y", o.optString("IsVAddr"));
        // Compared with a tolerance of 1e-9, since the coordinates come back as doubles.
        assertEquals(37.5006, o.optDouble("lat"), 1e-9);
        assertEquals(127.0364, o.optDouble("lng"), 1e-9);
    }

    private static void pickDate(Activity a, int id, String value) {
        com.evbetia.estatepro.widget.SpinnerCustom s = a.findViewById(id);
        // Selects the row whose item equals value, by its position in the spinner's items list.
        s.setSelection(s.items.indexOf(value));
    }

    /** Dated 2024-02-29, then the year changed to 2023: saved on the last day of February 2023. */
    @Test
    public void approvalDayFollowsTheYear() throws Exception {
        member(1, 0);
        AcvNaverReg reg = apartmentForm(server, naverList(), "737");
        // The 29th of February exists only in a leap year, so when the year is changed to a common
        // year the day must fall back to the month's last day, the 28th.
        pickDate(reg, R.id.spinnerYear, "2024");
        pickDate(reg, R.id.spinnerMonth, "2");
        pickDate(reg, R.id.spinnerDay, "29");
        pickDate(reg, R.id.spinnerYear, "2023");
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        assertEquals("2023-02-28", server.table("offers").first("isNaver", "Y").getString("CompletionDate"));
    }

    /** A saved listing whose approval month is changed keeps its approval day. */
    @Test
    public void approvalDayKeptWhenMonthChanged() throws Exception {
        member(1, 0);
        // Picks a day different from today's day of the month, so the pick always changes the day
        // and the test cannot pass on a default. Either choice is a single digit, which the "0"
        // prefix in the assertions relies on.
        String day = java.time.LocalDate.now().getDayOfMonth() == 7 ? "8" : "7";
        AcvNaverReg reg = apartmentForm(server, naverList(), "737");
        pickDate(reg, R.id.spinnerYear, "2021");
        pickDate(reg, R.id.spinnerMonth, "3");
        pickDate(reg, R.id.spinnerDay, day);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject o = server.table("offers").first("isNaver", "Y");
        assertEquals("2021-03-0" + day, o.getString("CompletionDate"));
        Activity detail = open(naverList(), 0, server);
        // Only the month changes here; the saved date keeps the year and the day picked when the
        // listing was made.
        pickDate(detail, R.id.spinnerMonth, "4");
        Host.click(detail, R.id.btnSave);
        Host.settle(server);
        assertEquals("2021-04-0" + day, o.getString("CompletionDate"));
    }

    /** A presale right: a lone "-" typed as the option price counts as no option price in the sum. */
    @Test
    public void presaleDashOptionPriceIsNone() throws Exception {
        member(1, 0);
        Activity list = naverList();
        AcvNaverReg reg = newListing(server, list, "아파트분양권");
        ((TextView) reg.findViewById(R.id.etBunyang).findViewById(R.id.edit)).setText("50000");
        ((TextView) reg.findViewById(R.id.etPremium).findViewById(R.id.edit)).setText("3000");
        ((TextView) reg.findViewById(R.id.etOptionPrice).findViewById(R.id.edit)).setText("-");
        // 50,000 of presale price plus 3,000 of premium plus no option price gives the 53,000
        // shown as the total.
        assertTrue(Host.texts(reg).toString(), Host.texts(reg).contains("53,000"));
    }
}
