/*
 * Builds a dialog for sending a text message with an optional attached image, on the platform
 * DialogFragment rather than the androidx one. onCreateDialog pre-fills the message from a saved
 * preference and shows up to three stored image files. It preselects the first file that exists
 * and makes each thumbnail a toggle; selectedImage and selectedPath carry the current choice to
 * the send button. Send checks only that a phone number was typed, then passes phone, image path
 * and message to the listener. The contact button opens a picker activity for a result, and
 * setPhone can then write a number into the bound field.
 */
package com.evbetia.estatepro.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.AcvSmsContact;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AppPreferences;

import com.androidquery.AbstractAQuery;

import java.io.File;

public class DlgSms extends DialogFragment {
    /**
     * May be null when the fragment was not made through newInstance, so onCreateDialog falls back
     * to getActivity().
     */
    private AcvBase activity;
    /**
     * Optional; without it, the send button only hides the keyboard and checks the phone field.
     */
    private SendListener listener;

    @BindView(R.id.etMsg)
    public EditText etMsg;

    @BindView(R.id.etPhone)
    public EditText etPhone;

    @BindView(R.id.loImg1)
    public FrameLayout loImg1;

    @BindView(R.id.loImg2)
    public FrameLayout loImg2;

    @BindView(R.id.loImg3)
    public FrameLayout loImg3;

    @BindView(R.id.img1)
    public ImageView img1;

    @BindView(R.id.img2)
    public ImageView img2;

    @BindView(R.id.img3)
    public ImageView img3;

    @BindView(R.id.loImg)
    public LinearLayout loImg;

    @BindView(R.id.check1)
    public ImageView check1;

    @BindView(R.id.check2)
    public ImageView check2;

    @BindView(R.id.check3)
    public ImageView check3;

    @BindView(R.id.select1)
    public View select1;

    @BindView(R.id.select2)
    public View select2;

    @BindView(R.id.select3)
    public View select3;

    /**
     * An empty string means no image is attached, and the send button passes it on unchanged.
     */
    private String selectedPath = "";
    /**
     * The thumbnail now chosen, or null when there is none; the click handlers compare its id to
     * decide whether to select or deselect.
     */
    private ImageView selectedImage;

    public static DlgSms newInstance(AcvBase activity) {
        DlgSms dlgSms = new DlgSms();
        dlgSms.activity = activity;
        return dlgSms;
    }

    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    public void setPhone(String phone) {
        // Needs etPhone to be bound, so it works only after onCreateDialog has run; before that
        // the field is null.
        etPhone.setText(phone);
    }

    @OnClick
    public void onContact() {
        // 37 is the request code that the activity's result handling must match to receive the
        // picked contact.
        activity.startActivityForResultWithAnim(AcvSmsContact.class, 37);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            activity = (AcvBase) getActivity();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.dlg_sms, null);
        ButterKnife.bind(this, content);

        builder.setView(content);

        // "-1" marks that no message is saved; any other saved value is put into the message
        // field, and the preference is read twice, once to test and once to set.
        if (!AppPreferences.getSmsManual(activity).equals("-1")) {
            etMsg.setText(AppPreferences.getSmsManual(activity));
        }
        etMsg.setHint("발송할 메시지를 입력해 주세요");

        AbstractAQuery<com.androidquery.AQuery> imageLoader = new com.androidquery.AQuery(activity);
        // Each path comes from preferences; a path that names no existing file hides its slot
        // below.
        File img1File = new File(AppPreferences.getMmsImage1(activity));
        File img2File = new File(AppPreferences.getMmsImage2(activity));
        File img3File = new File(AppPreferences.getMmsImage3(activity));

        loImg1.setVisibility(img1File.exists() ? View.VISIBLE : View.GONE);
        loImg2.setVisibility(img2File.exists() ? View.VISIBLE : View.GONE);
        loImg3.setVisibility(img3File.exists() ? View.VISIBLE : View.GONE);

        // Preselects the first existing image in the order 1, 2, 3. With only files 2 and 3
        // present, image 2 is selected and its marker and check are shown. If none exist,
        // selectedImage stays null and selectedPath stays empty.
        if (img1File.exists()) {
            selectedImage = img1;
            selectedPath = AppPreferences.getMmsImage1(activity);

            select1.setVisibility(View.VISIBLE);
            select2.setVisibility(View.INVISIBLE);
            select3.setVisibility(View.INVISIBLE);

            check1.setVisibility(View.VISIBLE);
            check2.setVisibility(View.INVISIBLE);
            check3.setVisibility(View.INVISIBLE);
        } else if (!img1File.exists() && img2File.exists()) {
            selectedImage = img2;
            selectedPath = AppPreferences.getMmsImage2(activity);

            select1.setVisibility(View.INVISIBLE);
            select2.setVisibility(View.VISIBLE);
            select3.setVisibility(View.INVISIBLE);

            check1.setVisibility(View.INVISIBLE);
            check2.setVisibility(View.VISIBLE);
            check3.setVisibility(View.INVISIBLE);
        } else if (!img2File.exists() && !img2File.exists() && img3File.exists()) {
            selectedImage = img3;
            selectedPath = AppPreferences.getMmsImage3(activity);

            select1.setVisibility(View.INVISIBLE);
            select2.setVisibility(View.INVISIBLE);
            select3.setVisibility(View.VISIBLE);

            check1.setVisibility(View.INVISIBLE);
            check2.setVisibility(View.INVISIBLE);
            check3.setVisibility(View.VISIBLE);
        }

        // AQuery's id() chooses the target view and image() loads the file into it; all three
        // slots are loaded, including those hidden above.
        imageLoader.id(img1);
        ((com.androidquery.AQuery) imageLoader).image(img1File, 0);
        imageLoader.id(img2);
        ((com.androidquery.AQuery) imageLoader).image(img2File, 0);
        imageLoader.id(img3);
        ((com.androidquery.AQuery) imageLoader).image(img3File, 0);

        // Each thumbnail works as a toggle: tapping an unselected one selects it and shows its
        // marker and check, while tapping the selected one clears the choice. selectedPath is
        // cleared first, so a deselect leaves no stale path.
        img1.setOnClickListener(v -> {
            selectedPath = "";

            // Comparing view ids tells whether this thumbnail is the one already selected.
            if (selectedImage == null || selectedImage.getId() != img1.getId()) {
                selectedImage = img1;
                selectedPath = AppPreferences.getMmsImage1(activity);

                select1.setVisibility(View.VISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.VISIBLE);
            } else {
                selectedImage = null;

                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.INVISIBLE);
            }

            // Runs after both branches, so the checks on the other two images are hidden whichever
            // way the toggle went.
            check2.setVisibility(View.INVISIBLE);
            check3.setVisibility(View.INVISIBLE);
        });

        img2.setOnClickListener(v -> {
            selectedPath = "";

            if (selectedImage == null || selectedImage.getId() != img2.getId()) {
                selectedImage = img2;
                selectedPath = AppPreferences.getMmsImage2(activity);

                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.VISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.INVISIBLE);
                check2.setVisibility(View.VISIBLE);
            } else {
                selectedImage = null;

                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.INVISIBLE);
                check2.setVisibility(View.INVISIBLE);
            }

            // Runs after both branches; the branches themselves have already set check1 and
            // check2.
            check3.setVisibility(View.INVISIBLE);
        });

        img3.setOnClickListener(v -> {
            selectedPath = "";

            if (selectedImage == null || selectedImage.getId() != img3.getId()) {
                selectedImage = img3;
                selectedPath = AppPreferences.getMmsImage3(activity);

                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.VISIBLE);

                check1.setVisibility(View.INVISIBLE);
                check2.setVisibility(View.INVISIBLE);
                check3.setVisibility(View.VISIBLE);
            } else {
                selectedImage = null;

                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.INVISIBLE);
                check2.setVisibility(View.INVISIBLE);
                check3.setVisibility(View.INVISIBLE);
            }
        });

        // A null listener means this button only closes the dialog.
        builder.setNegativeButton("닫기", null);

        // Hides the keyboard first, then requires a non-empty phone number; the message may be
        // empty, and an empty selectedPath means no image.
        builder.setPositiveButton("발송", (dialog, which) -> {
            App.hideSoftInput(etMsg);

            if (etPhone.getText().toString().length() == 0) {
                Toast.makeText(activity, "전화번호를 적어주세요", Toast.LENGTH_SHORT).show();
                return;
            }

            if (listener != null) {
                listener.onSend(etPhone.getText().toString(), selectedPath, etMsg.getText().toString());
            }
        });

        return builder.create();
    }

    /**
     * onSend receives the typed phone number, the selected image path (empty when none) and the
     * message text.
     */
    public interface SendListener {
        void onSend(String phone, String file, String msg);
    }
}
