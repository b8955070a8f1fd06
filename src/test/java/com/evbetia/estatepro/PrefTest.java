/*
 * Robolectric tests drive the settings screens reached from the home screen against a
 * BackendServer stub that each test starts afresh, and check what every screen writes to the
 * stub's tables, to device preferences or to its upload folder. setUp starts the server, prepares
 * the device through Host and sets up an agency through Session.agency, keeping that row's PK_ID
 * in mainId for later lookups. Each test opens its screen with open, acts through Host helpers,
 * and calls Host.settle before asserting so the server's replies have been handled. tearDown stops
 * the server.
 */
package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.data.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.BackendServer;

/** Basic options, list order, agencies my offers are hidden from, the agency profile, deadline reminders, security. */
@RunWith(RobolectricTestRunner.class)
public class PrefTest {
    private BackendServer server;
    /**
     * PK_ID of the agency made in setUp; article_orders, hidden_agencies and beforehand rows are
     * found by it as MainID, and the agency photos sit under a folder named by it.
     */
    private long mainId;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        Host.device();
        // Comes after BackendServer.start because Session.agency is handed the running server.
        mainId = Session.agency(server).getLong("PK_ID");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The settings entry of the home screen, then the entry with this id. */
    private Activity open(int entry) {
        Activity home = Session.home(server);
        // The click goes to the body view inside btnMainPref, not to btnMainPref itself.
        home.findViewById(R.id.btnMainPref).findViewById(R.id.body).performClick();
        // Host.follow yields the screen that the click on the previous screen started; the same
        // call then follows the settings entry.
        Activity pref = Host.follow(home, server);
        Host.click(pref, entry);
        return Host.follow(pref, server);
    }

    /** The address order and the estate types chosen go to the server, and push consent off is kept on the device and sent. */
    @Test
    public void basicOptions() throws Exception {
        Activity base = open(R.id.btnBase);
        // radio12 is expected to store AddrView 1 on the account.
        Host.click(base, R.id.radio12);
        Host.settle(server);
        JSONObject account = server.table("accounts").first("ID", NewUser.ID);
        assertEquals(1, account.getInt("AddrView"));
        Host.choose(base.findViewById(R.id.spinnerPriorPublicList), "오피스텔");
        Host.settle(server);
        assertEquals("오피스텔", account.getString("RegisterMainString"));
        Host.choose(base.findViewById(R.id.spinnerPrior), "빌라");
        Host.settle(server);
        // Picking 빌라 and then 전체선택 leaves the select-all choice, which the server keeps as an
        // empty RegisterString rather than as 빌라.
        Host.choose(base.findViewById(R.id.spinnerPrior), "전체선택");
        Host.settle(server);
        assertEquals("", account.getString("RegisterString"));

        // radio23 switches push consent off: Agreement becomes 0 on the server and getNoti returns
        // 0 on the device.
        Host.click(base, R.id.radio23);
        Host.settle(server);
        assertEquals(0, account.getInt("Agreement"));
        assertEquals(0, AppPreferences.getNoti(base));
    }

    /** The order chosen for my offers is saved and shows when the screen opens again. */
    @Test
    public void listOrder() throws Exception {
        Activity order = open(R.id.btnOrder);
        Host.click(order, R.id.check12);
        Host.click(order, R.id.btnSave);
        Host.settle(server);
        assertEquals(1, server.table("article_orders").first("MainID", mainId).getInt("MyArticle"));

        // A new AcvPrefOrder is built directly and settled, so the checked radio comes from what
        // the server returns, not from the first screen's state.
        Activity again = Robolectric.buildActivity(AcvPrefOrder.class).setup().get();
        Host.settle(server);
        assertTrue(((RadioButton) again.findViewById(R.id.check12)).isChecked());
    }

    /** An agency found by the search (by its phone) is added to the hidden list, shows there, and is removed again. */
    @Test
    public void hideMyOffersFromAnAgency() throws Exception {
        // The search text set below, 23456789, is this phone without its first two digits.
        JSONObject other = server.table("agencies").insert(new JSONObject().put("AgencyName", "새솔부동산").put("AgencyPhone", "0223456789")
                .put("Ucode", "1168010100").put("UseYN", "Y"));
        Activity share = open(R.id.btnShare);
        Host.click(share, R.id.btnAdd);
        Fragment search = ((FragmentActivity) share).getSupportFragmentManager().findFragmentById(R.id.loFrag);
        press(search, R.id.btnSearch);
        // A search before any address is picked shows a toast asking for a choice down to 법정동.
        assertEquals("법정동까지 선택 후 검색해주세요", ShadowToast.getTextOfLatestToast());

        ((EditText) search.getView().findViewById(R.id.etSearch)).setText("23456789");
        Host.choose(search.getView().findViewById(R.id.spinnerType), "연락처");
        // The address is reset and contact search is chosen; after settling, the list shows one
        // agency, the one inserted above.
        press(search, R.id.btnResetAddr);
        Host.settle(server);
        RecyclerView found = search.getView().findViewById(R.id.list);
        // The list is laid out first so that position 0 has a view holder to check.
        CallTest.layout(found);
        assertEquals(1, found.getAdapter().getItemCount());
        ((CheckBox) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check)).setChecked(true);
        press(search, R.id.btnAdd);
        Host.settle(server);
        // The hidden row links this agency (MainID) to the found one (MemberID).
        assertEquals(other.getLong("PK_ID"), server.table("hidden_agencies").first("MainID", mainId).getLong("MemberID"));
        assertTrue(Host.texts(share).toString().contains("새솔부동산"));

        RecyclerView hidden = share.findViewById(R.id.list);
        CallTest.layout(hidden);
        ((CheckBox) hidden.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check)).setChecked(true);
        Host.click(share, R.id.btnDel);
        Host.settle(server);
        assertEquals(0, server.table("hidden_agencies").size());
        // Deleting empties both the server table and the list shown.
        assertEquals(0, hidden.getAdapter().getItemCount());
    }

    /** The address picker of the agency search, open while the screen is turned, still lists the regions. */
    @Test
    public void agencySearchAddressAfterTurn() throws Exception {
        // A controller rebuilt from the share screen's intent lets the test call recreate.
        org.robolectric.android.controller.ActivityController<AcvPrefShareAgency> c =
                Robolectric.buildActivity(AcvPrefShareAgency.class, open(R.id.btnShare).getIntent()).setup();
        Host.settle(server);
        Host.click(c.get(), R.id.btnAdd);
        press(c.get().getSupportFragmentManager().findFragmentById(R.id.loFrag), R.id.textAddr);
        Host.settle(server);
        // recreate acts as a screen turn; the address fragment in loFragAddr must come back with
        // its regions.
        c.recreate();
        Host.settle(server);
        RecyclerView rv = c.get().getSupportFragmentManager().findFragmentById(R.id.loFragAddr).getView().findViewById(R.id.list);
        CallTest.layout(rv);
        assertTrue(Host.texts(c.get()).toString(), Host.texts(c.get()).contains("서울특별시"));
    }

    /** Clicks a button of a fragment's screen, then lets the main looper run (as a click on a device would). */
    private static void press(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        // Idling the main looper runs work the click posted there, such as fragment changes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The profile shows the agency; an office photo is uploaded, served from the image host, and deleted. */
    @Test
    public void agencyProfileAndPhoto() throws Exception {
        Activity info = open(R.id.btnAgencyInfo);
        assertTrue(Host.texts(info).contains("한빛공인중개사사무소"));

        Host.click(info, R.id.img1);
        Intent toPager = shadowOf(info).getNextStartedActivity();
        Activity pager = Robolectric.buildActivity(AcvPrefAgencyImgPager.class, toPager).setup().get();
        Host.click(pager, R.id.btnReg);
        Intent gallery = shadowOf(pager).getNextStartedActivity();
        // The gallery is answered the way AcvGallery answers: RESULT_OK with the file path in the
        // PATH extra.
        shadowOf(pager).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("PATH", photo().getPath()));
        Host.settle(server);
        // The pager finishes once the upload is done.
        assertTrue(pager.isFinishing());
        // Returning RESULT_OK to the profile makes it reload, so it fetches the photo under
        // /images/<mainId>/Agency/.
        shadowOf(info).receiveResult(toPager, Activity.RESULT_OK, null);
        Host.settle(server);
        assertTrue(server.calls.toString().contains("/images/" + mainId + "/Agency/"));

        Host.click(info, R.id.img1);
        Activity pager2 = Robolectric.buildActivity(AcvPrefAgencyImgPager.class, shadowOf(info).getNextStartedActivity()).setup().get();
        Host.click(pager2, R.id.btnDel);
        // Presses the positive button of the confirm dialog.
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertTrue(pager2.isFinishing());
        // After the delete the agency's upload folder holds no files.
        assertFalse(new File(server.store.uploadDir, mainId + "/Agency").list().length > 0);
    }

    private static File photo() throws Exception {
        // A temporary 40x30 JPEG, enough to stand as an office photo upload.
        File f = File.createTempFile("office", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Turning the balance and lease-end popup on is saved on the server. */
    @Test
    public void deadlineReminders() throws Exception {
        Activity advent = open(R.id.btnAdvent);
        ((CheckBox) advent.findViewById(R.id.checkAlarm)).setChecked(true);
        Host.click(advent, R.id.btnSave);
        Host.settle(server);
        JSONObject saved = server.table("beforehand").first("MainID", mainId);
        // With the checkbox on, the saved row has PopupReceiveYN Y.
        assertEquals("Y", saved.getString("PopupReceiveYN"));

        // A new screen built and settled must show the setting loaded back from the server.
        Activity again = Robolectric.buildActivity(AcvPrefAdvent.class).setup().get();
        Host.settle(server);
        assertTrue(((CheckBox) again.findViewById(R.id.checkAlarm)).isChecked());
    }

    /** Security: the password is changed through the settings. */
    @Test
    public void changePassword() throws Exception {
        Activity security = open(R.id.btnSecurity);
        ((ComponentEditText) security.findViewById(R.id.etPw)).getEdit().setText(NewUser.PW);
        ((ComponentEditText) security.findViewById(R.id.etPwNew)).getEdit().setText("newpass!2024");
        ((ComponentEditText) security.findViewById(R.id.etPwNewConfirm)).getEdit().setText("newpass!2024");
        Host.click(security, R.id.btnSave);
        Host.settle(server);
        // The server's PW column holds the new value after saving.
        assertEquals("newpass!2024", server.table("accounts").first("ID", NewUser.ID).getString("PW"));
    }
}
