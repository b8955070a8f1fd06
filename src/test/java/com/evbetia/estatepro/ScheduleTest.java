/*
 * Robolectric tests for the contract list, the detailed contract search, the contract detail and
 * the schedule screens, run against an in-process BackendServer. Tests put rows straight into the
 * server's contracts or schedules tables and log in through Session.home. They reach a screen by a
 * tap or ClientTest.open, then call Host.settle so server replies arrive before they assert on
 * views or table rows. setUp must run first, because every seeded row carries its agency's id as
 * MainID. Dates come from LocalDate.now(), so the rows land on the day the tests run.
 */
package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stub.BackendServer;

/** Contracts and the schedule. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private BackendServer server;
    private long mainId;
    /**
     * ISO date text (yyyy-MM-dd), taken once when JUnit builds the instance for a test; it is used
     * as ContractDate and as the date part of appointment times.
     */
    private final String today = LocalDate.now().toString();

    /**
     * Starts a fresh server per test, prepares the device through Host.device, then creates the
     * agency and its login account that Session.home signs in with.
     */
    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        Host.device();
        // The PK_ID the server gave the inserted agency row; contract and appointment store it as
        // MainID so the rows belong to the logged-in agency.
        mainId = Session.agency(server).getLong("PK_ID");
    }

    /**
     * Stops the server started in setUp so no state reaches the next test.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /** A contract of the agency as the office keeps it (the app makes none). */
    private JSONObject contract(String deal, String address, String remainderDate) throws Exception {
        // Amounts add up as ConMoney 5000 + Remainder 45000 = Deposit 50000, which lies inside the
        // 40000 to 60000 range contractSearch uses. The buyer phone 01044445555 is what its phone
        // search matches.
        return server.table("contracts").insert(new JSONObject().put("MainID", mainId).put("ArticleCode", "116")
                .put("ArticleType", "아파트").put("TradeClass", deal).put("Address", address).put("ContractDate", today)
                .put("RemainderDate", remainderDate).put("ExpireDate", LocalDate.now().plusYears(2).toString())
                .put("L_Name", "최매도").put("H_Name", "정매수").put("L_Phone", "01022223333").put("H_Phone", "01044445555")
                .put("Deposit", 50000).put("ConMoney", 5000).put("LoanMoney", 0).put("MidMoney", 0).put("MidMoney2", 0)
                .put("Remainder", 45000).put("MonthRent", 0).put("EtcDate2", "").put("MidMoneyDate1", "").put("MidMoneyDate2", "")
                .put("specialMemo", "잔금일 협의 가능"));
    }

    private JSONObject appointment(String title) throws Exception {
        // Times are the date, an underscore, then HH:mm, here 10:00 to 10:30 today, so the
        // appointment falls in today's row and today's day list.
        return server.table("schedules").insert(new JSONObject().put("MainID", mainId).put("Title", title).put("Memo", "서류 지참")
                .put("DataType", "4").put("StartDateTime", today + "_10:00").put("FinishDateTime", today + "_10:30")
                .put("EventKind", "방문").put("EventResult", "진행중").put("AllDayEvent", "N").put("WriteDate", ""));
    }

    /**
     * Logs in, then taps the home screen's schedule button and returns the screen that opens.
     */
    private Activity schedule() {
        return ClientTest.open(Session.home(server), R.id.btnSchedule, R.id.body, server);
    }

    /** Today's row of the month list view. */
    private View todayRow(Activity schedule) {
        // Switches to the month list view before the list is read.
        Host.click(schedule, R.id.btnBotSchedule);
        RecyclerView rv = ClientTest.laidOut(schedule, R.id.calendarList);
        // Rows are taken as one per day starting at position 0, so on the 15th this scrolls to
        // position 14.
        rv.scrollToPosition(LocalDate.now().getDayOfMonth() - 1);
        // A layout pass after the scroll binds the row at that position; without it
        // findViewHolderForAdapterPosition can return null for a row not yet laid out.
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(LocalDate.now().getDayOfMonth() - 1).itemView;
    }

    /** The texts of a row, joined by new lines. */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Depth first, a view's own text before its children's; an empty TextView still adds a new
        // line.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Opens today's list of the schedule (list view), as a tap on today's row does. */
    private void openToday(Activity schedule) {
        todayRow(schedule).performClick();
        // The tap loads the day's items from the server, so the list is read only after settling.
        Host.settle(server);
    }

    /** The contract list shows the agency's contracts; a deal type narrows it, to none at all. */
    @Test
    public void contractListByDealType() throws Exception {
        // A sale due in 20 days and a 전세 (jeonse) deal due in 40 days, so a deal filter can tell
        // them apart.
        contract("매매", "서울 강남구 역삼동 101동 1001호", LocalDate.now().plusDays(20).toString());
        contract("전세", "서울 강남구 도곡동 202동 502호", LocalDate.now().plusDays(40).toString());
        Activity list = ClientTest.open(Session.home(server), R.id.btnContract, R.id.body, server);
        assertEquals(AcvContractList.class, list.getClass());
        assertEquals(2, ClientTest.laidOut(list, R.id.list).getAdapter().getItemCount());

        ((Spinner) list.findViewById(R.id.spinnerDealType)).setSelection(2);
        // A new selection reloads the list from the server.
        Host.settle(server);
        assertTrue(Host.texts(list).contains("서울 강남구 도곡동 202동 502호"));
        assertFalse(Host.texts(list).contains("서울 강남구 역삼동 101동 1001호"));

        ((Spinner) list.findViewById(R.id.spinnerDealType)).setSelection(3);
        Host.settle(server);
        assertEquals(0, ClientTest.laidOut(list, R.id.list).getAdapter().getItemCount());
    }

    /**
     * The detailed search, with a party's phone as its search type, a deposit range and a balance
     * date chosen, lists the one contract that fits them all, and keeps it for its estate and deal type.
     */
    @Test
    public void contractSearch() throws Exception {
        // The only contract meant to match: deposit 50000 is within 40000 to 60000, the balance
        // date 20 days away is within one month, and its buyer phone holds 4444 then 5555.
        contract("매매", "서울 강남구 역삼동 101동 1001호", LocalDate.now().plusDays(20).toString());
        // The returned row is given a deposit of 30000, below the searched range.
        contract("전세", "서울 강남구 도곡동 202동 502호", LocalDate.now().plusDays(20).toString()).put("Deposit", 30000);
        // Balance date 50 days away, outside the one-month choice.
        contract("매매", "서울 강남구 대치동 303동 303호", LocalDate.now().plusDays(50).toString());
        AcvContractList list = (AcvContractList) ClientTest.open(Session.home(server), R.id.btnContract, R.id.body, server);
        Host.click(list, R.id.btnSearch);
        // The search form is the fragment placed in loFrag after the list's search button is
        // tapped.
        View search = list.getSupportFragmentManager().findFragmentById(R.id.loFrag).getView();
        ((ComponentEditTextRange) search.findViewById(R.id.etDeposit)).setRange("40000", "60000");
        ((ComponentSpinner) search.findViewById(R.id.spinnerBalanceDate)).setSelection("1개월 이내");
        ((ComponentSpinner) search.findViewById(R.id.spinnerSearchType)).setSelection("고객전화번호");
        ((ComponentEditText) search.findViewById(R.id.etSearch)).setText("4444-5555");
        // This button belongs to the search form, not to the list's own button tapped above.
        search.findViewById(R.id.btnSearch).performClick();
        // The search opens a new screen, an AcvContractListSearch, which the cast shows is a kind
        // of AcvContractList.
        AcvContractList found = (AcvContractList) Host.follow(list, server);
        assertEquals(AcvContractListSearch.class, found.getClass());
        // The found screen keeps the balance-date choice as its label text.
        assertEquals("1개월 이내", found.contractData.remainderDate);
        assertEquals(1, ClientTest.laidOut(found, R.id.list).getAdapter().getItemCount());
        assertTrue(Host.texts(found).contains("서울 강남구 역삼동 101동 1001호"));
        Host.choose(found.findViewById(R.id.spinnerEstateType), "아파트");   // the found list's own types and deals
        Host.settle(server);
        // 아파트 is the ArticleType every seeded contract has, so the one match stays.
        assertEquals(1, ClientTest.laidOut(found, R.id.list).getAdapter().getItemCount());
        Host.choose(found.findViewById(R.id.spinnerDealType), "매매");
        Host.settle(server);
        // 매매 is the matching contract's TradeClass, so it still stays.
        assertEquals(1, ClientTest.laidOut(found, R.id.list).getAdapter().getItemCount());
    }

    /** A contract of the list opens read-only with its parties and memo. */
    @Test
    public void contractDetail() throws Exception {
        contract("매매", "서울 강남구 역삼동 101동 1001호", LocalDate.now().plusDays(20).toString());
        Activity list = ClientTest.open(Session.home(server), R.id.btnContract, R.id.body, server);
        // The first row is the only seeded contract.
        ClientTest.laidOut(list, R.id.list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Host.follow(list, server);
        assertEquals(AcvContractDetail.class, detail.getClass());
        // Both parties' names and the special memo come from the seeded row, which shows the
        // detail reads that contract.
        assertTrue(Host.texts(detail).contains("최매도"));
        assertTrue(Host.texts(detail).contains("정매수"));
        assertTrue(Host.texts(detail).contains("잔금일 협의 가능"));
    }

    /** The month shows the day's balance payment and appointment; the next month shows neither. */
    @Test
    public void monthViewsAndNavigation() throws Exception {
        // A balance date of today puts a balance marker on today's row of the month.
        contract("매매", "서울 강남구 역삼동 101동 1001호", today);
        appointment("집 보여주기");
        Activity schedule = schedule();
        assertEquals(AcvSchedule.class, schedule.getClass());
        String day = texts(todayRow(schedule));
        // The row shows the appointment's EventResult before its title.
        assertTrue(day, day.contains("● 일정 진행중 집 보여주기"));
        assertTrue(day, day.contains("● 잔금"));

        // The next month shows the same day-of-month row, which has neither item.
        Host.click(schedule, R.id.btnNext);
        Host.settle(server);
        day = texts(todayRow(schedule));
        assertFalse(day, day.contains("집 보여주기"));

        // Returns to the current month, where the appointment shows again.
        Host.click(schedule, R.id.btnThisMonth);
        Host.settle(server);
        assertTrue(texts(todayRow(schedule)).contains("집 보여주기"));
    }

    /** A day's list holds its contract and appointment, and the contract opens its screen. */
    @Test
    public void dayListOpensItsItems() throws Exception {
        contract("매매", "서울 강남구 역삼동 101동 1001호", today);
        appointment("집 보여주기");
        Activity schedule = schedule();
        openToday(schedule);
        // Joins every text on the screen so the assert message shows all of it when it fails.
        String shown = String.join("\n", Host.texts(schedule));
        assertTrue(shown, shown.contains("집 보여주기"));
        assertTrue(shown, shown.contains("서울 강남구 역삼동 101동 1001호"));

        // the last row is the contract, which opens its own screen
        RecyclerView day = ClientTest.laidOut(schedule, R.id.list);
        // The last position is the item count minus one.
        day.findViewHolderForAdapterPosition(day.getAdapter().getItemCount() - 1).itemView.performClick();
        assertEquals(AcvContractDetail.class, Host.follow(schedule, server).getClass());
    }

    /** An appointment is added (not without a title) and then shows on its day. */
    @Test
    public void addAppointment() throws Exception {
        Activity schedule = schedule();
        Host.click(schedule, R.id.btnBotScheduleReg);
        Activity reg = Host.follow(schedule, server);
        assertEquals(AcvScheduleReg.class, reg.getClass());
        // Only the content is filled, so saving must be refused.
        ClientTest.edit(reg, R.id.etContent).setText("계약서 검토");
        Host.click(reg, R.id.btnSave);
        assertEquals("제목과 내용을 입력해 주세요", ShadowToast.getTextOfLatestToast());
        // A refused save writes nothing to the server.
        assertEquals(0, server.table("schedules").size());

        ClientTest.edit(reg, R.id.etTitle).setText("잔금 서류 준비");
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        // The only row, since the refused save added none.
        JSONObject saved = server.table("schedules").rows.get(0);
        assertEquals("잔금 서류 준비", saved.getString("Title"));
        // With no date chosen, the new appointment ends on today's date.
        assertTrue(saved.getString("FinishDateTime").startsWith(today));
        // A successful save closes the registration screen.
        assertTrue(reg.isFinishing());
    }

    /** An appointment opens from its day, is renamed, then deleted. */
    @Test
    public void editAndDeleteAppointment() throws Exception {
        JSONObject event = appointment("집 보여주기");
        Activity schedule = schedule();
        openToday(schedule);
        // the day's list: the schedule header, the add row, then the appointment
        RecyclerView day = ClientTest.laidOut(schedule, R.id.list);
        // Position 2 comes after the header and the add row, as the comment above lays out.
        day.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity detail = Host.follow(schedule, server);
        assertEquals(AcvScheduleDetail.class, detail.getClass());
        assertEquals("집 보여주기", ClientTest.edit(detail, R.id.etTitle).getText().toString());

        ClientTest.edit(detail, R.id.etTitle).setText("집 보여주기 (변경)");
        Host.click(detail, R.id.btnSave);
        Host.settle(server);
        // The assert reads the object appointment returned, so it passes only if the server's
        // update changes that same row.
        assertEquals("집 보여주기 (변경)", event.getString("Title"));

        Host.click(detail, R.id.btnDel);
        // button1 is the positive button of the delete confirmation dialog.
        Host.answer(android.R.id.button1);
        Host.settle(server);
        // Deleting removes the one appointment from the server's table.
        assertEquals(0, server.table("schedules").size());
    }
}
