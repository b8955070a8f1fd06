/*
 * Looks up views by resource id in a root view, stores them into fields of an AcvMain activity,
 * and attaches click listeners that forward each tap to a matching handler method on that
 * activity. The single constructor does all the work. It first lets AcvBase_ViewBinding bind the
 * inherited members, then assigns the drawer, scroll and button fields, then wires handlers. Some
 * handlers go to views that also fill a field, and some to views that do not. Every lookup except
 * btnService must succeed, so a layout missing any of those ids fails at construction rather than
 * at the first click.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.BtnMenuWithCount;
import com.evbetia.estatepro.widget.ButtonMain;
import com.evbetia.estatepro.widget.ItemDrawerCount;

/**
 * Adds the main screen's fields and handlers on top of those the base binding sets for the same
 * target.
 */
public class AcvMain_ViewBinding extends AcvBase_ViewBinding {
  /**
   * Every anonymous listener below uses target, so it is final, and each listener keeps a
   * reference to it for as long as its view holds that listener. Source must already contain the
   * inflated layout, since each lookup reads the current view tree.
   */
  public AcvMain_ViewBinding(final AcvMain target, View source) {
    // Runs first so the base class's bindings are in place before any of this class's fields are
    // written; passing the same target and source keeps both levels bound to one view tree.
    super(target, source);

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class; the quoted text names the field in that error message.
    target.loParent = Utils.findRequiredViewAsType(source, R.id.loParent, "field 'loParent'", DrawerLayout.class);
    target.loDrawer = Utils.findRequiredViewAsType(source, R.id.loDrawer, "field 'loDrawer'", ScrollView.class);
    // Reused holder for the views that get both a field and a listener, so one lookup serves both
    // the cast and the setOnClickListener call.
    View view;
    // Looked up as a plain View first so the same object can be cast for the field and also
    // receive the listener; the description names both the field and the method because one failed
    // lookup breaks both uses.
    view = Utils.findRequiredView(source, R.id.btnSmsTest, "field 'btnSmsTest' and method 'onSmsTest'");
    target.btnSmsTest = Utils.castView(view, R.id.btnSmsTest, "field 'btnSmsTest'", TextView.class);
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap calls onSmsTest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSmsTest();
      }
    });
    // The fields from btnMore through btnMainPref get no listener here; any click handling for
    // them has to be set up by AcvMain itself.
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", BtnMenuWithCount.class);
    target.btnOfferMine = Utils.findRequiredViewAsType(source, R.id.btnOfferMine, "field 'btnOfferMine'", ButtonMain.class);
    target.btnOfferReg = Utils.findRequiredViewAsType(source, R.id.btnOfferReg, "field 'btnOfferReg'", ButtonMain.class);
    target.btnOfferPublic = Utils.findRequiredViewAsType(source, R.id.btnOfferPublic, "field 'btnOfferPublic'", ButtonMain.class);
    target.btnNotifier = Utils.findRequiredViewAsType(source, R.id.btnNotifier, "field 'btnNotifier'", ButtonMain.class);
    target.btnEchoReg = Utils.findRequiredViewAsType(source, R.id.btnEchoReg, "field 'btnEchoReg'", ButtonMain.class);
    target.btnEcho = Utils.findRequiredViewAsType(source, R.id.btnEcho, "field 'btnEcho'", ButtonMain.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btnCall, "field 'btnCall'", ButtonMain.class);
    target.btnClient = Utils.findRequiredViewAsType(source, R.id.btnClient, "field 'btnClient'", ButtonMain.class);
    target.btnContract = Utils.findRequiredViewAsType(source, R.id.btnContract, "field 'btnContract'", ButtonMain.class);
    target.btnSchedule = Utils.findRequiredViewAsType(source, R.id.btnSchedule, "field 'btnSchedule'", ButtonMain.class);
    target.btnNaver = Utils.findRequiredViewAsType(source, R.id.btnNaver, "field 'btnNaver'", ButtonMain.class);
    target.btnMainPref = Utils.findRequiredViewAsType(source, R.id.btnMainPref, "field 'btnMainPref'", ButtonMain.class);
    // The drawer entries from here to btnCubeList are cast to ItemDrawerCount, except btnManager,
    // which is cast to TextView; castView throws if the inflated view has a different class.
    view = Utils.findRequiredView(source, R.id.btnNotice, "field 'btnNotice' and method 'onNotice'");
    target.btnNotice = Utils.castView(view, R.id.btnNotice, "field 'btnNotice'", ItemDrawerCount.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEchoReplyGot, "field 'btnEchoReplyGot' and method 'onEchoGet'");
    target.btnEchoReplyGot = Utils.castView(view, R.id.btnEchoReplyGot, "field 'btnEchoReplyGot'", ItemDrawerCount.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEchoGet();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEchoReplySent, "field 'btnEchoReplySent' and method 'onEchoSent'");
    target.btnEchoReplySent = Utils.castView(view, R.id.btnEchoReplySent, "field 'btnEchoReplySent'", ItemDrawerCount.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEchoSent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOfferSent, "field 'btnOfferSent' and method 'onOfferSent'");
    target.btnOfferSent = Utils.castView(view, R.id.btnOfferSent, "field 'btnOfferSent'", ItemDrawerCount.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOfferSent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOfferGot, "field 'btnOfferGot' and method 'onOfferGot'");
    target.btnOfferGot = Utils.castView(view, R.id.btnOfferGot, "field 'btnOfferGot'", ItemDrawerCount.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOfferGot();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnManager, "field 'btnManager' and method 'onManager'");
    target.btnManager = Utils.castView(view, R.id.btnManager, "field 'btnManager'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCubeList, "field 'btnCubeList' and method 'onCubeList'");
    target.btnCubeList = Utils.castView(view, R.id.btnCubeList, "field 'btnCubeList'", ItemDrawerCount.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCubeList();
      }
    });
    // From here on the views only receive a listener and are not stored, so AcvMain cannot reach
    // them through a field; the lookup still throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnTax, "method 'onTax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTax();
      }
    });
    // Unlike the other ids, btnService is optional. findViewById returns null when the layout
    // lacks it, and then no handler is attached and no error is raised, so onService is never
    // called for that layout.
    view = source.findViewById(R.id.btnService);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onService();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.btnCS, "method 'onCS'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCS();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGuide, "method 'onGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAd, "method 'onAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivate, "method 'onPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLocation, "method 'onLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExpireMine, "method 'onExpireMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpireMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExpireContract, "method 'onExpireContract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpireContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExpireSchedule, "method 'onExpireSchedule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpireSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExpireClient, "method 'onExpireClient'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpireClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAgencyInfo, "method 'onAgency'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgency();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCafe, "method 'onCafe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCafe();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPreference, "method 'onPreference'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreference();
      }
    });
    // Last binding; because each listener holds target, the activity stays reachable from these
    // views for as long as they keep their listeners.
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogout();
      }
    });
  }
}
