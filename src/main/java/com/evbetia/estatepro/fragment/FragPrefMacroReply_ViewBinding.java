/*
 * Connects a FragPrefMacroReply to the views of its inflated layout, and it runs once with the
 * fragment and its root view. The superclass constructor runs first, so the base bindings exist
 * before anything here is looked up. Three buttons are both stored in fields and given click
 * listeners, and the save button gets only a listener. The scroll views and the forty macro rows
 * are stored without listeners. Each lookup goes through ButterKnife's Utils, which throws if the
 * id is absent or the view has another type, and uses the quoted description in the error message.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.listitem.ListItemMacroReply;

public class FragPrefMacroReply_ViewBinding extends FragBase_ViewBinding {
  public FragPrefMacroReply_ViewBinding(final FragPrefMacroReply target, View source) {
    super(target, source);

    // One local is reused for each button so the listener goes on the same View that was just
    // found and cast.
    View view;
    // The lookup is assigned to view inside the castView call, so a single search both fills
    // btnInput and supplies the view for the listener below. castView checks that the view is a
    // Button.
    target.btnInput = Utils.castView(view = Utils.findRequiredView(source, R.id.btnInput, "field 'btnInput' and method 'onInput'"), R.id.btnInput, "field 'btnInput'", Button.class);
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending, so a quick double tap calls onInput once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInput();
      }
    });
    // btnSend is cast to TextView rather than Button, so the layout may use any TextView subclass
    // for it, and the field has that type.
    target.btnSend = Utils.castView(view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onSend'"), R.id.btnSend, "field 'btnSend'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
    // btnGet follows the same pattern as btnSend, with onGet as its handler.
    target.btnGet = Utils.castView(view = Utils.findRequiredView(source, R.id.btnGet, "field 'btnGet' and method 'onGet'"), R.id.btnGet, "field 'btnGet'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGet();
      }
    });
    // Both scroll views are stored without a listener, so the fragment can scroll them itself.
    target.scrollSend = Utils.findRequiredViewAsType(source, R.id.scrollSend, "field 'scrollSend'", ScrollView.class);
    target.scrollGet = Utils.findRequiredViewAsType(source, R.id.scrollGet, "field 'scrollGet'", ScrollView.class);
    // The send rows send1 to send20 are each required to be a ListItemMacroReply. If the layout
    // drops any one of them, or uses another type, binding fails for the whole fragment.
    target.send1 = Utils.findRequiredViewAsType(source, R.id.send1, "field 'send1'", ListItemMacroReply.class);
    target.send2 = Utils.findRequiredViewAsType(source, R.id.send2, "field 'send2'", ListItemMacroReply.class);
    target.send3 = Utils.findRequiredViewAsType(source, R.id.send3, "field 'send3'", ListItemMacroReply.class);
    target.send4 = Utils.findRequiredViewAsType(source, R.id.send4, "field 'send4'", ListItemMacroReply.class);
    target.send5 = Utils.findRequiredViewAsType(source, R.id.send5, "field 'send5'", ListItemMacroReply.class);
    target.send6 = Utils.findRequiredViewAsType(source, R.id.send6, "field 'send6'", ListItemMacroReply.class);
    target.send7 = Utils.findRequiredViewAsType(source, R.id.send7, "field 'send7'", ListItemMacroReply.class);
    target.send8 = Utils.findRequiredViewAsType(source, R.id.send8, "field 'send8'", ListItemMacroReply.class);
    target.send9 = Utils.findRequiredViewAsType(source, R.id.send9, "field 'send9'", ListItemMacroReply.class);
    target.send10 = Utils.findRequiredViewAsType(source, R.id.send10, "field 'send10'", ListItemMacroReply.class);
    target.send11 = Utils.findRequiredViewAsType(source, R.id.send11, "field 'send11'", ListItemMacroReply.class);
    target.send12 = Utils.findRequiredViewAsType(source, R.id.send12, "field 'send12'", ListItemMacroReply.class);
    target.send13 = Utils.findRequiredViewAsType(source, R.id.send13, "field 'send13'", ListItemMacroReply.class);
    target.send14 = Utils.findRequiredViewAsType(source, R.id.send14, "field 'send14'", ListItemMacroReply.class);
    target.send15 = Utils.findRequiredViewAsType(source, R.id.send15, "field 'send15'", ListItemMacroReply.class);
    target.send16 = Utils.findRequiredViewAsType(source, R.id.send16, "field 'send16'", ListItemMacroReply.class);
    target.send17 = Utils.findRequiredViewAsType(source, R.id.send17, "field 'send17'", ListItemMacroReply.class);
    target.send18 = Utils.findRequiredViewAsType(source, R.id.send18, "field 'send18'", ListItemMacroReply.class);
    target.send19 = Utils.findRequiredViewAsType(source, R.id.send19, "field 'send19'", ListItemMacroReply.class);
    target.send20 = Utils.findRequiredViewAsType(source, R.id.send20, "field 'send20'", ListItemMacroReply.class);
    // The get rows get1 to get20 follow the same rule as the send rows: each one must exist in the
    // layout and be a ListItemMacroReply.
    target.get1 = Utils.findRequiredViewAsType(source, R.id.get1, "field 'get1'", ListItemMacroReply.class);
    target.get2 = Utils.findRequiredViewAsType(source, R.id.get2, "field 'get2'", ListItemMacroReply.class);
    target.get3 = Utils.findRequiredViewAsType(source, R.id.get3, "field 'get3'", ListItemMacroReply.class);
    target.get4 = Utils.findRequiredViewAsType(source, R.id.get4, "field 'get4'", ListItemMacroReply.class);
    target.get5 = Utils.findRequiredViewAsType(source, R.id.get5, "field 'get5'", ListItemMacroReply.class);
    target.get6 = Utils.findRequiredViewAsType(source, R.id.get6, "field 'get6'", ListItemMacroReply.class);
    target.get7 = Utils.findRequiredViewAsType(source, R.id.get7, "field 'get7'", ListItemMacroReply.class);
    target.get8 = Utils.findRequiredViewAsType(source, R.id.get8, "field 'get8'", ListItemMacroReply.class);
    target.get9 = Utils.findRequiredViewAsType(source, R.id.get9, "field 'get9'", ListItemMacroReply.class);
    target.get10 = Utils.findRequiredViewAsType(source, R.id.get10, "field 'get10'", ListItemMacroReply.class);
    target.get11 = Utils.findRequiredViewAsType(source, R.id.get11, "field 'get11'", ListItemMacroReply.class);
    target.get12 = Utils.findRequiredViewAsType(source, R.id.get12, "field 'get12'", ListItemMacroReply.class);
    target.get13 = Utils.findRequiredViewAsType(source, R.id.get13, "field 'get13'", ListItemMacroReply.class);
    target.get14 = Utils.findRequiredViewAsType(source, R.id.get14, "field 'get14'", ListItemMacroReply.class);
    target.get15 = Utils.findRequiredViewAsType(source, R.id.get15, "field 'get15'", ListItemMacroReply.class);
    target.get16 = Utils.findRequiredViewAsType(source, R.id.get16, "field 'get16'", ListItemMacroReply.class);
    target.get17 = Utils.findRequiredViewAsType(source, R.id.get17, "field 'get17'", ListItemMacroReply.class);
    target.get18 = Utils.findRequiredViewAsType(source, R.id.get18, "field 'get18'", ListItemMacroReply.class);
    target.get19 = Utils.findRequiredViewAsType(source, R.id.get19, "field 'get19'", ListItemMacroReply.class);
    target.get20 = Utils.findRequiredViewAsType(source, R.id.get20, "field 'get20'", ListItemMacroReply.class);
    // btnSave is never stored in a field. It is found only so that onSave can be attached, so the
    // fragment has no reference to this button.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }
}
