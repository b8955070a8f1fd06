package com.evbetia.estatepro;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import stub.BackendServer;

/** An agency and its account kept by the stub server, and a login through the app's login screen. */
final class Session {
    private Session() {
    }

    /** The agency whose CEO phone is this device's number, with the account NewUser.ID. */
    static JSONObject agency(BackendServer server) throws Exception {
        JSONObject ag = server.table("agencies").insert(new JSONObject()
                .put("AgencyName", "한빛공인중개사사무소").put("AgencyPhone", "0212345678").put("AgencyNum", "11680-2020-00123")
                .put("RegistNum", "123-45-67890").put("Address", "서울특별시 강남구 역삼동 테헤란로 100").put("Ucode", "1168010100")
                .put("Name", "김한빛").put("Phone", Host.PHONE).put("UserName", "").put("UserPhone", "")
                .put("SiDo", "서울특별시").put("GuGun", "강남구").put("BDong", "역삼동").put("Dong", "")
                .put("CafeUrl", "https://api.example/page/cafe").put("NaverPM", 0).put("SmsEnable", "N").put("Board", "N").put("UseYN", "Y"));
        server.table("accounts").insert(new JSONObject().put("MainID", ag.getLong("PK_ID")).put("ID", NewUser.ID)
                .put("PW", NewUser.PW).put("PhoneNo", Host.PHONE).put("Name", "김한빛").put("UseYN", "Y")
                .put("Device", "").put("SubDevice", ""));
        return ag;
    }

    /** The login screen (TYPE 2) as the start opens it for a known phone. */
    static Activity loginScreen() {
        Intent intent = new Intent(Robolectric.setupActivity(android.app.Activity.class), AcvSplash.class).putExtra("TYPE", 2);
        return Robolectric.buildActivity(AcvSplash.class, intent).setup().get();
    }

    /** Logs in through the login screen, agrees to push messages, and gives the home screen. */
    static Activity home(BackendServer server) {
        return home(server, NewUser.ID, NewUser.PW, Host.PHONE);
    }

    /** The same for the account id of the agency whose CEO phone is phone. */
    static Activity home(BackendServer server, String id, String pw, String phone) {
        Activity login = loginScreen();
        Host.type(login, R.id.etId, id);
        Host.type(login, R.id.etPw, pw);
        Host.type(login, R.id.etCEOPhone, phone);
        Host.click(login, R.id.btnLogin);
        Host.settle(server);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        return Host.follow(login, server);
    }
}
