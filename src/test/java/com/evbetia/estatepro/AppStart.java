package com.evbetia.estatepro;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.BackendServer;

/**
 * The start (README): the stub backend, then the app from its manifest (App, then the launcher
 * screen AcvIntro), on a device whose user grants what the app asks for. It walks a new user
 * through the first screens (terms, agency registration, account) to the home screen and reports
 * each screen: its activity, its texts, and a picture in target/screens/.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private BackendServer server;
    private int screens;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Host.device();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity show(Activity a) {
        Host.settle(server);
        Host.report(a, ++screens);
        return a;
    }

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = show(Robolectric.buildActivity(AcvIntro.class, launcher).setup().get());
        Host.later(2000);
        screen = show(Host.follow(screen, server));               // the terms
        Host.click(screen, R.id.btnAgree);
        screen = show(Host.follow(screen, server));               // no agency knows this phone: register one
        NewUser.registerAgency(screen, server);
        screen = show(Host.follow(screen, server));               // the start again
        Host.later(2000);
        screen = show(Host.follow(screen, server));               // the account form
        NewUser.signUp(screen, server);
        screen = show(Host.follow(screen, server));               // the push consent, then home
        if (Host.dialog() != null && Host.dialog().isShowing()) {
            Host.answer(android.R.id.button1);
            screen = show(Host.follow(screen, server));
        }
        System.out.println("START: " + screens + " screens, now on " + screen.getClass().getSimpleName());
    }
}
