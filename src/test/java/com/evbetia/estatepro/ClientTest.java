package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.fragment.FragClientSellerDeal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.BackendServer;

/** Clients, their groups, seller and buyer clients. */
@RunWith(RobolectricTestRunner.class)
public class ClientTest {
    private BackendServer server;
    private long mainId;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        Host.device();
        mainId = Session.agency(server).getLong("PK_ID");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private long group(String name) throws Exception {
        return server.table("client_groups").insert(new JSONObject().put("MainID", mainId).put("GroupName", name)
                .put("GroupType", 0)).getLong("PK_ID");
    }

    private JSONObject client(String name, String cell, Object groupCode) throws Exception {
        return server.table("clients").insert(new JSONObject().put("MainID", mainId).put("Seller", name).put("CellPhone", cell)
                .put("HomePhone", "").put("CoPhone", "").put("KitaPhone", "").put("GroupCode", String.valueOf(groupCode))
                .put("SiDo", "서울특별시").put("GuGun", "강남구").put("BDong", "역삼동").put("Addr", "1-1").put("Age", "")
                .put("RentEndDate", "").put("IsNewProgram", "Y"));
    }

    /** Opens a home button's body (or option) as the user taps it, and gives the screen it opens. */
    static Activity open(Activity home, int button, int part, BackendServer server) {
        home.findViewById(button).findViewById(part).performClick();
        return Host.follow(home, server);
    }

    /** The text box inside a form component (or the view itself when it is one). */
    static EditText edit(Activity a, int id) {
        View v = a.findViewById(id);
        while (!(v instanceof EditText)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            View found = null;
            for (int i = 0; i < g.getChildCount() && found == null; i++) {
                View c = g.getChildAt(i);
                if (c instanceof EditText || (c instanceof android.view.ViewGroup && hasEdit(c))) found = c;
            }
            v = found;
        }
        return (EditText) v;
    }

    private static boolean hasEdit(View v) {
        if (v instanceof EditText) return true;
        if (!(v instanceof android.view.ViewGroup)) return false;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) if (hasEdit(g.getChildAt(i))) return true;
        return false;
    }

    /** Clicks the screen's own view of this id (not a row's of the same id in a list). */
    static void clickOwn(Activity a, int id) {
        View v = own(a.getWindow().getDecorView(), id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View own(View v, int id) {
        if (v.getId() == id) return v;
        if (!(v instanceof android.view.ViewGroup) || v instanceof RecyclerView) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = own(((android.view.ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Presses the positive button of the newest alert on screen. */
    static void confirm() {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View ok = shown.get(i).isShowing() ? shown.get(i).findViewById(android.R.id.button1) : null;
            if (ok != null) {
                ok.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no alert on screen");
    }

    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /** The list shows the agency's clients; a group or an initial narrows it (in the list the search form opens too), and the search form's memo. */
    @Test
    public void clientListByGroupAndInitial() throws Exception {
        long friends = group("지인");
        client("김철수", "01011112222", friends);
        JSONObject lee = client("이영희", "01033334444", "");
        server.table("client_memos").insert(new JSONObject().put("ClientID", lee.getLong("PK_ID")).put("Memo", "반포동 월세 문의"));
        Activity list = open(Session.home(server), R.id.btnClient, R.id.body, server);
        assertEquals(AcvClientList.class, list.getClass());
        assertTrue(Host.texts(list).contains("김철수"));
        assertTrue(Host.texts(list).contains("이영희"));

        clickOwn(list, R.id.btnSearch);
        View form = ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.loFrag).getView();
        ((ComponentEditText) form.findViewById(R.id.etMemo)).setText("월세");
        form.findViewById(R.id.btnSearch).performClick();
        Activity found = Host.follow(list, server);
        assertEquals(AcvClientListSearch.class, found.getClass());
        assertTrue(Host.texts(found).contains("이영희"));
        assertFalse(Host.texts(found).contains("김철수"));
        Host.choose(found.findViewById(R.id.spinnerInitial), "ㅇ");
        Host.settle(server);
        assertTrue(Host.texts(found).contains("이영희"));
        Host.choose(found.findViewById(R.id.spinnerGroup), "지인");
        Host.settle(server);
        assertFalse(Host.texts(found).contains("이영희"));

        ((Spinner) list.findViewById(R.id.spinnerGroup)).setSelection(1);
        Host.settle(server);
        List<String> shown = Host.texts(list);
        assertTrue(shown.contains("김철수"));
        assertFalse(shown.contains("이영희"));
    }

    /** A new client is saved with the typed name and phone, the last group and the age chosen; without the privacy consent nothing is sent. */
    @Test
    public void addClient() throws Exception {
        group("지인");
        long vip = group("우수 고객");
        Activity list = open(Session.home(server), R.id.btnClient, R.id.body, server);
        Host.click(list, R.id.btnNew);
        Activity reg = Host.follow(list, server);
        ((ComponentSpinner) reg.findViewById(R.id.spinnerGroup)).setSelection("우수 고객");
        ((ComponentSpinner) reg.findViewById(R.id.spinnerAge)).setSelection("30대");
        Host.settle(server);
        edit(reg, R.id.etClientName).setText("박민수");
        edit(reg, R.id.etHP).setText("01055556666");
        Host.click(reg, R.id.btnSave);
        assertEquals("개인정보 수집에 동의해 주셔야 합니다", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("clients").size());

        Host.click(reg, R.id.checkPrivate);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject saved = server.table("clients").rows.get(0);
        assertEquals("박민수", saved.getString("Seller"));
        assertEquals(String.valueOf(vip), saved.getString("GroupCode"));
        assertEquals("30", saved.getString("Age"));
        assertEquals(mainId, saved.getLong("MainID"));
        assertTrue(reg.isFinishing());
    }

    /** A client's address moved to another gugun as a whole (its chip, then 검색 on the new gugun's dongs) is saved without the old legal dong. */
    @Test
    public void clientAddressMovedToWholeGugun() throws Exception {
        Activity list = open(Session.home(server), R.id.btnClient, R.id.body, server);
        Host.click(list, R.id.btnNew);
        AcvClientReg reg = (AcvClientReg) Host.follow(list, server);
        edit(reg, R.id.etClientName).setText("박민수");
        edit(reg, R.id.etHP).setText("01055556666");
        Host.click(reg, R.id.checkPrivate);
        Host.click(reg, R.id.textLocation);
        Host.settle(server);
        for (String place : new String[]{"서울특별시", "강남구", "역삼동"}) pickAddr(reg, R.id.loFrag, place);
        reg.loAddr.getChildAt(1).performClick();   // the 강남구 chip reopens the picker at the gugun list
        Host.settle(server);
        pickAddr(reg, R.id.loFrag, "서초구");
        reg.getSupportFragmentManager().findFragmentById(R.id.loFrag).getView().findViewById(R.id.btnSearch).performClick();
        Host.settle(server);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject saved = server.table("clients").rows.get(0);
        assertEquals("116501", saved.getString("ucode"));
        assertEquals("", saved.getString("BDong"));
    }

    /** A group is added, renamed and deleted through the group screen. */
    @Test
    public void manageGroups() throws Exception {
        Activity list = open(Session.home(server), R.id.btnClient, R.id.body, server);
        Host.click(list, R.id.btnGroup);
        Activity groups = Host.follow(list, server);
        Host.click(groups, R.id.btnReg);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("VIP");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(server);
        assertEquals("VIP", server.table("client_groups").rows.get(0).getString("GroupName"));

        RecyclerView rv = laidOut(groups, R.id.list);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEdit).performClick();
        d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("우수 고객");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(server);
        assertEquals("우수 고객", server.table("client_groups").rows.get(0).getString("GroupName"));

        rv = laidOut(groups, R.id.list);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(server);
        assertEquals(0, server.table("client_groups").size());
    }

    /** A client opens from the list with a memo and the tabs of their records; a changed name is saved, and the client is deleted. */
    @Test
    public void viewEditAndDeleteClient() throws Exception {
        JSONObject kim = client("김철수", "01011112222", "").put("Age", "30");
        server.table("client_memos").insert(new JSONObject().put("ClientID", kim.getLong("PK_ID")).put("Memo", "역삼동 전세 문의"));
        Activity list = open(Session.home(server), R.id.btnClient, R.id.body, server);
        laidOut(list, R.id.list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Host.follow(list, server);
        assertEquals(AcvClientDetailNew.class, detail.getClass());
        assertEquals("김철수", edit(detail, R.id.etClientName).getText().toString());
        assertEquals("30대", ((ComponentSpinner) detail.findViewById(R.id.spinnerAge)).spinner1.getSelectedItem());
        assertTrue(Host.texts(detail).contains("역삼동 전세 문의"));
        // the tabs of the client's seller and buyer records
        seller("김철수", "매매", "101");
        buyer("김철수", "전세");
        Host.click(detail, R.id.radio3);
        Host.settle(server);
        assertEquals(1, laidOut(detail, R.id.listBottom).getAdapter().getItemCount());
        assertTrue(Host.texts(detail).contains("84㎡ / 25평"));   // its supply area, as the offer lists show one
        Host.click(detail, R.id.radio4);
        Host.settle(server);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.listBottom)).getAdapter().getItemCount());

        edit(detail, R.id.etClientName).setText("김철수(매수)");
        Host.click(detail, R.id.btnSave);
        Host.settle(server);
        assertEquals("김철수(매수)", kim.getString("Seller"));
        assertTrue(detail.isFinishing());

        laidOut(list, R.id.list).findViewHolderForAdapterPosition(0).itemView.performClick();
        detail = Host.follow(list, server);
        clickOwn(detail, R.id.btnDel);
        confirm();
        Host.settle(server);
        assertEquals(0, server.table("clients").size());
    }

    /** A seller client of the agency, as the property form stores one. */
    private JSONObject seller(String name, String deal, String dongNo) throws Exception {
        return server.table("potential_clients").insert(new JSONObject().put("MainID", mainId).put("Kind", "seller")
                .put("ArticleType", "Apart").put("ArticleTypeB", "아파트").put("TradeClass", deal).put("Danji_PK_ID", "501")
                .put("Building", "역삼래미안").put("DongNo", dongNo).put("HoNo", "1001").put("SiDo", "서울특별시").put("GuGun", "강남구")
                .put("BDong", "역삼동").put("UCode", "116801010").put("Client", name).put("C_CellPhone", "01077778888")
                .put("MeasureType", "M").put("SalePrice", "90000").put("DepositPrice", "0").put("MonthRentPrice", "0")
                .put("Content", "남향 로열층").put("Area", "84"));
    }

    /** A buyer client of the agency, as the wanted-conditions form stores one. */
    private JSONObject buyer(String name, String deal) throws Exception {
        return server.table("potential_clients").insert(new JSONObject().put("MainID", mainId).put("Kind", "buyer")
                .put("ArticleType", "Apart").put("ArticleTypeB", "아파트").put("TradeClass", deal).put("Seller", name)
                .put("CellPhone", "01099990000").put("FindAreaCodes", "1168010100").put("FindAreaNames", "역삼동")
                .put("ArticleFeature", "역세권 30평대").put("SalePrice", "80000").put("SalePrice_To", "100000").put("ProcessState", "0"));
    }

    /** The seller list shows the apartment sellers of the complex; the lease tab shows none of the sales. */
    @Test
    public void sellerListByComplexAndDeal() throws Exception {
        seller("최매도", "매매", "101");
        Activity list = open(Session.home(server), R.id.btnClient, R.id.btnOption, server);
        assertEquals(AcvClientSellerListAlt.class, list.getClass());
        assertEquals(1, laidOut(list, R.id.list).getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("역삼래미안"));

        Host.click(list, R.id.textDeposit);
        Host.settle(server);
        assertEquals(0, laidOut(list, R.id.list).getAdapter().getItemCount());
    }

    /** The list reloads on the result of the screen it opened for one, and its first row opens. */
    private Activity reloadAndOpenFirst(Activity list) {
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Host.settle(server);
        laidOut(list, R.id.list).findViewHolderForAdapterPosition(0).itemView.performClick();
        return Host.follow(list, server);
    }

    /** A seller saved through the form is listed at its legal dong, opens with its owner, phone and price, is saved with a new price and ages, and deleted. */
    @Test
    public void sellerDetailEditAndDelete() throws Exception {
        Activity list = open(Session.home(server), R.id.btnClient, R.id.btnOption, server);
        Activity reg = landSellerForm(list);
        pickGaepo(reg);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        Activity detail = reloadAndOpenFirst(list);
        assertTrue(String.join(" ", Host.texts(list)), Host.texts(list).stream().anyMatch(t -> t.startsWith("서울특별시 강남구 개포동")));
        assertEquals(AcvClientSellerDetail.class, detail.getClass());
        assertEquals("최토지", edit(detail, R.id.etOwner).getText().toString());
        assertEquals("01033330000", edit(detail, R.id.etOwnerHP).getText().toString().replace("-", ""));
        FragClientSellerDeal price = null;   // the price card the detail shows over the form's own
        for (androidx.fragment.app.Fragment f : ((AcvClientSellerDetail) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragClientSellerDeal) price = (FragClientSellerDeal) f;
        }
        assertEquals("30,000", price.etPriceSell.getEdit().getText().toString());

        price.etPriceSell.setText("28000");
        Host.choose(detail.findViewById(R.id.spinnerOwnerAge2), "50대");
        Host.choose(detail.findViewById(R.id.spinnerTenantAge2), "20대");
        // the full form asks for the land's 지목 and lot area, which the simple one did not
        ((ComponentSpinner) detail.findViewById(R.id.spinnerJimok)).setSelection("대");
        clickOwn(detail, R.id.checkP);   // the form keeps square meters and sends pyeong
        ((com.evbetia.estatepro.component.ComponentEditTextDecimal) detail.findViewById(R.id.etGroundArea)).edit.setText("330");
        clickOwn(detail, R.id.btnSave);
        Host.settle(server);
        assertTrue(detail.isFinishing());
        JSONObject saved = server.table("potential_clients").rows.get(0);
        assertEquals("28000", saved.getString("SalePrice"));
        assertEquals("50", saved.getString("C_Age"));
        assertEquals("20", saved.getString("H_Age"));
        assertEquals("329.999", saved.getString("GroundArea"));   // the form's factor 0.3025 is not quite 1 / 3.30579

        detail = reloadAndOpenFirst(list);
        clickOwn(detail, R.id.btnDel);
        confirm();
        Host.settle(server);
        assertEquals(0, server.table("potential_clients").size());
    }

    /** A turned seller detail shows its price card again, and a price past the int range leaves the form open. */
    @Test
    public void sellerDetailAfterTurn() throws Exception {
        seller("최매도", "매매", "101");
        Activity list = open(Session.home(server), R.id.btnClient, R.id.btnOption, server);
        laidOut(list, R.id.list).findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.android.controller.ActivityController<AcvClientSellerDetail> c = org.robolectric.Robolectric
                .buildActivity(AcvClientSellerDetail.class, Host.follow(list, server).getIntent()).setup();
        Host.settle(server);
        c.recreate();
        Host.settle(server);
        FragClientSellerDeal price = (FragClientSellerDeal) c.get().getSupportFragmentManager().findFragmentById(R.id.loFragDeal);
        assertEquals("90,000", price.etPriceSell.getEdit().getText().toString());
        price.etPriceSell.setText("30000000000");
        assertEquals(0, c.get().dataModel.salePrice);
    }

    /** The buyer list shows the agency's buyers, by their wanted area; the deal and state tabs narrow it, and the detailed type of its search, whose list the estate and deal types narrow. */
    @Test
    public void buyerList() throws Exception {
        buyer("한매수", "매매");
        buyer("정임차", "전세");
        Activity clients = open(Session.home(server), R.id.btnClient, R.id.body, server);
        Host.click(clients, R.id.btnBuyer);
        Activity list = Host.follow(clients, server);
        assertEquals(AcvClientBuyerList.class, list.getClass());
        assertEquals(2, laidOut(list, R.id.list).getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("역세권 30평대"));
        ((AcvClientBuyerList) list).spinnerEstateType.setSelection(1);   // 아파트, asked by its group code
        Host.settle(server);
        assertEquals(2, laidOut(list, R.id.list).getAdapter().getItemCount());

        Host.click(list, R.id.textDeposit);
        Host.settle(server);
        assertEquals(1, laidOut(list, R.id.list).getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("아파트 전세"));
        Host.click(list, R.id.textStateDone);
        Host.settle(server);
        assertEquals(0, laidOut(list, R.id.list).getAdapter().getItemCount());
        Host.click(list, R.id.textStateIdle);
        Host.settle(server);
        assertEquals(1, laidOut(list, R.id.list).getAdapter().getItemCount());

        clickOwn(list, R.id.btnSearch);
        View form = ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.loFrag).getView();
        Host.choose(form.findViewById(R.id.spinnerTypeDetail), "아파트");
        form.findViewById(R.id.btnSearch).performClick();
        Activity found = Host.follow(list, server);
        assertEquals(AcvClientBuyerListSearch.class, found.getClass());
        assertEquals(1, laidOut(found, R.id.list).getAdapter().getItemCount());
        Host.choose(found.findViewById(R.id.spinnerEstateType), "아파트");
        Host.settle(server);
        assertEquals(1, laidOut(found, R.id.list).getAdapter().getItemCount());
        Host.choose(found.findViewById(R.id.spinnerDealType), "월세");
        Host.settle(server);
        assertEquals(0, laidOut(found, R.id.list).getAdapter().getItemCount());
    }

    /** A buyer opens from the list with the wanted conditions, state and age, takes a move-in date within a month, and is deleted. */
    @Test
    public void buyerDetailAndDelete() throws Exception {
        buyer("한매수", "매매").put("Age", "30");
        Activity clients = open(Session.home(server), R.id.btnClient, R.id.body, server);
        Host.click(clients, R.id.btnBuyer);
        Activity list = Host.follow(clients, server);
        laidOut(list, R.id.list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Host.follow(list, server);
        assertEquals(AcvClientBuyerDetail.class, detail.getClass());
        assertTrue(String.join(" ", Host.texts(detail)), Host.texts(detail).contains("한매수"));
        assertEquals("대기", ((ComponentSpinner) detail.findViewById(R.id.spinnerState)).spinner1.getSelectedItem());
        assertEquals("30대", ((ComponentSpinner) detail.findViewById(R.id.spinnerClientAge)).spinner1.getSelectedItem());
        Host.choose(detail.findViewById(R.id.spinnerAvailDateType), "이내");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.etAvailDate).getVisibility());

        Host.click(detail, R.id.btnDel);
        confirm();
        Host.settle(server);
        assertEquals(0, server.table("potential_clients").size());
    }

    /** Where the agency may send, chosen clients get a message through the device's SMS app; the dialog opens the contact picker. */
    @Test
    public void smsToChosenClients() throws Exception {
        server.table("agencies").get(mainId).put("SmsEnable", "Y");
        client("김철수", "01011112222", "");
        Activity list = open(Session.home(server), R.id.btnClient, R.id.body, server);
        assertEquals(View.VISIBLE, list.findViewById(R.id.fabSMS).getVisibility());

        Host.click(list, R.id.fabSMS);
        laidOut(list, R.id.list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.later(1000);
        Host.click(list, R.id.fabSMS);
        Host.later(100);
        android.app.Dialog sms = Host.dialog();
        assertEquals("01011112222,", ((EditText) sms.findViewById(R.id.etPhone)).getText().toString());
        ((EditText) sms.findViewById(R.id.etMsg)).setText("급매 안내드립니다");

        sms.findViewById(R.id.btnContact).performClick();
        Host.later(100);
        assertEquals(AcvSmsContact.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        Host.answer(android.R.id.button1);
        android.content.Intent chooser = shadowOf(list).getNextStartedActivity();
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
        assertEquals("01011112222,", send.getStringExtra("address"));
        assertEquals("급매 안내드립니다", send.getStringExtra("sms_body"));
    }

    /** A buyer's wanted conditions (type, state, move-in kind and age chosen) are saved from the buyer list's new entry. */
    @Test
    public void addBuyer() throws Exception {
        Activity clients = open(Session.home(server), R.id.btnClient, R.id.body, server);
        Host.click(clients, R.id.btnBuyer);
        Activity list = Host.follow(clients, server);
        Host.click(list, R.id.btnNew);
        Activity reg = Host.follow(list, server);
        assertEquals(AcvClientBuyerReg.class, reg.getClass());
        edit(reg, R.id.etClientName).setText("오매수");
        edit(reg, R.id.etClientHP).setText("01012120000");
        edit(reg, R.id.etFeature).setText("초등학교 가까운 곳");
        Host.choose(reg.findViewById(R.id.spinnerEstateType), "빌라");
        Host.choose(reg.findViewById(R.id.spinnerState), "진행중");
        Host.choose(reg.findViewById(R.id.spinnerAvailDateType), "이내");
        Host.choose(reg.findViewById(R.id.spinnerClientAge), "30대");
        Host.click(reg, R.id.checkPrivate);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject saved = server.table("potential_clients").rows.get(0);
        assertEquals("buyer", saved.getString("Kind"));
        assertEquals("오매수", saved.getString("Seller"));
        assertEquals("초등학교 가까운 곳", saved.getString("ArticleFeature"));
        assertEquals("빌라", saved.getString("ArticleTypeB"));
        assertEquals("1", saved.getString("ProcessState"));
        assertEquals("1", saved.getString("MovingPossibleDayType"));
        assertEquals("30", saved.getString("Age"));
        assertTrue(reg.isFinishing());
    }

    /** A buyer saved without feature text reopens from the list with its name, phone and state; the ranges not chosen are not sent. */
    @Test
    public void buyerWithoutFeatureReopens() throws Exception {
        Activity clients = open(Session.home(server), R.id.btnClient, R.id.body, server);
        Host.click(clients, R.id.btnBuyer);
        Activity list = Host.follow(clients, server);
        Host.click(list, R.id.btnNew);
        Activity reg = Host.follow(list, server);
        edit(reg, R.id.etClientName).setText("윤매수");
        edit(reg, R.id.etClientHP).setText("01034340000");
        Host.choose(reg.findViewById(R.id.spinnerState), "보류");
        Host.click(reg, R.id.checkPrivate);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject saved = server.table("potential_clients").rows.get(0);
        assertFalse(saved.has("LayerHeight") || saved.has("UsingElectricity") || saved.has("LandOption_Ar"));

        Activity detail = reloadAndOpenFirst(list);
        assertEquals(AcvClientBuyerDetail.class, detail.getClass());
        assertEquals("윤매수", edit(detail, R.id.etClientName).getText().toString());
        assertEquals("01034340000", edit(detail, R.id.etClientHP).getText().toString().replace("-", ""));
        assertEquals("보류", ((ComponentSpinner) detail.findViewById(R.id.spinnerState)).spinner1.getSelectedItem());
    }

    /** Taps a place of the address picker the form shows. */
    private void pickAddr(androidx.fragment.app.FragmentActivity form, String place) {
        pickAddr(form, R.id.loFragLocation, place);
    }

    /** Taps a place of the address picker the form shows in container. */
    private void pickAddr(androidx.fragment.app.FragmentActivity form, int container, String place) {
        View picker = form.getSupportFragmentManager().findFragmentById(container).getView();
        RecyclerView rv = picker.findViewById(R.id.list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            android.widget.TextView t = findText(rv.findViewHolderForAdapterPosition(i).itemView, place);
            if (t != null) {
                t.performClick();
                Host.settle(server);
                return;
            }
        }
        throw new AssertionError("no place " + place);
    }

    private static android.widget.TextView findText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return (android.widget.TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.TextView t = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The form of a new land seller from the seller list, with its owner, phone and price typed and the privacy consent given. */
    private Activity landSellerForm(Activity list) {
        Spinner types = list.findViewById(R.id.spinnerArticleType);
        for (int i = 1; i < types.getAdapter().getCount(); i++) {
            if ("토지".equals(types.getAdapter().getItem(i))) types.setSelection(i);
        }
        Host.settle(server);
        Host.click(list, R.id.btnNew);
        Activity reg = Host.follow(list, server);
        edit(reg, R.id.etOwner).setText("최토지");
        edit(reg, R.id.etOwnerHP).setText("01033330000");
        edit(reg, R.id.etPriceSell).setText("30000");
        Host.click(reg, R.id.checkPrivate);
        return reg;
    }

    /** Picks 서울특별시 강남구 개포동 in the form's address picker. */
    private void pickGaepo(Activity reg) {
        Host.click(reg, R.id.textLocation);
        Host.settle(server);
        for (String place : new String[]{"서울특별시", "강남구", "개포동"}) {
            pickAddr((androidx.fragment.app.FragmentActivity) reg, place);
        }
    }

    /** A land seller client is registered with the owner, the ages chosen and the legal address (not without the address). */
    @Test
    public void registerSellerClient() throws Exception {
        Activity reg = landSellerForm(open(Session.home(server), R.id.btnClient, R.id.btnOption, server));
        assertEquals(AcvClientSellerReg.class, reg.getClass());
        Host.choose(reg.findViewById(R.id.spinnerEstateType), "토지");   // the type the list had, shown by its name
        Host.choose(reg.findViewById(R.id.spinnerOwnerAge), "40대");
        Host.choose(reg.findViewById(R.id.spinnerTenantAge), "30대");
        Host.click(reg, R.id.btnSave);
        assertEquals("주소를 법정동까지 입력해 주세요", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("potential_clients").size());

        pickGaepo(reg);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject saved = server.table("potential_clients").rows.get(0);
        assertEquals("seller", saved.getString("Kind"));
        assertEquals("토지", saved.getString("ArticleTypeB"));
        assertEquals("최토지", saved.getString("Client"));
        assertEquals("40", saved.getString("C_Age"));
        assertEquals("30", saved.getString("H_Age"));
        assertTrue(reg.isFinishing());
    }
}
