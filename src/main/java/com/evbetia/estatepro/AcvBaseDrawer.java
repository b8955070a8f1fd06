/*
 * Adds an END-edge navigation drawer, a bottom navigation bar and a five-second exit flag to the
 * AcvBase screens that extend it. Drawer entries start a list screen and finish this one, and a
 * close of the drawer is queued for one second later. Bottom-bar entries start their screen with
 * startActivityWithAnim and then call finishDelayed. Home and Back either restart AcvMain as a
 * fresh task or just finish, depending on launchedFromMain. A single Timer is shared by
 * armExitTimer, disarmExitTimer and onDestroy. handleApiResponse caches the push-count answer in
 * noticeStore before the base class sees it.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.BadgeCounts;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Timer;
import java.util.TimerTask;

public class AcvBaseDrawer extends AcvBase {
    /**
     * Its vertical offset drives the bottom bar's sheet state once setupBottomSheet has run.
     */
    @BindView(R.id.appBar)
    public AppBarLayout appBar;

    /**
     * Holds the drawer that onMore opens and that Back and the close methods shut, always at
     * Gravity.END.
     */
    @BindView(R.id.loParent)
    public DrawerLayout loParent;
    @BindView(R.id.loDrawer)
    public ScrollView loDrawer;

    @BindView(R.id.btnSellerMain)
    public Button btnSellerMain;
    @BindView(R.id.btnBuyer)
    public Button btnBuyer;
    @BindView(R.id.btnClient)
    public Button btnClient;

    /**
     * Wrapped by a BottomSheetBehavior in setupBottomSheet.
     */
    @BindView(R.id.loBottom)
    public LinearLayout loBottom;

    @BindView(R.id.btnBotHome)
    public Button btnBotHome;

    @BindView(R.id.btnBotMine)
    public Button btnBotMine;

    @BindView(R.id.btnBotPublic)
    public Button btnBotPublic;

    @BindView(R.id.btnBotNoti)
    public Button btnBotNoti;

    @BindView(R.id.btnBotEcho)
    public Button btnBotEcho;

    @BindView(R.id.btnBotSchedule)
    public Button btnBotSchedule;


    /**
     * At most one pending exit task exists. armExitTimer replaces the Timer, and disarmExitTimer
     * and onDestroy cancel it. The field stays null until armExitTimer first runs.
     */
    protected Timer timer;

    protected boolean drawerEnabled = true;

    /**
     * Stays null until setupBottomSheet runs; the offset listener uses it.
     */
    protected BottomSheetBehavior sheetBehavior;

    /**
     * When true, Home and the last Back rebuild the task around AcvMain instead of simply
     * finishing.
     */
    protected boolean launchedFromMain = false;

    /**
     * Only the timer task sets this to true, and only disarmExitTimer sets it back to false.
     */
    protected boolean exitArmed = false;

    /**
     * Set while a list reloads after a reset; the list screens' spinner listeners send no request
     * while it is true, and the first-page handlers clear it.
     */
    protected boolean loading = false;

    /**
     * The unread counts of the last valid /Public/apppushcount.php answer, filled before
     * handleNoticeResponse runs.
     */
    protected BadgeCounts noticeStore = new BadgeCounts();
    /*===============================================================================================
    ============================================================================= LifeCycle Method
    ================================================================================================*/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off AcvBase's showProgress flag for every drawer screen, after the base onCreate
        // has returned.
        super.onCreate(savedInstanceState);
        showProgress = false;
    }

    @Override
    protected void onDestroy() {
        // Null when armExitTimer never ran. Cancelling drops a pending task so it cannot fire
        // after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /*===============================================================================================
    ================================================================================================
                                                                                         UI Method
    ================================================================================================
    ===============================================================================================*/

    // Sets exitArmed once five seconds have passed
    protected void armExitTimer() {
        // A cancelled java.util.Timer cannot schedule again, so each arm cancels the old one and
        // builds a fresh Timer.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask cb = new TimerTask() {
            @Override
            public void run() {
                exitArmed = true;
            }
        };
        // Runs once, 5000 ms after arming; a later arm or disarm before then cancels it.
        timer.schedule(cb, 5000);
    }

    protected void closeDrawerDelayed() {
        // The Handler uses the calling thread's Looper, so callers must be on the main thread. The
        // close happens 1000 ms later, after the caller has usually started the next screen and
        // finished.
        new Handler().postDelayed(() -> loParent.closeDrawer(Gravity.END), 1000);
    }

    protected void closeDrawer() {
        loParent.closeDrawer(Gravity.END);
    }

    protected void disarmExitTimer() {
        // The cancelled Timer stays in the field; armExitTimer replaces it rather than reusing it.
        exitArmed = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    protected void setupBottomSheet() {

        // loBottom's layout params must carry a BottomSheetBehavior, otherwise from() throws
        // IllegalArgumentException.
        sheetBehavior = BottomSheetBehavior.from(loBottom);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset runs from 0 (fully expanded) to -totalScrollRange (fully collapsed).
                // With a range of 200, an offset of -200 collapses the sheet and 0 expands it. An
                // offset of -100 leaves the sheet in its current state.
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (offset == 0) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });


    }

    @Override
    protected void handleApiResponse(String result, String path) {
        // Other paths, and push-count answers whose return value is not 1, pass through untouched,
        // so noticeStore keeps the last good counts.
        if ("/Public/apppushcount.php".equals(path) && getReturnValue(result) == 1) {
            noticeStore.parseJsonObject(result);
        }
        super.handleApiResponse(result, path);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open END-edge drawer first. Next comes the getSupportFragmentManager() branch, then a fresh
        // AcvMain task when launchedFromMain. The default behaviour runs only after all of these.
        if (loParent.isDrawerOpen(Gravity.END)) {
            loParent.closeDrawer(Gravity.END);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (this.launchedFromMain) {
            this.startActivityClearTask(AcvMain.class);
        } else {
            super.onBackPressed();
        }
    }


    /*===============================================================================================
    ================================================================================================
                                                                                       Event Method
    ================================================================================================
    ===============================================================================================*/

    @OnClick
    @Optional
    public void onSeller() {
        // Drawer list entries replace this screen: the target starts, this activity finishes, and
        // the drawer close is queued for a second later.
        closeDrawerDelayed();
        Intent intent = new Intent(this, AcvClientSellerListAlt.class);
        startActivity(intent);
        finish();
    }

    @OnClick
    @Optional
    public void btnClient() {
        closeDrawerDelayed();
        Intent intent = new Intent(this, AcvClientList.class);
        startActivity(intent);
        finish();
    }

    @OnClick
    @Optional
    public void onBuyer() {
        closeDrawerDelayed();
        Intent intent = new Intent(this, AcvClientBuyerList.class);
        startActivity(intent);
        finish();
    }

    @OnClick
    @Optional
    public void onMore() {
        // Opens from the same END edge that every close call in this class uses.
        loParent.openDrawer(Gravity.END);
    }

    @OnClick
    @Optional
    public void onLogout() {
        closeDrawerDelayed();
        // Logout clears the in-memory user and the saved auto-login flag, password and id. It then
        // shows a toast and restarts the app from AcvSplash with startActivityClearTask.
        App.currentUser = null;
        AppPreferences.setAutoLogin(this, false);
        AppPreferences.setSavedPw(this, "");
        AppPreferences.setSavedId(this, "");

        Toast.makeText(this, "로그아웃됐습니다", Toast.LENGTH_SHORT).show();
        this.startActivityClearTask(AcvSplash.class);
    }

    @OnClick
    @Optional
    public void onBotHome() {
        // Uses the same launchedFromMain choice as the final step of onBackPressed.
        if (this.launchedFromMain) {
            this.startActivityClearTask(AcvMain.class);
        } else {
            this.finish();
        }

    }

    @OnClick
    @Optional
    public void onBotPublic() {
        // Bottom-bar entries call finishDelayed after starting their screen, where the drawer list
        // entries call finish.
        startActivityWithAnim(AcvOfferPublicList.class);
        finishDelayed();
    }

    @OnClick
    @Optional
    public void onBotMine() {
        startActivityWithAnim(AcvOfferMineList.class);
        finishDelayed();
    }

    @OnClick
    @Optional
    public void onBotNoti() {
        startActivityWithAnim(AcvNotifierList.class);
        finishDelayed();
    }

    @OnClick
    @Optional
    public void onBotEcho() {
        startActivityWithAnim(AcvEchoList.class);
        finishDelayed();
    }

    @OnClick
    @Optional
    public void onBotSchedule() {
        startActivityWithAnim(AcvSchedule.class);
        finishDelayed();
    }

    @OnClick
    @Optional
    public void onCS() {
        closeDrawerDelayed();
        Bundle b = new Bundle();
        // Passes a title and TYPE 0 to AcvWebView. Unlike the drawer list entries, this activity
        // is not finished.
        b.putString("TITLE", "1:1문의(고객센터)");
        b.putInt("TYPE", 0);
        startActivityWithBundleAnim(AcvWebView.class, b);
    }

    @OnClick
    @Optional
    public void onNotice() {
        closeDrawerDelayed();
        // Also leaves this activity running beneath the notice list.
        startActivityWithAnim(AcvNoticeList.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array leaves granted false. requestCode is not checked, so any
        // result with all permissions granted opens AcvMapAddr.
        boolean granted = grantResults.length > 0;
        // Every entry is checked, so one denial anywhere gives false: {GRANTED, DENIED} ends with
        // granted false.
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }

        if (granted) {
            // The map screen's answer comes back through onActivityResult with request code 36.
            startActivityForResult(new Intent(this, AcvMapAddr.class), 36);
        }
    }
}
