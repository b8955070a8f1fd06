package com.evbetia.estatepro.component;

import d.g.a.a.f.b_2;

/**
 * A stateless single instance, shared by every dialog.
 */
final class DismissAction implements b_2 {

    static final DismissAction instance = new DismissAction();

    private DismissAction() {
    }

    @Override
    public final void a(androidx.appcompat.app.AlertDialog dialog) {
        // Closes whichever dialog is passed in.
        dialog.dismiss();
    }
}
