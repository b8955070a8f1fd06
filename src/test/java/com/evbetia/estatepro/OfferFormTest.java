package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/** Jobs C4-C9 and C11: register, view, edit, delete, conclude, send to notifier areas, copy to Naver; the address picker. */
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

    /** The registration form, from the home screen's button. */
    private AcvOfferMineReg register() {
        Activity home = Session.home(server);
        home.findViewById(R.id.btnOfferReg).findViewById(R.id.body).performClick();
        AcvOfferMineReg reg = (AcvOfferMineReg) Host.follow(home, server);
        Host.later(2000);
        Host.settle(server);
        return reg;
    }

    /** Taps the row of the list showing text. */
    private void pick(RecyclerView rv, String text) {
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

    /** C11 then C4: the legal dong picked in the picker, a store offer chosen and saved. */
    private void fillStore(AcvOfferMineReg reg) {
        java.util.ArrayList<String> types = new java.util.ArrayList<>();
        for (int i = 0; i < reg.spinnerArticleType.getCount(); i++) types.add(reg.spinnerArticleType.getItemAt(i));
        reg.spinnerArticleType.setSelection(types.indexOf("상가"));
        Host.settle(server);
        reg.loAddr.getChildAt(2).performClick();   // the 법정동 chip
        Host.settle(server);
        pick(reg.addrFragment.list, "역삼동");
        pick(reg.addrFragment.list, "역삼1동");
        Host.later(1500);
        reg.offerFragment.etFloor.edit.setText("1");
        reg.offerFragment.etDedicatedArea.edit.setText("33");
    }

    /** C4 + C11: an offer registered through the address picker is stored with its address and type. */
    @Test
    public void registerStoreOffer() throws Exception {
        AcvOfferMineReg reg = register();
        fillStore(reg);
        assertEquals("역삼동", reg.dataModel.bDong);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        System.out.println("CALLS " + server.calls + " toast " + ShadowToast.getTextOfLatestToast() + " floor " + reg.dataModel.salesFloor + " area " + reg.dataModel.dedicatedArea + " frag " + reg.offerFragment.getClass());
        JSONObject offer = server.table("offers").rows.get(0);
        assertEquals("상가", offer.getString("ArticleTypeB"));
        assertEquals("역삼동", offer.getString("BDong"));
        assertEquals("116801010001", offer.getString("UCode"));
        assertTrue(reg.isFinishing());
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
}
