/*
 * Robolectric tests that drive the account screens against a stub backend which each test starts
 * in setUp and stops in tearDown. Each test builds or follows activities through the Host helpers,
 * which run pending work against the server and hand back the screen that was started next. Each
 * test then checks the visible UI and the rows the stub keeps in its tables. Session and NewUser
 * either seed an agency and account on Host.PHONE or fill the registration forms, so most tests
 * log in as NewUser.ID with NewUser.PW.
 */
package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evbetia.estatepro.data.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/** The start, terms, agency registration, sign-up, login, find ID, logout, security, updates, push consent. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new stub per test, so rows inserted or edited by one test are not seen by the next.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Started before Host.device and before any activity is built, since the first screen's
        // setup already sends requests that Host.settle waits for.
        server = BackendServer.start();
        Host.device();
    }

    @After
    public void tearDown() {
        // Every test starts its own server in setUp, so each one is stopped here even when the
        // test failed.
        server.stop();
    }

    /**
     * Returns the screen the start opens after its pause: the terms for a phone with nothing
     * saved, and the login or home screen once terms or login were saved.
     */
    private Activity start() {
        // setup() runs the intro through create, start and resume, so its first requests are
        // already queued when settle runs.
        Activity intro = Robolectric.buildActivity(AcvIntro.class).setup().get();
        Host.settle(server);
        // Runs the start screen's 2 s pause; without it, follow would find nothing started yet.
        Host.later(2000);
        return Host.follow(intro, server);
    }

    /** The user leaves the start with back during its pause: nothing opens later, neither after the pause nor at its 15 s time-out. */
    @Test
    public void leftStartOpensNothingLater() throws Exception {
        // Kept as a controller rather than an activity so the test can take it through pause, stop
        // and destroy itself.
        ActivityController<AcvIntro> intro = Robolectric.buildActivity(AcvIntro.class).setup();
        Host.settle(server);
        // Back first, then the full lifecycle down to destroy, as the system does when the user
        // leaves the screen.
        intro.get().onBackPressed();
        intro.pause().stop().destroy();
        Host.later(2000);
        // 15.5 s of real sleep passes the 15 s time-out with half a second to spare, so a late
        // timer would have fired by the next settle.
        Host.sleep(15500);
        Host.settle(server);
        // next is null only when the intro started no activity at all.
        assertNull(Host.next(intro.get()));
    }

    /** A new phone goes through the terms, registers its agency, creates its account and lands home. */
    @Test
    public void newUserRegistersAndReachesHome() throws Exception {
        // A fresh stub knows no agency for this phone and nothing is saved, so the start opens the
        // terms.
        Activity terms = start();
        assertEquals(AcvTerms.class, terms.getClass());
        Host.click(terms, R.id.btnAgree);
        Activity cert = Host.follow(terms, server);
        assertEquals(AcvCertNew.class, cert.getClass());

        // The agency row is looked up by Host.PHONE, the phone the registration form was filled
        // with.
        NewUser.registerAgency(cert, server);
        JSONObject agency = server.table("agencies").first("Phone", Host.PHONE);
        assertEquals("한빛공인중개사사무소", agency.getString("AgencyName"));
        assertEquals("개포동", agency.getString("BDong"));
        assertEquals("116801030", agency.getString("Ucode"));   // sido + gugun + bdong, as the address pickers join them
        // Only the suffix is checked, because the stored photo name is produced by the upload.
        assertTrue(agency.getString("Photo1").endsWith(".jpg"));

        // After registering, the app returns to the start screen, which pauses 2 s again before
        // the account form.
        Activity intro = Host.follow(cert, server);
        Host.later(2000);
        Activity signUp = Host.follow(intro, server);
        assertEquals(AcvSplash.class, signUp.getClass());
        // TYPE 1 is the sign-up form and TYPE 2 the login form; the same activity serves both.
        assertEquals(1, signUp.getIntent().getIntExtra("TYPE", 0));
        // These fields are only hidden on this form, not removed, so their visibility is checked.
        for (int subDeviceOnly : new int[]{R.id.btnLoginCert, R.id.etCertCode, R.id.etCEOCellPhone2}) {
            assertEquals(View.GONE, signUp.findViewById(subDeviceOnly).getVisibility());
        }
        NewUser.signUp(signUp, server);
        Host.answer(android.R.id.button1);   // agree to push messages
        Host.settle(server);
        Activity home = Host.follow(signUp, server);

        assertEquals(AcvMain.class, home.getClass());
        JSONObject account = server.table("accounts").first("ID", NewUser.ID);
        // The new account is tied to the agency through MainID = the agency's PK_ID, and the app
        // stores the same id as a string in its preferences.
        assertEquals(agency.getLong("PK_ID"), account.getLong("MainID"));
        assertEquals(1, account.getInt("Agreement"));
        assertEquals(String.valueOf(agency.getLong("PK_ID")), AppPreferences.getMainId(home));
    }

    /** A province changed after a full address pick drops the old neighbourhood; the agency gets the regions picked last. */
    @Test
    public void changedProvinceNeedsItsOwnNeighbourhood() throws Exception {
        Activity terms = start();
        Host.click(terms, R.id.btnAgree);
        Activity cert = Host.follow(terms, server);
        NewUser.pickRegion(cert, server, R.id.spinnerSido, R.id.spinnerGugun, R.id.spinnerBdong);   // 서울특별시 강남구 개포동
        // Choosing a different province after the full pick must clear the district and
        // neighbourhood chosen under the old one.
        Host.choose(cert.findViewById(R.id.spinnerSido), "경기도");
        Host.settle(server);
        NewUser.fillAgency(cert, server);
        Host.click(cert, R.id.btnJoin);
        Host.settle(server);
        // Join is refused with a toast and no agency row is written while the neighbourhood is
        // missing.
        assertEquals("주소를 선택해 주세요", ShadowToast.getTextOfLatestToast());
        assertNull(server.table("agencies").first("Phone", Host.PHONE));

        NewUser.pickRegion(cert, server, R.id.spinnerGugun, R.id.spinnerBdong);   // 성남시 분당구 정자동
        Host.click(cert, R.id.btnJoin);
        Host.settle(server);
        // The Ucode now comes from the province chosen last and the two regions picked under it,
        // not from the first pick.
        assertEquals("411351030", server.table("agencies").first("Phone", Host.PHONE).getString("Ucode"));
    }

    /** With auto login, the next start logs in by itself and this device becomes the active one. */
    @Test
    public void savedLoginLogsInOnTheNextStart() throws Exception {
        // Seeds the agency and its account, so the login below succeeds without any forms.
        Session.agency(server);
        // Saves the terms agreement through a throwaway activity's context, so start() skips the
        // terms and opens the login form.
        AppPreferences.setTermAgree(Robolectric.setupActivity(Activity.class), true);
        Activity login = start();
        assertEquals(AcvSplash.class, login.getClass());
        assertEquals(2, login.getIntent().getIntExtra("TYPE", 0));
        // The certification code field is hidden on a plain login.
        assertEquals(View.GONE, login.findViewById(R.id.etCertCode).getVisibility());
        ((android.widget.CheckBox) login.findViewById(R.id.checkAuto)).setChecked(true);
        Host.type(login, R.id.etId, NewUser.ID);
        Host.type(login, R.id.etPw, NewUser.PW);
        Host.type(login, R.id.etCEOPhone, Host.PHONE);
        Host.click(login, R.id.btnLogin);
        Host.settle(server);
        // Accepts the dialog shown after login before the app moves on to home.
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals(AcvMain.class, Host.follow(login, server).getClass());

        // With auto login checked, a second start goes straight to home with no form.
        Activity again = start();
        assertEquals(AcvMain.class, again.getClass());
        // The server records this device's address as the account's active device.
        assertEquals(App.getMacAddress(), server.table("accounts").first("ID", NewUser.ID).getString("Device"));
    }

    /** Login mistakes: a wrong password and an account that may not be used are refused with the server's message. */
    @Test
    public void wrongPasswordAndUnusableAccountAreRefused() throws Exception {
        Session.agency(server);
        Activity login = Session.loginScreen();
        Host.type(login, R.id.etId, NewUser.ID);
        Host.type(login, R.id.etPw, "wrong");
        Host.type(login, R.id.etCEOPhone, Host.PHONE);
        Host.click(login, R.id.btnLogin);
        Host.settle(server);
        // The server's refusal text appears among the screen's texts, and the form stays open.
        assertTrue(Host.texts(login).contains("아이디 또는 비밀번호가 일치하지 않습니다"));

        // Rows returned by table() are the ones the server answers from, so this edit makes the
        // next login see a disabled account.
        server.table("accounts").first("ID", NewUser.ID).put("UseYN", "N");
        Host.type(login, R.id.etPw, NewUser.PW);
        Host.click(login, R.id.btnLogin);
        Host.settle(server);
        assertTrue(Host.texts(login).toString().contains("현재 사용할 수 없는 계정입니다"));
        // Neither refusal starts another screen.
        assertEquals(null, Host.next(login));
    }

    /** Once another device logs in with the account, this device's next request sends it back to the login screen. */
    @Test
    public void anotherDeviceTakesTheAccountOver() throws Exception {
        Session.agency(server);
        Activity home = Session.home(server);
        // The stored device no longer matches this phone, as if another device had logged in.
        server.table("accounts").first("ID", NewUser.ID).put("Device", "another-device");
        // Any request works here; opening the notices is simply the next one the user makes.
        Host.click(home, R.id.btnNotice);
        assertEquals(AcvSplash.class, Host.follow(home, server).getClass());
        // Only the start of the toast is compared, since the message goes on after this prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("다른 기기에서 사용중입니다"));
    }

    /** The SMS code shows the ID, then sets a new password. */
    @Test
    public void findIdAndResetPassword() throws Exception {
        Session.agency(server);
        // Opened directly, without start(), because finding an ID needs no login.
        Activity find = Robolectric.buildActivity(AcvFindId.class).setup().get();
        Host.type(find, R.id.etName, "김한빛");
        Host.type(find, R.id.etPhoneNo, Host.PHONE);
        Host.type(find, R.id.etAgencyName, "한빛공인중개사사무소");
        Host.type(find, R.id.etAgencyPhone, "0212345678");
        Host.click(find, R.id.btnCert);
        Host.settle(server);
        // The code is read from the SMS the stub recorded for this phone, with every non-digit
        // stripped from its text.
        String code = server.table("sms").first("To", Host.PHONE).getString("Text").replaceAll("[^0-9]", "");
        Host.type(find, R.id.etCert, code);
        Host.click(find, R.id.btnCertNum);
        Host.settle(server);
        // The ID is shown only after the SMS code was confirmed.
        Host.click(find, R.id.btnShowId);
        assertTrue(((android.widget.TextView) find.findViewById(R.id.textId)).getText().toString().contains(NewUser.ID));

        Host.click(find, R.id.btnShowPw);
        // The new password fields appear only after this button is pressed.
        assertEquals(View.VISIBLE, find.findViewById(R.id.loNewPwd).getVisibility());
        Host.type(find, R.id.etPwd, "newpass");
        Host.type(find, R.id.etPwdConfirm, "newpass");
        Host.click(find, R.id.btnNewPwd);
        Host.settle(server);
        // The stub stores passwords as typed, so the new value can be compared directly.
        assertEquals("newpass", server.table("accounts").first("ID", NewUser.ID).getString("PW"));
    }

    /** Logging out from the home drawer frees this device and returns to the login screen (TYPE 2). */
    @Test
    public void logoutReturnsToLogin() throws Exception {
        Session.agency(server);
        Activity home = Session.home(server);
        Host.click(home, R.id.btnLogout);
        Host.settle(server);
        Activity next = Host.follow(home, server);
        assertEquals(AcvSplash.class, next.getClass());
        assertEquals(2, next.getIntent().getIntExtra("TYPE", 0));
        // An empty Device frees the account for the next login on any device.
        assertEquals("", server.table("accounts").first("ID", NewUser.ID).getString("Device"));
    }

    /** The main account changes its password and stops a staff account; a wrong current password is refused. */
    @Test
    public void changePasswordAndStopAStaffAccount() throws Exception {
        JSONObject agency = Session.agency(server);
        // The staff account hangs under the main account's agency through MainID.
        server.table("accounts").insert(new JSONObject().put("MainID", agency.getLong("PK_ID")).put("ID", "staff1")
                .put("PW", "s1").put("PhoneNo", "01099990000").put("Name", "이직원").put("UseYN", "Y"));
        Activity home = Session.home(server);
        // The preference button is a compound view; the click goes to its inner body view, which
        // carries the listener.
        home.findViewById(R.id.btnMainPref).findViewById(R.id.body).performClick();
        Activity prefs = Host.follow(home, server);
        Host.click(prefs, R.id.btnSecurity);
        Activity security = Host.follow(prefs, server);

        ((android.widget.Spinner) security.findViewById(R.id.spinnerClerk).findViewById(R.id.spinner1)).setSelection(1);
        // Choosing this option for the staff account picked in the spinner is saved to the server
        // at once, without pressing save.
        Host.click(security, R.id.radio2);
        Host.settle(server);
        assertEquals("N", server.table("accounts").first("ID", "staff1").getString("UseYN"));

        ((com.evbetia.estatepro.component.ComponentEditText) security.findViewById(R.id.etPw)).edit.setText("wrong");
        ((com.evbetia.estatepro.component.ComponentEditText) security.findViewById(R.id.etPwNew)).edit.setText("next1");
        ((com.evbetia.estatepro.component.ComponentEditText) security.findViewById(R.id.etPwNewConfirm)).edit.setText("next1");
        Host.click(security, R.id.btnSave);
        Host.settle(server);
        // With a wrong current password the new one is not saved and a toast explains why.
        assertEquals("현재 비밀번호가 일치하지 않습니다", ShadowToast.getTextOfLatestToast());
        ((com.evbetia.estatepro.component.ComponentEditText) security.findViewById(R.id.etPw)).edit.setText(NewUser.PW);
        // The new and confirm fields still hold next1, so only the current password needed
        // correcting.
        Host.click(security, R.id.btnSave);
        Host.settle(server);
        assertEquals("next1", server.table("accounts").first("ID", NewUser.ID).getString("PW"));
    }

    /** A server version above 2.23 with a higher minimum asks for the forced update, which opens the store. */
    @Test
    public void forcedUpdateOpensTheStore() throws Exception {
        // Both the latest and the minimum version are set above the app's, which is the case that
        // forces the update.
        server.set("Version", 224);
        server.set("MinVersion", 224);
        Activity intro = Robolectric.buildActivity(AcvIntro.class).setup().get();
        Host.settle(server);
        assertTrue(Host.texts(intro).contains("애플리케이션 업데이트가 필요합니다. 업데이트 후 이용해 주세요."));
        // Accepting the dialog opens the store page for this app's package instead of going on.
        Host.answer(android.R.id.button1);
        Intent store = shadowOf(intro).getNextStartedActivity();
        assertEquals("market://details?id=com.evbetia.estatepro", store.getDataString());
    }
}
