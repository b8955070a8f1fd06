/*
 * Wires AcvBaseDrawer's views and click handlers onto a layout root, after the AcvBase binding has
 * run. The four containers are looked up as optional, and each field is null when its id is
 * absent. Every button is found with findViewById and cast into its field when it has one. A
 * button that is present gets a DebouncingOnClickListener that calls the matching handler. Both
 * btnSellerMain and btnSeller lead to onSeller. btnSeller, btnMore, btnCS, btnNotice and btnLogout
 * get listeners only and no field here.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class AcvBaseDrawer_ViewBinding extends AcvBase_ViewBinding {
    public AcvBaseDrawer_ViewBinding(final AcvBaseDrawer target, View source) {
        // The parent constructor binds btnNotice and the btnBack listener before any of the drawer
        // views.
        super(target, source);
        // An absent id leaves the field null, but a view of another type under this id makes the
        // cast throw.
        target.appBar = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.loParent = Utils.findOptionalViewAsType(source, R.id.loParent, "field 'loParent'", DrawerLayout.class);
        target.loDrawer = Utils.findOptionalViewAsType(source, R.id.loDrawer, "field 'loDrawer'", ScrollView.class);
        target.loBottom = Utils.findOptionalViewAsType(source, R.id.loBottom, "field 'loBottom'", LinearLayout.class);
        // One View variable is reused for each lookup. castView passes null through, so a missing
        // button leaves its field null and skips its listener.
        View view = source.findViewById(R.id.btnClient);
        target.btnClient = Utils.castView(view, R.id.btnClient, "field 'btnClient'", Button.class);
        if (view != null) {
            // The debouncing listener ignores a click that arrives before its re-enable step runs,
            // so a quick double tap does not start two activities.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The handler has the same name as the field; it opens the client list.
                    target.btnClient();
                }
            });
        }
        // This drawer button is wired to onSeller, like btnSeller further down.
        view = source.findViewById(R.id.btnSellerMain);
        target.btnSellerMain = Utils.castView(view, R.id.btnSellerMain, "field 'btnSellerMain'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSeller();
                }
            });
        }
        view = source.findViewById(R.id.btnBuyer);
        target.btnBuyer = Utils.castView(view, R.id.btnBuyer, "field 'btnBuyer'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onBuyer();
                }
            });
        }
        // Bottom-bar buttons follow; each is optional, so screens whose layout has no bottom bar
        // bind nothing here.
        view = source.findViewById(R.id.btnBotHome);
        target.btnBotHome = Utils.castView(view, R.id.btnBotHome, "field 'btnBotHome'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onBotHome();
                }
            });
        }
        view = source.findViewById(R.id.btnBotMine);
        target.btnBotMine = Utils.castView(view, R.id.btnBotMine, "field 'btnBotMine'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onBotMine();
                }
            });
        }
        view = source.findViewById(R.id.btnBotPublic);
        target.btnBotPublic = Utils.castView(view, R.id.btnBotPublic, "field 'btnBotPublic'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onBotPublic();
                }
            });
        }
        view = source.findViewById(R.id.btnBotNoti);
        target.btnBotNoti = Utils.castView(view, R.id.btnBotNoti, "field 'btnBotNoti'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onBotNoti();
                }
            });
        }
        view = source.findViewById(R.id.btnBotEcho);
        target.btnBotEcho = Utils.castView(view, R.id.btnBotEcho, "field 'btnBotEcho'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onBotEcho();
                }
            });
        }
        view = source.findViewById(R.id.btnBotSchedule);
        target.btnBotSchedule = Utils.castView(view, R.id.btnBotSchedule, "field 'btnBotSchedule'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onBotSchedule();
                }
            });
        }
        // No field is kept for this id; a layout may carry btnSeller, btnSellerMain or both, and
        // either one opens the seller list.
        view = source.findViewById(R.id.btnSeller);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSeller();
                }
            });
        }
        // The only binding that opens the drawer.
        view = source.findViewById(R.id.btnMore);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onMore();
                }
            });
        }
        view = source.findViewById(R.id.btnCS);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCS();
                }
            });
        }
        // This id is also bound to the btnNotice field (as ItemDrawerCount) by the parent binding,
        // so one view holds both the field and this listener.
        view = source.findViewById(R.id.btnNotice);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onNotice();
                }
            });
        }
        // Logout is reached only through this id, wherever the layout places it.
        view = source.findViewById(R.id.btnLogout);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onLogout();
                }
            });
        }
    }
}
