/*
 * Binds the client-list layout's views into the activity's fields and connects clicks to its
 * handler methods; subclass bindings call it through super. Views looked up as required throw an
 * exception that names the field when they are absent. Views looked up with findViewById may be
 * absent, and their listeners are attached only when they exist. Every click goes through
 * DebouncingOnClickListener, which ignores clicks that follow too quickly after an accepted one.
 * textAddr, loAddr and btnSearchAddr all route to onAddr.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AcvClientList_ViewBinding extends AcvBaseDrawer_ViewBinding {
  public AcvClientList_ViewBinding(final AcvClientList target, View source) {
    super(target, source);

    // The three spinners are required, so a layout without any one of them fails here.
    target.spinnerInitial = Utils.findRequiredViewAsType(source, R.id.spinnerInitial, "field 'spinnerInitial'", EasySpinnerToolbar.class);
    target.spinnerGroup = Utils.findRequiredViewAsType(source, R.id.spinnerGroup, "field 'spinnerGroup'", EasySpinnerToolbar.class);
    target.spinnerOrder = Utils.findRequiredViewAsType(source, R.id.spinnerOrder, "field 'spinnerOrder'", EasySpinnerToolbar.class);
    View view;
    view = source.findViewById(R.id.btnSelect);
    // castView accepts a missing view and leaves the field null; the click listener is attached
    // only when the view exists.
    target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", ImageButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSelect();
        }
      });
    }
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = source.findViewById(R.id.fabSMS);
    target.fabSMS = Utils.castView(view, R.id.fabSMS, "field 'fabSMS'", FloatingActionButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSMS();
        }
      });
    }
    view = source.findViewById(R.id.fabSMSCancel);
    target.fabSMSCancel = Utils.castView(view, R.id.fabSMSCancel, "field 'fabSMSCancel'", FloatingActionButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSmsCancel();
        }
      });
    }
    view = source.findViewById(R.id.textAddr);
    target.textAddr = Utils.castView(view, R.id.textAddr, "field 'textAddr'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onAddr();
        }
      });
    }
    // loAddr is required, so its listener is attached without a null check.
    view = Utils.findRequiredView(source, R.id.loAddr, "field 'loAddr'");
    target.loAddr = Utils.castView(view, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddr();
      }
    });
    target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // loSnack is optional, and the field stays null when the layout has no such view.
    target.loSnack = Utils.findOptionalViewAsType(source, R.id.loSnack, "field 'loSnack'", RelativeLayout.class);
    // btnGroup and the buttons after it are not stored in fields; they only get click listeners.
    view = source.findViewById(R.id.btnGroup);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onGroup();
        }
      });
    }
    view = source.findViewById(R.id.btnReorder);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onReorder();
        }
      });
    }
    view = source.findViewById(R.id.btnNew);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNew();
        }
      });
    }
    view = source.findViewById(R.id.btnExpire);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onExpire();
        }
      });
    }
    // btnResetAddr is required even though it has no field; if it is missing, the error message
    // names the onResetAddr method.
    view = Utils.findRequiredView(source, R.id.btnResetAddr, "method 'onResetAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetAddr();
      }
    });
    view = source.findViewById(R.id.btnSearchAddr);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onAddr();
        }
      });
    }
    view = source.findViewById(R.id.btnSearchSub);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSearchSub();
        }
      });
    }
    view = source.findViewById(R.id.btnSearch);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSearch();
        }
      });
    }
    view = source.findViewById(R.id.btnReset);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onReset();
        }
      });
    }
    view = source.findViewById(R.id.btnSnackOk);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSnackOk();
        }
      });
    }
  }
}
