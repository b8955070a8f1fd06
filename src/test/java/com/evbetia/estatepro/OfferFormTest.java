package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.fragment.FragSelectAddr;
import com.evbetia.estatepro.fragmine.FlatDealOfferFragment;
import com.evbetia.estatepro.fragmine.FragOfferMineFactoryDeal;
import com.evbetia.estatepro.fragmine.LandDealOfferFragment;
import com.evbetia.estatepro.fragmine.OfferMineOfficetelDealFragment;
import com.evbetia.estatepro.fragmine.OfficetelTicketFragment;
import com.evbetia.estatepro.fragmine.OneroomBuildingDealFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/** Register, view, edit, delete, conclude, send to notifier areas, copy to Naver; the address picker. */
@RunWith(RobolectricTestRunner.class)
public class OfferFormTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        Host.device();
        Session.agency(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AcvOfferMineReg register() {
        return register(server, Session.home(server));
    }

    /** The registration form, from the home screen's button. */
    static AcvOfferMineReg register(BackendServer server, Activity home) {
        home.findViewById(R.id.btnOfferReg).findViewById(R.id.body).performClick();
        AcvOfferMineReg reg = (AcvOfferMineReg) Host.follow(home, server);
        Host.later(2000);
        Host.settle(server);
        return reg;
    }

    /** Taps the row of the list showing text. */
    private static void pick(BackendServer server, RecyclerView rv, String text) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            TextView t = row.findViewById(R.id.text);
            if (t != null && t.getText().toString().equals(text)) {
                t.performClick();
                Host.settle(server);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The legal dong picked in the picker, a store offer chosen and saved. */
    private void fillStore(AcvOfferMineReg reg) {
        fill(server, reg, "상가");
        reg.offerFragment.etPriceSell.edit.setText("50000");
    }

    static void fill(BackendServer server, AcvOfferMineReg reg, String type) {
        java.util.ArrayList<String> types = new java.util.ArrayList<>();
        for (int i = 0; i < reg.spinnerArticleType.getCount(); i++) types.add(reg.spinnerArticleType.getItemAt(i));
        reg.spinnerArticleType.setSelection(types.indexOf(type));
        Host.settle(server);
        reg.loAddr.getChildAt(2).performClick();   // the 법정동 chip
        Host.settle(server);
        pick(server, reg.addrFragment.list, "역삼동");
        pick(server, reg.addrFragment.list, "역삼1동");
        Host.later(1500);
        if (reg.offerFragment.etFloor != null) reg.offerFragment.etFloor.edit.setText("1");
        if (reg.offerFragment.etDedicatedArea != null) reg.offerFragment.etDedicatedArea.edit.setText("33");
        if (type.equals("원룸")) reg.offerFragment.spinnerOneroomType.setSelection(1);
    }

    /** An offer registered through the address picker is stored with its address, type, parking and elevator. */
    @Test
    public void registerStoreOffer() throws Exception {
        AcvOfferMineReg reg = register();
        fillStore(reg);
        assertEquals("역삼동", reg.dataModel.bDong);
        Host.choose(reg.offerFragment.getView().findViewById(R.id.spinnerParkingAvail), "가능");
        Host.choose(reg.offerFragment.getView().findViewById(R.id.spinnerElevator), "있음");
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject offer = server.table("offers").rows.get(0);
        assertEquals("상가", offer.getString("ArticleTypeB"));
        assertEquals("1", offer.getString("ParkingYN"));
        assertEquals(1, offer.getInt("ElevatorYN"));
        assertEquals("역삼동", offer.getString("BDong"));
        assertEquals("116801010001", offer.getString("UCode"));
        assertTrue(reg.isFinishing());
    }

    /** A legal dong with no 행정동, picked after 역삼1동, is saved with its own 9-character code, not with the old 행정동. */
    @Test
    public void legalDongWithoutDongDropsTheOldDong() throws Exception {
        AcvOfferMineReg reg = register();
        fillStore(reg);                              // 역삼동 > 역삼1동
        reg.loAddr.getChildAt(2).performClick();     // the 법정동 chip
        Host.settle(server);
        pick(server, reg.addrFragment.list, "개포동");  // no 행정동 under it
        JSONObject offer = save(server, reg);
        assertEquals("116801030", offer.getString("UCode"));
        assertEquals("개포동", offer.getString("BDong"));
    }

    /** The map: a place whose names the server can't find restarts the picker at 시/도, so no map name is saved beside the old codes. */
    @Test
    public void mapPlaceNotFoundRestartsThePicker() throws Exception {
        AcvOfferMineReg reg = register();
        fillStore(reg);
        reg.loAddr.getChildAt(2).performClick();     // the 법정동 chip
        Host.settle(server);
        reg.addrFragment.getView().findViewById(R.id.btnMap).performClick();
        android.content.Intent toMap = org.robolectric.Shadows.shadowOf(reg).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(reg).receiveResult(toMap, Activity.RESULT_OK, new android.content.Intent()   // the map's answer
                .putExtra("ADDR", "경기도 성남시 분당구 정자동 1").putExtra("SIDO", "경기도").putExtra("GUGUN", "분당구").putExtra("DONG", "정자동"));
        Host.settle(server);
        assertEquals("시/도", reg.addrFragment.textSido.getText());
        for (String place : new String[]{"경기도", "성남시 분당구", "정자동"}) pick(server, reg.addrFragment.list, place);
        JSONObject offer = save(server, reg);
        assertEquals("경기도", offer.getString("SiDo"));
        assertEquals("411351030", offer.getString("UCode"));
    }

    /** The harmless mistake: saving before the address reaches the legal dong is refused. */
    @Test
    public void saveWithoutLegalDongIsRefused() {
        AcvOfferMineReg reg = register();
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        assertEquals("법정동까지 주소를 입력해 주세요", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("offers").size());
    }

    /** Saves the filled form; the row the server keeps. */
    static JSONObject save(BackendServer server, AcvOfferMineReg reg) {
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        assertTrue(ShadowToast.getTextOfLatestToast(), reg.isFinishing());
        java.util.List<JSONObject> rows = server.table("offers").rows;
        return rows.get(rows.size() - 1);
    }

    /** A store of 역삼1동 (33㎡ exclusive) for sale at price, saved through my offer form from home; the row the server keeps. */
    static JSONObject savedOffer(BackendServer server, Activity home, String price) {
        AcvOfferMineReg reg = register(server, home);
        fill(server, reg, "상가");
        reg.offerFragment.etPriceSell.edit.setText(price);
        return save(server, reg);
    }

    /** A store offer saved through the form, then its detail screen from my offers list. */
    private AcvOfferMineDetail savedDetail() {
        Activity home = Session.home(server);
        savedOffer(server, home, "50000");
        return detail(server, home);
    }

    /** My offers list, then the offer's detail screen. */
    private AcvOfferMineDetail detail() {
        return detail(server, Session.home(server));
    }

    /** From the home screen: my offers list, then the first offer's detail screen. */
    static AcvOfferMineDetail detail(BackendServer server, Activity home) {
        home.findViewById(R.id.btnOfferMine).findViewById(R.id.body).performClick();
        Activity list = Host.follow(home, server);
        RecyclerView rv = list.findViewById(R.id.list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AcvOfferMineDetail d = (AcvOfferMineDetail) Host.follow(list, server);
        Host.later(2500);
        Host.settle(server);
        return d;
    }

    /** The detail screen shows the stored offer, and an edited price is saved. */
    @Test
    public void viewAndEditOffer() throws Exception {
        AcvOfferMineDetail d = savedDetail();
        JSONObject offer = server.table("offers").rows.get(0);
        assertEquals("상가", d.dataModel.articleTypeB);
        assertEquals("역삼동", d.dataModel.bDong);
        d.dataModel.salePrice = 45000;
        Host.click(d, R.id.btnSave);
        Host.settle(server);
        assertEquals(45000, offer.getInt("SalePrice"));
        assertEquals(1, server.table("offers").size());
    }

    /** A sale needs its price, and the offer keeps it when it is opened and saved again. */
    @Test
    public void salePriceKeptWhenOpenedAndSaved() throws Exception {
        AcvOfferMineReg reg = register();
        fill(server, reg, "상가");
        Host.click(reg, R.id.btnSave);
        assertEquals("매매가를 만원 단위로 입력해 주세요", ShadowToast.getTextOfLatestToast());
        reg.offerFragment.etPriceSell.edit.setText("50000");
        Host.later(1000);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        AcvOfferMineDetail d = detail();
        assertEquals("50,000", d.offerFragment.etPriceSell.getText());
        Host.click(d, R.id.btnSave);
        Host.settle(server);
        assertEquals(50000, server.table("offers").rows.get(0).getInt("SalePrice"));
    }

    /** A confirmed delete removes the offer. */
    @Test
    public void deleteOffer() throws Exception {
        AcvOfferMineDetail d = savedDetail();
        Host.click(d, R.id.btnDel);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals(0, server.table("offers").size());
        assertTrue(d.isFinishing());
    }

    /** The offer is saved and copied into the Naver listings, where the Naver list shows it. */
    @Test
    public void copyOfferToNaver() throws Exception {
        AcvOfferMineDetail d = savedDetail();
        Host.click(d, R.id.btnSaveNaver);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertTrue(Host.texts(d).contains("네이버 매물관리 시스템으로 복사되었습니다. 네이버광고 항목으로 들어가 확인 후 진행하실 수 있습니다."));
        Host.answer(android.R.id.button1);   // 진행: the Naver list, which opens the copy
        Activity list = Host.next(d);
        Host.settle(server);
        assertEquals(AcvNaverList.class, list.getClass());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    /** Ticking 체결 asks for the date and price, and the offer is saved as concluded. */
    @Test
    public void concludeOffer() throws Exception {
        AcvOfferMineDetail d = savedDetail();
        JSONObject offer = server.table("offers").rows.get(0);
        Host.click(d, R.id.check15);
        Host.settle(server);
        com.evbetia.estatepro.dialog.DlgOfferMineConclusion dlg = null;
        for (androidx.fragment.app.Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.evbetia.estatepro.dialog.DlgOfferMineConclusion) dlg = (com.evbetia.estatepro.dialog.DlgOfferMineConclusion) f;
        }
        dlg.etDate.edit.setText("2026-06-20");
        dlg.etPriceSale.edit.setText("48000");
        dlg.getDialog().findViewById(R.id.btnDone).performClick();
        Host.settle(server);
        assertEquals("체결", offer.getString("UniMadiState"));
        assertEquals("2026-06-20", offer.getString("NEDate"));
        assertEquals(48000, offer.getInt("NEPrice1"));
    }

    /** With the send allowance used up the send is refused; with allowance the offer goes to the agency's dong and an added one. */
    @Test
    public void registerAndSendToNotifierAreas() throws Exception {
        server.set("NotifierSendLimit", 0);
        AcvOfferMineReg reg = register();
        fillStore(reg);
        Host.click(reg, R.id.btnSaveNoti);
        Host.settle(server);
        assertEquals("송신 가능 개수가 부족합니다", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("offers").size());

        server.set("NotifierSendLimit", 3);
        Host.later(1000);
        Host.click(reg, R.id.btnSaveNoti);
        Host.settle(server);
        View notifier = reg.sendNotifierFragment.getView();
        notifier.findViewById(R.id.btnAdd).performClick();
        Host.settle(server);
        RecyclerView places = ((FragSelectAddr) reg.getSupportFragmentManager().findFragmentById(R.id.loFragAddr)).list;
        for (String place : new String[]{"서울특별시", "강남구", "개포동"}) pick(server, places, place);
        assertEquals(2, ((RecyclerView) notifier.findViewById(R.id.list)).getAdapter().getItemCount());
        notifier.findViewById(R.id.btnSet).performClick();
        Host.settle(server);
        JSONObject offer = server.table("offers").rows.get(0);
        assertEquals(1, offer.getInt("IsSend"));
        assertEquals("116801010, 116801030", offer.getString("SendArea"));
        assertEquals(1, server.table("notifier_sends").size());
    }

    /** The picker's search by text finds the dong and picks it; a text matching nothing lists nothing. */
    @Test
    public void addressSearchByText() {
        AcvOfferMineReg reg = register();
        java.util.ArrayList<String> types = new java.util.ArrayList<>();
        for (int i = 0; i < reg.spinnerArticleType.getCount(); i++) types.add(reg.spinnerArticleType.getItemAt(i));
        reg.spinnerArticleType.setSelection(types.indexOf("상가"));
        Host.settle(server);
        reg.loAddr.getChildAt(0).performClick();   // the 시/도 chip
        Host.settle(server);
        RecyclerView found = reg.addrFragment.listDirectInput;
        reg.addrFragment.etAddr.setText("없는동");
        Host.settle(server);
        assertEquals(0, found.getAdapter().getItemCount());

        reg.addrFragment.etAddr.setText("역삼2");
        Host.settle(server);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        assertEquals(1, found.getAdapter().getItemCount());
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle(server);
        assertEquals("역삼2동", reg.dataModel.dong);
        assertEquals("010", reg.dataModel.bdongCode);
    }

    /** A one-room offer, with its room type, is registered. */
    @Test
    public void registerOneRoom() throws Exception {
        AcvOfferMineReg reg = register();
        fill(server, reg, "원룸");
        reg.offerFragment.etPriceSell.edit.setText("30000");
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        assertEquals("원룸", server.table("offers").rows.get(0).getString("ArticleTypeB"));
        assertEquals("오픈형", server.table("offers").rows.get(0).getString("BLDType"));
    }

    /** Each estate type opens its own form: the option table's type codes are the ones the form is chosen by. */
    @Test
    public void eachTypeOpensItsForm() {
        AcvOfferMineReg reg = register();
        Object[][] forms = {{"오피스텔", OfferMineOfficetelDealFragment.class}, {"오피스텔분양권", OfficetelTicketFragment.class},
                {"상가주택", FlatDealOfferFragment.class}, {"원룸건물", OneroomBuildingDealFragment.class},
                {"공장", FragOfferMineFactoryDeal.class}, {"대지", LandDealOfferFragment.class}};
        for (Object[] f : forms) {
            Host.choose(reg.spinnerArticleType, (String) f[0]);
            Host.settle(server);
            assertEquals((String) f[0], f[1], reg.offerFragment.getClass());
        }
    }

    /** Land: the land form asks for the 지목 and the lot area (not a building's kind) and saves the offer with them. */
    @Test
    public void registerLand() throws Exception {
        AcvOfferMineReg reg = register();
        fill(server, reg, "토지");
        reg.offerFragment.etPriceSell.edit.setText("30000");
        Host.click(reg, R.id.btnSave);
        assertEquals("지목을 입력해 주세요", ShadowToast.getTextOfLatestToast());
        Host.choose(reg.offerFragment.spinnerJimok, "대");
        reg.offerFragment.etGroundArea.edit.setText("330");
        JSONObject offer = save(server, reg);
        assertEquals("토지", offer.getString("ArticleTypeB"));
        assertEquals("대", offer.getString("ZoneJimok"));
        assertEquals("330", offer.getString("GroundArea").replaceAll("\\.0$", ""));
    }

    /** The area unit: switched to 평, an exclusive area of 1,200 평 is saved in ㎡. */
    @Test
    public void areaInPyeongSavedInMeters() throws Exception {
        AcvOfferMineReg reg = register();
        fillStore(reg);
        Host.click(reg, R.id.checkP);
        Host.later(1000);
        reg.offerFragment.etDedicatedArea.edit.setText("1,200");   // 1200 typed, grouped as the number field shows it
        assertEquals(1200 / 0.3025, save(server, reg).getDouble("DedicatedArea"), 0.01);
    }

    /** A complex of the server's reference data in 역삼1동, with one pyeong type. */
    private JSONObject complex() throws Exception {
        JSONObject c = server.table("complexes").insert(new JSONObject().put("ArticleType", "Apart").put("ArticleTypeB", "아파트")
                .put("Building", "역삼래미안").put("Ucode", "116801010001").put("Dong", "역삼1동").put("DongCode", "001")
                .put("A_BonBeon", "712").put("A_BuBeon", "0").put("TopFloor", "25").put("HeatForm", "개별난방")
                .put("HeatFuel", "도시가스").put("DoorStruc", "계단식").put("CompletionDate", "2005-03-01")
                .put("ParkingNumber", "1200").put("HouseHoldNumber", "1050").put("SubwayInfo", "역삼역 5분"));
        server.table("complex_types").insert(new JSONObject().put("Danji_PK_ID", c.getLong("PK_ID")).put("PyeongType", "84A")
                .put("BunYangArea", "112.4").put("DedicatedArea", "84.9").put("RoomNumber", "3").put("BathNumber", "2"));
        return c;
    }

    /** The form filled as an apartment of the complex at 역삼동, with its first pyeong type, at 101동 ho, for sale. */
    private AcvOfferMineReg apartment(String ho) {
        return apartment(register(), ho);
    }

    private AcvOfferMineReg apartment(AcvOfferMineReg reg, String ho) {
        com.evbetia.estatepro.dialog.DlgApartDetailArea area = areas(reg);
        area.list.measure(0, 0);
        area.list.layout(0, 0, 1000, 2000);
        area.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle(server);
        reg.offerFragment.etDong.edit.setText("101");
        reg.offerFragment.etHo.edit.setText(ho);
        reg.offerFragment.etFloor.edit.setText("12");
        reg.offerFragment.etPriceSell.edit.setText("90000");
        return reg;
    }

    /** The complex of 역삼동 picked on the form as an apartment: the list of its pyeong types that opens. */
    private com.evbetia.estatepro.dialog.DlgApartDetailArea areas(AcvOfferMineReg reg) {
        java.util.ArrayList<String> types = new java.util.ArrayList<>();
        for (int i = 0; i < reg.spinnerArticleType.getCount(); i++) types.add(reg.spinnerArticleType.getItemAt(i));
        reg.spinnerArticleType.setSelection(types.indexOf("아파트"));
        Host.settle(server);
        reg.loAddr.getChildAt(2).performClick();   // the 법정동 chip
        Host.settle(server);
        pick(server, reg.addrFragment.list, "역삼동");
        pick(server, reg.addrFragment.listApart, "역삼래미안");
        return shownAreas(reg);
    }

    /** The list of pyeong types on the form, null when none is open. */
    private static com.evbetia.estatepro.dialog.DlgApartDetailArea shownAreas(AcvOfferMineReg reg) {
        com.evbetia.estatepro.dialog.DlgApartDetailArea area = null;
        for (androidx.fragment.app.Fragment f : reg.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.evbetia.estatepro.dialog.DlgApartDetailArea) area = (com.evbetia.estatepro.dialog.DlgApartDetailArea) f;
        }
        return area;
    }

    /** The complex's pyeong types, listed while the form is turned, close: a tap there could no longer fill the form. */
    @Test
    public void areaListClosesAfterTurn() throws Exception {
        complex();
        org.robolectric.android.controller.ActivityController<AcvOfferMineReg> c =
                org.robolectric.Robolectric.buildActivity(AcvOfferMineReg.class, register().getIntent()).setup();
        Host.later(2000);
        Host.settle(server);
        assertTrue(areas(c.get()) != null);
        c.recreate();
        Host.settle(server);
        assertEquals(null, shownAreas(c.get()));
        assertFalse(Host.dialog().isShowing());
    }

    /** The offers of the same dong and ho, listed while the form is turned, close: a tap there could no longer open one. */
    @Test
    public void duplicatesCloseAfterTurn() throws Exception {
        complex();
        save(server, apartment("1203"));
        org.robolectric.android.controller.ActivityController<AcvOfferMineReg> c =
                org.robolectric.Robolectric.buildActivity(AcvOfferMineReg.class, register().getIntent()).setup();
        Host.later(2000);
        Host.settle(server);
        Host.click(apartment(c.get(), "1203"), R.id.btnSave);
        Host.settle(server);
        assertTrue(Host.texts(c.get()).contains("같은 동, 호수로 등록된 매물이 있습니다"));
        c.recreate();
        Host.settle(server);
        assertFalse(Host.dialog().isShowing());
    }

    /**
     * An apartment: the picker lists the legal dong's complexes, the complex's pyeong
     * types fill the form; the same dong and ho as a saved offer of the complex is shown as a
     * duplicate (with its area), another ho is saved with the complex and its pyeong type.
     */
    @Test
    public void registerApartmentOfComplex() throws Exception {
        JSONObject c = complex();
        save(server, apartment("1203"));
        AcvOfferMineReg reg = apartment("1203");
        assertEquals("116801010001", reg.dataModel.uCode);
        assertEquals("84.9", reg.offerFragment.etDedicatedArea.edit.getText().toString());
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        assertTrue(Host.texts(reg).contains("같은 동, 호수로 등록된 매물이 있습니다"));
        assertEquals(1, ((RecyclerView) Host.dialog().findViewById(R.id.list)).getAdapter().getItemCount());
        assertTrue(Host.texts(reg).contains("112㎡ / 34평"));
        Host.answer(android.R.id.button2);
        assertEquals(1, server.table("offers").size());

        reg.offerFragment.etHo.edit.setText("1204");
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject offer = server.table("offers").rows.get(1);
        assertEquals("역삼래미안", offer.getString("Building"));
        assertEquals(c.getLong("PK_ID"), offer.getLong("Danji_PK_ID"));
        assertEquals("84A", offer.getString("PyeongType"));
        assertEquals("1204", offer.getString("HoNo"));
        assertEquals("매매", offer.getString("TradeClass"));
        assertEquals("116801010001", offer.getString("UCode"));
    }

    /** An apartment: the complex's surroundings fill the environment texts, each saved under its own key. */
    @Test
    public void complexEnvironmentSavedUnderItsKeys() throws Exception {
        complex().put("EduInfo", "역삼초 도보 5분").put("TrafficInfo", "테헤란로 인접").put("LivingInfo", "대형마트 인접")
                .put("ParkInfo", "역삼공원").put("HospitalInfo", "강남병원");
        JSONObject offer = save(server, apartment("1203"));
        assertEquals("역삼초 도보 5분", offer.getString("ZoneEdu"));
        assertEquals("테헤란로 인접", offer.getString("ZoneTraffic"));
        assertEquals("대형마트 인접", offer.getString("ZoneLiving"));
        assertEquals("역삼공원", offer.getString("ZonePark"));
        assertEquals("강남병원", offer.getString("ZoneHospital"));
        assertEquals("역삼역 5분", offer.getString("ZoneSubway"));
    }

    /** The quotas: a further urgent offer past its limit is refused; a recommended one within its limit is saved as one. */
    @Test
    public void urgentAndRecommendedQuotas() throws Exception {
        server.set("SalesLimit", 1);
        AcvOfferMineReg urgent = register();
        fillStore(urgent);
        urgent.check12.performClick();
        Host.settle(server);
        assertEquals(1, save(server, urgent).getInt("SalesYN"));
        AcvOfferMineReg reg = register();
        fillStore(reg);
        reg.check12.performClick();
        Host.settle(server);
        assertEquals("급매물 등록 가능 수 1개 초과", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.check12.isChecked());
        reg.check11.performClick();
        Host.settle(server);
        assertEquals("추천매물 등록 5개 가능", ShadowToast.getTextOfLatestToast());
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject offer = server.table("offers").rows.get(1);
        assertEquals("recommand", offer.getString("Join_Kind"));
        assertEquals(0, offer.getInt("SalesYN"));
    }

    /** The duplicate check of a lot: the lot of a stored offer lists it, and tapping it opens that offer. */
    @Test
    public void sameLotOpensTheStoredOffer() throws Exception {
        AcvOfferMineReg first = register();
        fillStore(first);
        first.etLotNum.setText("123");
        first.etLotNum2.setText("4");
        JSONObject stored = save(server, first);
        AcvOfferMineReg reg = register();
        fillStore(reg);
        reg.etLotNum.requestFocus();
        reg.etLotNum.setText("123");
        reg.etLotNum2.requestFocus();
        reg.etLotNum2.setText("4");
        reg.etLotNum.requestFocus();
        Host.settle(server);
        assertTrue(Host.texts(reg).contains("같은 주소로 등록된 매물이 있습니다"));
        RecyclerView rv = Host.dialog().findViewById(R.id.list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AcvOfferMineDetail d = (AcvOfferMineDetail) Host.follow(reg, server);
        assertTrue(reg.isFinishing());
        assertEquals(stored.getInt("PK_ID"), d.getIntent().getIntExtra("PK_ID", 0));
    }

    /**
     * The defaults kept in the preferences: the login keeps the agency's address there; the
     * shared offers' reset reads it back into the address chips, and the legal dong's chip opens
     * the picker at that address.
     */
    @Test
    public void addressDefaultsKeptInPreferences() {
        Activity home = Session.home(server);
        assertEquals("1168010100", com.evbetia.estatepro.data.AppPreferences.getDefUcode(home));
        assertEquals("010", com.evbetia.estatepro.data.AppPreferences.getDefBdongCode(home));
        assertEquals("역삼동", com.evbetia.estatepro.data.AppPreferences.getDefBdong(home));
        home.findViewById(R.id.btnOfferPublic).findViewById(R.id.body).performClick();
        AcvOfferPublicList list = (AcvOfferPublicList) Host.follow(home, server);
        Host.click(list, R.id.btnReset);
        Host.settle(server);
        android.widget.LinearLayout chips = list.findViewById(R.id.loAddr);
        assertEquals("역삼동", ((com.evbetia.estatepro.widget.ItemFindAddr) chips.getChildAt(2)).getText());
        chips.getChildAt(2).performClick();
        Host.settle(server);
        assertEquals("서울특별시", list.addrFrag.textSido.getText());
        RecyclerView rv = list.addrFrag.list;
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        java.util.List<String> dongs = new java.util.ArrayList<>();   // the legal dongs of 강남구 listed
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            dongs.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("강남구 전체", "개포동", "역삼동", "삼성동"), dongs);
    }

    /**
     * For an apartment: with no Naver complex at its address the copy is refused; once the
     * Naver listings know the complex, the offer is copied.
     */
    @Test
    public void copyApartmentToNaverNeedsNaverComplex() throws Exception {
        JSONObject c = complex();
        save(server, apartment("1203"));
        AcvOfferMineDetail d = detail();
        Host.click(d, R.id.btnSaveNaver);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertTrue(Host.texts(d).contains("네이버 단지 없음"));
        assertEquals(1, server.table("offers").size());

        c.put("NaverDanji", "8801");   // the server's reference data: the Naver listings know the complex
        Host.click(d, R.id.btnSaveNaver);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals("Y", server.table("offers").rows.get(1).getString("isNaver"));
    }

    /** The form of type at the deal button dealId, then the screen turned: the system rebuilds the screen with its form. */
    private org.robolectric.android.controller.ActivityController<AcvOfferMineReg> turned(String type, int dealId) {
        AcvOfferMineReg first = register();
        org.robolectric.android.controller.ActivityController<AcvOfferMineReg> c =
                org.robolectric.Robolectric.buildActivity(AcvOfferMineReg.class, first.getIntent()).setup();
        Host.later(2000);
        Host.settle(server);
        Host.choose(c.get().spinnerArticleType, type);
        Host.settle(server);
        Host.click(c.get(), dealId);
        Host.settle(server);
        c.recreate();
        Host.later(2000);
        Host.settle(server);
        return c;
    }

    /** A warehouse lease form is still there after the screen is turned. */
    @Test
    public void warehouseLeaseFormSurvivesTurn() {
        assertTrue(turned("창고", R.id.check22).get().getSupportFragmentManager().findFragmentById(R.id.loFrag)
                instanceof com.evbetia.estatepro.fragmine.FragOfferMine);
    }

    /** A 전답 offered for monthly rent asks for the rent. */
    @Test
    public void gardenMonthlyRentAsksForTheRent() {
        AcvOfferMineReg reg = register();
        Host.choose(reg.spinnerArticleType, "전답");
        Host.settle(server);
        Host.click(reg, R.id.check23);
        Host.settle(server);
        assertEquals(View.VISIBLE, reg.offerFragment.etMonthly.getVisibility());
    }

    /** An apartment: the complex picked again in the picker is listed once in the form's complex list. */
    @Test
    public void complexPickedAgainListedOnce() throws Exception {
        complex();
        AcvOfferMineReg reg = apartment("1203");
        reg.loAddr.getChildAt(2).performClick();   // the 법정동 chip
        Host.settle(server);
        pick(server, reg.addrFragment.list, "역삼동");
        pick(server, reg.addrFragment.listApart, "역삼래미안");
        assertEquals(java.util.Arrays.asList("역삼래미안"), reg.offerFragment.spinnerApartName.getArrayItem());
    }
}
