/*
 * Runs the echo-send screen in insert mode, reusing the base activity's form, bottom sheet and
 * send flow. onCreate inflates the layout and flags echoData for insert. It binds views, then runs
 * the base setup steps in order: spinner data, listeners, bottom sheet and client tab. It then
 * requests the send config and hooks the soft keyboard. It also adds a clipboard copy of the
 * detail text and hides the fourth bottom tab.
 */
package com.evbetia.estatepro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evbetia.estatepro.fragecho.FragEchoBottomClient;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class AcvEchoSend extends AcvEchoSendBase {
	/**
	 * When the keyboard appears, waits 200 ms and then scrolls down by one and a half app bar
	 * heights. For example, a height of 56 px gives scrollBy(0, 84). Hiding the keyboard does
	 * nothing.
	 */
	private void setupSoftKeyEvent() {
		KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
			@Override
			public void onVisibilityChanged(boolean isShown) {
				if (isShown) {
					loParent.getHeight();
					int height = getResources().getDimensionPixelSize(R.dimen.appBarHeight);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							scroll.scrollBy(0, height + (height / 2));
						}
					}, 200);
				}
			}
		});
	}

    @Override
    protected void setupListeners() {
        super.setupListeners();

        View btnCopy = findViewById(R.id.btnCopy);
        // Copies the current etDetail text as plain text under the label "Echo copied", then
        // confirms with a toast.
        btnCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Echo copied", etDetail.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "내용이 클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();

        });
    }

    @Override
    protected void showClientBottom() {
        // The client fragment is built once and reused on later calls. A save hides the keyboard
        // and collapses the sheet.
        if (clientFragment == null) {
            clientFragment = FragEchoBottomClient.newInstance(this, true);
            clientFragment.setSaveListener(new FragEchoBottomClient.SaveListener() {
                @Override
                public void onSaved() {
                    App.hideSoftInput(etDetail);
                    hideBottomSheet();
                }
            });
        }

        FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction();
        fragTrans.replace(R.id.loFragBottom, clientFragment);
        fragTrans.commit();
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acv_echo_send);

        // Setting initialized to true makes canSend() return true, so onEchoConfigLoaded enables
        // btnSend at once instead of scheduling the delayed enable.
        echoData.insertMode = true;
        initialized = true;

		// Binding must come before the setup calls below, because each of them dereferences bound
		// views.
		ButterKnife.bind(this);

        onLoginReady();
		setupListeners();
        // setupBottomSheet checks radio1, which is the client tab that showClientBottom then loads
        // into the sheet.
        setupBottomSheet();
        showClientBottom();

        requestEchoConfig();
		setupSoftKeyEvent();

		// The fourth tab's handler reads echoListItem.ownerId, and this screen assigns no
		// echoListItem.
		radio4.setVisibility(View.GONE);
	}
}
