package com.evbetia.estatepro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;

import stub.BackendServer;

/** What a new user types on the first screens, as the start and the tests do it. */
final class NewUser {
    static final String ID = "hanbit";
    static final String PW = "pass1234";

    private NewUser() {
    }

    /** Picks the first region at each level of the sido > gugun > bdong spinners. */
    static void pickRegion(Activity a, BackendServer server, int... spinnerIds) {
        for (int id : spinnerIds) {
            Host.settle(server);
            ((Spinner) a.findViewById(id)).setSelection(1);
        }
        Host.settle(server);
    }

    /** A picture the user picks from the device's gallery for the screen's last request. */
    static void pickImage(Activity a, BackendServer server, String name) {
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.settle(server);
    }

    /** AcvCertNew: the agency, its numbers and certificates, its address and its CEO (this phone). */
    static void registerAgency(Activity a, BackendServer server) {
        pickRegion(a, server, R.id.spinnerSido, R.id.spinnerGugun, R.id.spinnerBdong);
        fillAgency(a, server);
        Host.click(a, R.id.btnJoin);
        Host.settle(server);
    }

    /** AcvCertNew: all but the address pickers, before the user presses join. */
    static void fillAgency(Activity a, BackendServer server) {
        Host.type(a, R.id.etAgencyName, "한빛공인중개사사무소");
        Host.type(a, R.id.etAgencyPhone, "0212345678");
        Host.type(a, R.id.etAgencyNo, "11680-2020-00123");
        Host.type(a, R.id.etRegNo1, "123");
        Host.type(a, R.id.etRegNo2, "45");
        Host.type(a, R.id.etRegNo3, "67890");
        Host.click(a, R.id.btnCertRegNo);
        Host.type(a, R.id.etAddr, "테헤란로 100");
        Host.type(a, R.id.etNameCEO, "김한빛");
        Host.type(a, R.id.etPhoneCEO, Host.PHONE);
        Host.type(a, R.id.etName, "김한빛");
        Host.click(a, R.id.btnUploadAgencyNo);
        pickImage(a, server, "licence.jpg");
        Host.click(a, R.id.btnUploadRegNo);
        pickImage(a, server, "registration.jpg");
    }

    /** AcvSplash TYPE 1: the account of this phone's user. */
    static void signUp(Activity a, BackendServer server) {
        Host.type(a, R.id.etId, ID);
        Host.type(a, R.id.etPw, PW);
        Host.type(a, R.id.etPwConfirm, PW);
        Host.type(a, R.id.etCEOPhone, Host.PHONE);
        Host.click(a, R.id.btnJoin);
        Host.settle(server);
    }
}
