/*
 * Declares a deprecated reply dialog with a reply text field and handlers for favor, cancel and
 * send buttons, which DlgEchoReply_ViewBinding wires to views.
 */
package com.evbetia.estatepro.dialog;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetia.estatepro.R;

@Deprecated
public class DlgEchoReply extends DialogFragment {
    public DlgEchoReply() {
    }

    @OnClick
    public void onFavor() {
        throw null;
    }

    @OnClick
    public void onCancel() {
        throw null;
    }

    @OnClick
    public void onSend() {
        throw null;
    }

    @BindView(R.id.etReply)
    public EditText etReply;
}
