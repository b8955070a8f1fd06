/*
 * Builds an article confirmation form inside a fragment whose layout is chosen by newInstance,
 * then keeps the host activity's articleData in step with the screen in both directions.
 * onViewCreated binds the views and calls bindListeners, whose watchers and spinner listeners copy
 * each edit into articleData. restoreFormData goes the other way: it checks radios, fills text,
 * selects spinner items and rebuilds file rows from articleData. Attachment rows are mirrored in
 * the activity's photoFiles and attorneyFiles lists and in pipe-joined URL strings, and each
 * removal handler updates the list or string together with the row. The sign and verify handlers
 * check articleData and the agreement boxes before starting AcvNaverSignature with request code
 * 26.
 */
package com.evbetia.estatepro.fragnaver;

import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;
import com.androidquery.AQuery;

import com.evbetia.estatepro.AcvNaverConfirm;
import com.evbetia.estatepro.AcvNaverSignature;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentFileAttach;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.fragment.FragBase;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.EasySpinner;

import com.tuyenmonkey.textdecorator.TextDecorator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form fragment whose inputs write straight into confirmActivity.articleData as they change, while
 * restoreFormData pushes articleData back into the views. Several layouts share this class, so any
 * bound view may be absent and stay null; that is why most blocks check for null first.
 */
public class FragNaverConfirm extends FragBase {
    /**
     * Its watcher copies every edit into articleData.naverId, and restoreFormData fills it back
     * only when verificationType is "N".
     */
    @BindView(R.id.NaverId)
    public ComponentEditText NaverId;
    /**
     * ownerTypeClick reads the index of this group's checked child, so the order of children in
     * the layout decides which owner case runs.
     */
    @BindView(R.id.ownerType)
    public RadioGroup ownerType;
    @BindView(R.id.ownerType1)
    public RadioButton ownerType1;

    @BindView(R.id.ownerType2)
    public RadioButton ownerType2;

    @BindView(R.id.ownerType3)
    public RadioButton ownerType3;

    @BindView(R.id.ownerType4)
    public RadioButton ownerType4;

    @BindView(R.id.clientType1)
    public RadioButton clientType1;

    @BindView(R.id.clientType2)
    public RadioButton clientType2;

    @BindView(R.id.clientType3)
    public RadioButton clientType3;

    @BindView(R.id.clientType4)
    public RadioButton clientType4;

    @BindView(R.id.clientType5)
    public RadioButton clientType5;
    @BindView(R.id.clientType6)
    public RadioButton clientType6;
    @BindView(R.id.clientType7)
    public RadioButton clientType7;

    /**
     * A relation typed in the custom dialog is shown in textRelation, which is brought in front of
     * this spinner; a listed choice brings the spinner back in front.
     */
    @BindView(R.id.spinnerRelation)
    public ComponentSpinner  spinnerRelation;
    @BindView(R.id.textRelation)
    public ComponentText  textRelation;
    /**
     * Its click handler writes "Y" or "N" to noRgbkVerifyReq; restoreFormData only ever checks it,
     * never clears it.
     */
    @BindView(R.id.noRgbkVrfcReqYn)
    public CheckBox noRgbkVrfcReqYn;


    @BindView(R.id.etOwner)
    public ComponentEditText etOwner;

    @BindView(R.id.etClient)
    public ComponentEditText etClient;

    @BindView(R.id.etCoupon)
    public ComponentEditText etCoupon;

    @BindView(R.id.btnIsProm)
    public CheckBox btnIsProm;
    /**
     * Hidden until requestPromotion gets a 200 reply whose result object has isPossible set to
     * true.
     */
    @BindView(R.id.IsPromLayOut)
    public LinearLayout SpromDesc;

    /**
     * Made visible only in S_VR mode, together with forcing the vacancy answer to the first
     * option.
     */
    @BindView(R.id.S2Vdesc)
    public TextView S2Vdesc;

    @BindView(R.id.spinnerOwnerTelecom)
    public EasySpinner spinnerOwnerTelecom;

    /**
     * Its choices depend on verificationType; the selected item is cut to a date string and stored
     * in rDate.
     */
    @BindView(R.id.etVisitDate)
    public ComponentSpinner etVisitDate;

    @BindView(R.id.loFileDoc)
    public ComponentFileAttach loFileDoc;
    /**
     * Rows restored from referenceFileUrl come first and rows added by addDocAttach follow;
     * docAttachRemover relies on this order to find a local row.
     */
    @BindView(R.id.loAttaches)
    public LinearLayout loAttaches;
    /**
     * Bound to the loFileReg id; it shows the register file, either as a URL from registerUri or
     * as a local file from setPdfFile.
     */
    @BindView(R.id.loFileReg)
    public ComponentFileAttach loFilePdf;
    /**
     * setAgree2Visibility uses this without a null check, so it must only be called for layouts
     * that contain this view.
     */
    @BindView(R.id.loAgree2)
    public RelativeLayout loAgree2;


    @BindView(R.id.checkAgree1)
    public CheckBox checkAgree1;
    @BindView(R.id.checkAgree2)
    public CheckBox checkAgree2;

    @BindView(R.id.checkMale)
    public RadioButton checkMale;

    @BindView(R.id.checkFemale)
    public RadioButton checkFemale;

    @BindView(R.id.btnPicAvail1)
    public RadioButton btnPicAvail1;

    @BindView(R.id.btnPicAvail2)
    public RadioButton btnPicAvail2;

    @BindView(R.id.btnEmpty1)
    public RadioButton btnEmpty1;

    @BindView(R.id.btnEmpty2)
    public RadioButton btnEmpty2;

    @BindView(R.id.textSign)
    public TextView textSign;
    @BindView(R.id.loFileMobile1)
    public ComponentFileAttach loFileMobile1;
    @BindView(R.id.loFileMobile2)
    public ComponentFileAttach loFileMobile2;
    /**
     * Shown for client types 2, 5 and 6 and for owner types 2 and 3; ClientTypeClick sets its
     * visibility and the labels around it.
     */
    @BindView(R.id.NformLinear)
    public LinearLayout NformLinear;
    /**
     * ClientTypeClick hides this at the start of every run and shows it only for client types 2
     * and 6.
     */
    @BindView(R.id.AtomeyLinear)
    public LinearLayout AtomeyLinear;
    /**
     * Checked state mirrors articleData.defaultFlag; AtorneyFileTypeClk and addAttorneyAttach keep
     * the box unchecked while any attorney file exists.
     */
    @BindView(R.id.AtorneyFileType)
    public CheckBox AtorneyFileType;
    /**
     * Holds rows restored from articleData.attorney first and rows added by addAttorneyAttach
     * after them, the order attorneyAttachRemover depends on.
     */
    @BindView(R.id.loAtomey)
    public LinearLayout loAtomey;
    @BindView(R.id.registerUniqueNo)
    public ComponentEditText registerUniqueNo;
    @BindView(R.id.etOwnerNtext)
    public TextView etOwnerNtext;
    @BindView(R.id.etClientNtext)
    public TextView etClientNtext;
    @BindView(R.id.etClientPhonetext)
    public TextView etClientPhonetext;
    /**
     * Writes to articleData.sName, as etClient also does; restoreFormData fills it from sName, so
     * each layout supplies only one of the two.
     */
    @BindView(R.id.etOwnerN)
    public EditText etOwnerN;
    @BindView(R.id.etOwnerPhone)
    public EditText etOwnerPhone;
    @BindView(R.id.etClientPhone)
    public EditText etClientPhone;
    /**
     * Writes to articleData.oName, as etOwner also does, and restoreFormData fills it from oName
     * in the "N" branch.
     */
    @BindView(R.id.etClientN)
    public EditText etClientN;
    /**
     * Set only by newInstance; every listener and handler dereferences it without a check.
     */
    private AcvNaverConfirm confirmActivity;

    /**
     * Passed straight to the inflater in onCreateView.
     */
    private int layoutRes;

    /**
     * confirmActivity and layoutRes are kept only in fields, not in arguments, so the fragment must be
     * built through this factory before it is attached.
     */
    public static FragNaverConfirm newInstance(AcvNaverConfirm activity, int layoutRes) {
        FragNaverConfirm fragment = new FragNaverConfirm();
        fragment.confirmActivity = activity;
        fragment.layoutRes = layoutRes;
        return fragment;
    }
    /**
     * Working copies of the split URL strings; tapping a row blanks that entry here, and the
     * remaining non-blank entries are rejoined into articleData.
     */
    private String[] attachUrls;
    private String[] attorneyUrls;
    /**
     * Untouched copies of the split arrays, used only to find a tapped URL's index after earlier
     * taps have blanked entries in the arrays.
     */
    private ArrayList<String> attachUrlList;
    private ArrayList<String> attorneyUrlList;

    /**
     * Runs on each view creation, after ButterKnife has bound the views. The listeners write to
     * articleData and never read it back into the views.
     */
    private void bindListeners() {
        // In S_VR mode the candidates are posStartDate3 and posStartDate4, otherwise posStartDate1
        // and posStartDate2; when the first candidate is empty the three-item list is replaced by
        // a single notice item and rDate is cleared.
        if (etVisitDate != null) {
            if(confirmActivity.articleData.verificationType.equals("S_VR") ){
                    ViewUtils.setSpinnerArray(etVisitDate, new String[]{"날짜선택", confirmActivity.articleData.posStartDate3, confirmActivity.articleData.posStartDate4});
                if(confirmActivity.articleData.posStartDate3.equals("")){
                    ViewUtils.setSpinnerArray( etVisitDate, new String[]{"가능일자가 없습니다. 가능지역인지 확인 해주세요."});
                    confirmActivity.articleData.rDate ="";
                }
            }else {
                ViewUtils.setSpinnerArray(etVisitDate, new String[]{"날짜선택", confirmActivity.articleData.posStartDate1, confirmActivity.articleData.posStartDate2});
                if(confirmActivity.articleData.posStartDate1.equals("")){
                    ViewUtils.setSpinnerArray( etVisitDate, new String[]{"가능일자가 없습니다. 가능지역인지 확인 해주세요."});
                confirmActivity.articleData.rDate ="";
               }
            }
        }
        // S_VR mode hides the second vacancy option, forces the first one, records empty as "Y"
        // and asks the server whether the promotion notice applies; btnEmpty1 and S2Vdesc are
        // expected to exist whenever btnEmpty2 does.
        if(btnEmpty2!=null && confirmActivity.articleData.verificationType.equals("S_VR")){
            btnEmpty2.setVisibility(View.GONE);
            btnEmpty2.setChecked(false);
            btnEmpty1.setChecked(true);
            S2Vdesc.setVisibility(View.VISIBLE);
            confirmActivity.articleData.empty="Y";
            requestPromotion();
        }
        // Each text watcher stores the full text in onTextChanged, so articleData holds the latest
        // text after every keystroke, with no trimming or checks.
        if(registerUniqueNo!=null){
            registerUniqueNo.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmActivity.articleData.registerUniqueNo = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if(NaverId!=null) {
            NaverId.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmActivity.articleData.naverId = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        if(etOwner!=null) {
            etOwner.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmActivity.articleData.oName = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Writes sName, the same field etClient writes; which one is active depends on the
        // inflated layout.
        if(etOwnerN!=null) {
            etOwnerN.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmActivity.articleData.sName = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // The formatting watcher is added before the storing watcher; when it rewrites the text,
        // the storing watcher runs again, so oNamePhone ends up with the formatted number.
        if(etOwnerPhone!=null) {
            etOwnerPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            etOwnerPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmActivity.articleData.oNamePhone = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        if(etClient!=null) {
            etClient.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmActivity.articleData.sName = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Writes oName, the same field etOwner writes.
        if(etClientN!=null) {
            etClientN.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmActivity.articleData.oName = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Same order as etOwnerPhone: the formatter is added first, so sNamePhone receives the
        // formatted number.
        if(etClientPhone!=null) {
            etClientPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            etClientPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmActivity.articleData.sNamePhone = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        if (loFilePdf != null) {
            // This first tap handler only clears registerUri; restoreFormData and setPdfFile
            // install their own handlers that also hide the row.
            loFilePdf.setOnViewClickListener(pos -> confirmActivity.articleData.registerUri =  "");
        }
        if (spinnerRelation != null) {
            // Choosing the 직접입력 item opens a dialog instead of storing the item text, so oRelation
            // holds the typed relation, not that label.
            spinnerRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                    if(spinnerRelation.getItemAt(position).trim().equalsIgnoreCase("직접입력")){
                        final EditText editText=new EditText(confirmActivity);
                        AlertDialog.Builder  alertDialog =new AlertDialog.Builder(confirmActivity);
                        alertDialog.setTitle("소유자와의 관계");
                        alertDialog.setView(editText);
                        // A non-empty entry becomes oRelation and textRelation covers the spinner;
                        // an empty entry sends the spinner back to item 0 and shows a toast. There
                        // is no negative button, so dismissing the dialog leaves oRelation
                        // unchanged.
                        alertDialog.setPositiveButton("확인", (dialog, which) -> {
                            if(editText.getText().toString().length()>0) {
                                confirmActivity.articleData.oRelation =editText.getText().toString();
                                textRelation.setText(confirmActivity.articleData.oRelation);
                                textRelation.bringToFront();
                            }else{
                                spinnerRelation.setSelection(0);
                                Toast.makeText(confirmActivity, "소유자와의 관계를 입력해 주세요", Toast.LENGTH_SHORT). show();
                            }
                            App.hideSoftInput(editText);
                        });
                        alertDialog.show();
                        editText.requestFocus();

                        // The keyboard request is posted 500 ms later so that it runs after the
                        // dialog and its EditText are on screen.
                        final Handler handler = new Handler();
                        handler.postDelayed(() -> App.showSoftInput(editText), 500);
                    }else{
                        confirmActivity.articleData.oRelation = spinnerRelation.getItemAt(position);
                        spinnerRelation.bringToFront();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        if (spinnerOwnerTelecom != null) {
            spinnerOwnerTelecom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the displayed text of the chosen telecom item, which restoreFormData
                    // later matches against naver_confirm_telecom.
                    confirmActivity.articleData.oTelecom = spinnerOwnerTelecom.getItemText(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        if (etVisitDate != null) {
            etVisitDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int posA, long id) {
                    // rDate is first assigned the raw item text and then overwritten by one of the
                    // two branches below.
                    String occback =  confirmActivity.articleData.rDate = etVisitDate.getItemAt(posA);
                    // The placeholder and the no-date notice both map to an empty rDate. Any other
                    // item is cut to its first 10 characters, so each real date item needs at
                    // least that many.
                    if(occback.equals("날짜선택")||occback.equals("가능일자가 없습니다. 가능지역인지 확인 해주세요.")) {
                        confirmActivity.articleData.rDate = "";
                    }else{
                        // keep only the leading date part of the item
                        confirmActivity.articleData.rDate = occback.substring(0,10);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        if (etCoupon != null) {
            etCoupon.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmActivity.articleData.cpno = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        // Sets the label text and colors only the matching substring red.
        if(textSign!=null) {
            TextDecorator
                    .decorate(textSign, "홍보확인서 전자서명 작성")
                    .setTextColor(R.color.red, "전자서명")
            ;

        }
    }
    public void setAgree2Visibility(int visibility) {
        loAgree2.setVisibility(visibility);
    }
    /**
     * Pushes articleData back into the views; the "N" layout fills its own radios and fields, and
     * the sections after the branch apply to every layout whose views exist.
     */
    public void restoreFormData() {
        if(confirmActivity.articleData.verificationType.equals("N")) {
            // The switches clamp stored values: owner types outside 0 to 3 become 0, so the first
            // owner radio is clicked; client types outside 1 to 6 become 0, so no client radio is
            // clicked. Example: ownerType 5 and clientType 9 give ownerType1 clicked and no client
            // radio clicked.
            int ownerType = 0;
            switch (confirmActivity.articleData.ownerType) {
            case 0:
                ownerType = 0;
                break;
            case 1:
                ownerType = 1;
                break;
            case 2:
                ownerType = 2;
                break;
            case 3:
                ownerType = 3;
                break;
            default:
                ownerType = 0;
                break;
            }
            int clientType = 0;
            switch (confirmActivity.articleData.clientType) {
                case 1:
                    clientType = 1;
                    break;
                case 2:
                    clientType = 2;
                    break;
                case 3:
                    clientType = 3;
                    break;
                case 4:
                    clientType = 4;
                    break;
                case 5:
                    clientType = 5;
                    break;
                case 6:
                    clientType = 6;
                    break;
                default:
                    clientType = 0;
                    break;
            }
            // performClick acts like a user tap, so the radio becomes checked and any click
            // handling bound to it runs as well.
            switch (ownerType) {
                case 0:
                    ownerType1.performClick();
                    break;
                case 1:
                    ownerType2.performClick();
                    break;
                case 2:
                    ownerType3.performClick();
                    break;
                case 3:
                    ownerType4.performClick();
                    break;
                default:
            }
            if (clientType == 1) {
                clientType1.performClick();
            }
            if (clientType == 2) {
                clientType2.performClick();
            }
            if (clientType == 3) {
                clientType3.performClick();
            }
            if (clientType == 4) {
                clientType4.performClick();
            }
            if (clientType == 5) {
                clientType5.performClick();
            }
            if (clientType == 6) {
                clientType6.performClick();
            }
            // Text is filled after the radios, so the field values are in place before
            // ClientTypeClick changes the labels.
            ViewUtils.setComponentEditText(NaverId, confirmActivity.articleData.naverId);
            ViewUtils.setComponentEditText(registerUniqueNo, confirmActivity.articleData.registerUniqueNo);
            // The crossed pairs match their watchers: etClientN is shown oName and etOwnerN is
            // shown sName.
            ViewUtils.setPlainEditText(etClientN, confirmActivity.articleData.oName);
            ViewUtils.setPlainEditText(etOwnerN, confirmActivity.articleData.sName);
            Log.d("setEtData","etOwnerN " + confirmActivity.articleData.sName + "/etClientN"  + confirmActivity.articleData.oName);
            ViewUtils.setPlainEditText(etClientPhone, confirmActivity.articleData.sNamePhone);
            // Only "Y" changes the box; any other value leaves its current state.
            if (confirmActivity.articleData.noRgbkVerifyReq.equals("Y")) noRgbkVrfcReqYn.setChecked(true);

            // Called directly so the labels and panel visibility match whichever client radio the
            // clicks above left checked.
            ClientTypeClick();

        }else{

            // Layouts other than "N" use the etOwner and etClient pair plus both phone fields.
            ViewUtils.setComponentEditText(etOwner, confirmActivity.articleData.oName);
            ViewUtils.setPlainEditText(etOwnerPhone, confirmActivity.articleData.oNamePhone);
            ViewUtils.setPlainEditText(etClientPhone, confirmActivity.articleData.sNamePhone);
            ViewUtils.setComponentEditText(etClient, confirmActivity.articleData.sName);

        }

        // The row is shown only when confirmDocUrl passes App.isNotBlankOrZero; tapping it clears
        // the URL and hides the row, so the document is no longer in articleData.
        if (App.isNotBlankOrZero(confirmActivity.articleData.confirmDocUrl) && loFileDoc != null) {
            loFileDoc.setVisibility(View.VISIBLE);
            loFileDoc.setOnViewClickListener(i -> {
                confirmActivity.articleData.confirmDocUrl =  "";
                loFileDoc.setVisibility(View.GONE);
            });
            loFileDoc.setUrl(confirmActivity.articleData.confirmDocUrl);
            loFileDoc.setText("전자서명 열람");
        }
        // Both arrays are searched, and a match in cor_relation is applied after any match in
        // naver_confirm_relations, so it wins. Example: a match at index 2 in the first array and
        // index 4 in the second leaves the spinner at 4. A typed custom relation matches neither,
        // so the selection stays.
        if (spinnerRelation != null) {
            String[] relationArray;
            relationArray = getResources().getStringArray(R.array.naver_confirm_relations);
            for (int i = 0; i < relationArray.length; i++) {
                if (relationArray[i].equals(confirmActivity.articleData.oRelation)) spinnerRelation.setSelection(i);
            }
            relationArray = getResources().getStringArray(R.array.cor_relation);
            for (int i = 0; i < relationArray.length; i++) {
                if (relationArray[i].equals(confirmActivity.articleData.oRelation)) spinnerRelation.setSelection(i);
            }
        }
        if (spinnerOwnerTelecom != null) {
            String[] telecomArray = getResources().getStringArray(R.array.naver_confirm_telecom);
            for (int i = 0; i < telecomArray.length; i++) {
                if (telecomArray[i].equals(confirmActivity.articleData.oTelecom)) spinnerOwnerTelecom.setSelection(i);
            }
        }

        // Only "Y" and "N" check a radio; any other stored value leaves both radios as they are.
        if (btnEmpty1 != null && btnEmpty2 != null) {
            if (confirmActivity.articleData.empty.equals("Y")) btnEmpty1.setChecked(true);
            else if (confirmActivity.articleData.empty.equals("N")) btnEmpty2.setChecked(true);
        }

        if (btnPicAvail1 != null && btnPicAvail2 != null) {
            if (confirmActivity.articleData.shoot.equals("Y")) btnPicAvail1.setChecked(true);
            else if (confirmActivity.articleData.shoot.equals("N")) btnPicAvail2.setChecked(true);
        }

        if (checkFemale != null && checkMale != null) {
            if (confirmActivity.articleData.oSex.equals("M")) checkMale.setChecked(true);
            else if (confirmActivity.articleData.oSex.equals("F")) checkFemale.setChecked(true);
        }

        if (App.isNotBlankOrZero(confirmActivity.articleData.registerUri) && loFilePdf != null) {
            loFilePdf.setUrl(confirmActivity.articleData.registerUri);
            loFilePdf.setVisibility(View.VISIBLE);
            loFilePdf.setText("첨부파일 보기");
            loFilePdf.setOnViewClickListener(pos -> {
                confirmActivity.articleData.registerUri = "";
                loFilePdf.setVisibility(View.GONE);
            });
        }

        if (App.isNotBlankOrZero(confirmActivity.articleData.referenceFileUrl) && loAttaches != null) {
            loAttaches.removeAllViews();
            // The regex [|] splits on a literal pipe, since a bare | would be regex alternation.
            // Example: "a|b|c" builds three rows with selectedIndex 0, 1 and 2.
            attachUrls = confirmActivity.articleData.referenceFileUrl.split("[|]");
            attachUrlList = new ArrayList<String>(Arrays.asList(attachUrls));
            for (int i = 0; i < attachUrls.length; i++) {
                final String url = attachUrls[i];
                ComponentFileAttach attachPdf = new ComponentFileAttach(confirmActivity);
                attachPdf.selectedIndex = i;
                attachPdf.setText("파일 보기");
                // Tapping a row blanks that URL in attachUrls and rejoins the non-blank entries.
                // Example: tapping b in "a|b|c" stores "a|c"; tapping a next stores "c".
                attachPdf.setOnViewClickListener(v -> {
                    for(int cnt=0; cnt<attachUrlList.size(); cnt++) {
                        if (url.equals(attachUrlList.get(cnt))) {
                            attachUrls[cnt] = "";
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    for (String attachUrl : attachUrls) {
                        if (App.isNotBlankOrZero(attachUrl)) {
                            builder.append(attachUrl + "|");
                        }
                    }
                    // Removes the trailing pipe left by the join loop; when every row is gone the
                    // builder is empty and the field becomes "".
                    if (builder.length() > 0) builder.deleteCharAt(builder.length() - 1);
                    confirmActivity.articleData.referenceFileUrl = builder.toString();
                    loAttaches.removeView(attachPdf);
                });
                attachPdf.setUrl(url);
                loAttaches.addView(attachPdf);
            }
        }

        // Same rebuild as the reference files, but driven by articleData.attorney and placed in
        // loAtomey.
        if (App.isNotBlankOrZero(confirmActivity.articleData.attorney) && loAtomey != null) {
            loAtomey.removeAllViews();
            attorneyUrls = confirmActivity.articleData.attorney.split("[|]");
            attorneyUrlList = new ArrayList<String>(Arrays.asList(attorneyUrls));
            for (int i = 0; i < attorneyUrls.length; i++) {
                final String url = attorneyUrls[i];
                ComponentFileAttach attachPdf = new ComponentFileAttach(confirmActivity);
                attachPdf.selectedIndex = i;
                attachPdf.setText("파일 보기");
                attachPdf.setOnViewClickListener(v -> {
                    for(int cnt=0; cnt<attorneyUrlList.size(); cnt++) {
                        if (url.equals(attorneyUrlList.get(cnt))) {
                            attorneyUrls[cnt] = "";
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    for (String attachUrl : attorneyUrls) {
                        if (App.isNotBlankOrZero(attachUrl)) {
                            builder.append(attachUrl + "|");
                        }
                    }
                    if (builder.length() > 0) builder.deleteCharAt(builder.length() - 1);
                    confirmActivity.articleData.attorney = builder.toString();
                    loAtomey.removeView(attachPdf);
                });
                attachPdf.setUrl(url);
                loAtomey.addView(attachPdf);
            }
        }

        // Neither box is null-checked, so both must be present in every layout that calls this
        // method.
        checkAgree1.setChecked(confirmActivity.articleData.privacyAgree.equals("Y"));
        checkAgree2.setChecked(confirmActivity.articleData.agencyAgree.equals("Y"));

        // The two mobile rows are restored the same way: shown only for a non-blank URL, and a tap
        // clears that URL and hides the row.
        if (App.isNotBlankOrZero(confirmActivity.articleData.tempFileUrl1) && loFileMobile1 != null) {
            loFileMobile1.setUrl(confirmActivity.articleData.tempFileUrl1);
            loFileMobile1.setVisibility(View.VISIBLE);
            loFileMobile1.setText("파일 보기");
            loFileMobile1.setOnViewClickListener(pos -> {
                confirmActivity.articleData.tempFileUrl1 = "";
                loFileMobile1.setVisibility(View.GONE);
            });
        }

        if (App.isNotBlankOrZero(confirmActivity.articleData.tempFileUrl2) && loFileMobile2 != null) {
            loFileMobile2.setUrl(confirmActivity.articleData.tempFileUrl2);
            loFileMobile2.setVisibility(View.VISIBLE);
            loFileMobile2.setText("파일 보기");
            loFileMobile2.setOnViewClickListener(pos -> {
                confirmActivity.articleData.tempFileUrl2= "";
                loFileMobile2.setVisibility(View.GONE);
            });
        }
    }
    /**
     * A null file is ignored. The tap handler deletes the local file if it exists, clears
     * confirmDocUrl and hides the row.
     */
    public void setDocFile(final File file) {
        if (loFileDoc != null ) {
            if( file != null) {
                loFileDoc.setOnViewClickListener(pos -> {
                    if (file.exists()) file.delete();
                    confirmActivity.articleData.confirmDocUrl = "";
                    loFileDoc.setVisibility(View.GONE);
                });
                loFileDoc.setFile(file);
                loFileDoc.setText("전자서명 열람");
                loFileDoc.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Same pattern as setDocFile, but clears tempFileUrl1 and uses a different label from the one
     * restoreFormData sets for a stored URL.
     */
    public void setMobile1File(final File file) {
        if (loFileMobile1 != null && file!=null ) {
            loFileMobile1.setOnViewClickListener(pos -> {
                if (file.exists()) file.delete();
                confirmActivity.articleData.tempFileUrl1 = "";
                loFileMobile1.setVisibility(View.GONE);
            });
            loFileMobile1.setFile(file);
            loFileMobile1.setText("전자서명 확인");
            loFileMobile1.setVisibility(View.VISIBLE);
        }
    }


    public void setMobile2File(final File file) {
        if (loFileMobile2 != null && file!=null) {
            loFileMobile2.setOnViewClickListener(pos -> {
                if (file.exists()) file.delete();
                confirmActivity.articleData.tempFileUrl2 = "";
                loFileMobile2.setVisibility(View.GONE);
            });
            loFileMobile2.setFile(file);
            loFileMobile2.setText("전자서명 확인");
            loFileMobile2.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Unlike the other set methods, this does not check the file for null before showing the row,
     * and its tap handler deletes the file and hides the row but leaves registerUri as it is.
     */
    public void setPdfFile(final File file) {
        if (loFilePdf == null) return;

        loFilePdf.setVisibility(View.VISIBLE);
        loFilePdf.setFile(file);
        loFilePdf.setText("첨부파일 보기");
        loFilePdf.setOnViewClickListener(pos -> {
            if (file != null && file.exists()) file.delete();
            loFilePdf.setVisibility(View.GONE);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Views must be bound before bindListeners runs, because every listener is attached to a
        // bound field.
        ButterKnife.bind(this, v);
        bindListeners();
    }

    /**
     * Removes the local attachment at pos from both docAttaches and loAttaches. Local rows follow
     * any restored URL rows, so it then resets each remaining local row's selectedIndex to its
     * position among the local rows, so the next tap passes a current pos. Removing pos 1 of
     * three rows leaves indexes 0 and 1.
     */
    private ComponentFileAttach.OnViewClickListener docAttachRemover = (pos) -> {
        // The offset counts the leading restored rows and is taken before the list shrinks.
        // Example: 2 URL rows plus 3 local files give 5 children and offset 2, so removing pos 1
        // removes child 3.
        int offset = loAttaches != null ? loAttaches.getChildCount() - confirmActivity.photoFiles.size() : 0;
        confirmActivity.photoFiles.remove(pos);
        if (loAttaches != null) loAttaches.removeViewAt(offset + pos);
        for (int i = offset; i < loAttaches.getChildCount(); i++) {
            View child = loAttaches.getChildAt(i);
            if (child instanceof ComponentFileAttach) {
                ((ComponentFileAttach) child).selectedIndex = i - offset;
            }
        }
    };

    /**
     * The new row's selectedIndex is the list size before the append, which is its index in
     * photoFiles afterwards. Example: with two files, the new row gets 2 and becomes the third
     * entry.
     */
    public void addDocAttach(String filePath, String name) {
        if (loAttaches == null) return;

        ComponentFileAttach file = new ComponentFileAttach(confirmActivity);
        file.setOnViewClickListener(docAttachRemover);
        file.selectedIndex = confirmActivity.photoFiles.size();
        file.setText("첨부파일 보기");
        file.setFilePath(filePath);
        loAttaches.addView(file);
        confirmActivity.photoFiles.add(new AcvNaverConfirm.AttachedFile(filePath, name));
    }

    /**
     * The checkbox is cleared and defaultFlag set to "N" before the null check, so both happen
     * even when the layout has no loAtomey.
     */
    public void addAttorneyAttach(String filePath, String name) {
        AtorneyFileType.setChecked(false);
        confirmActivity.articleData.defaultFlag = "N";
        if (loAtomey == null) return;

        ComponentFileAttach file = new ComponentFileAttach(confirmActivity);
        file.setOnViewClickListener(attorneyAttachRemover);
        file.selectedIndex = confirmActivity.attorneyFiles.size();
        file.setText("첨부파일 보기");
        file.setFilePath(filePath);
        loAtomey.addView(file);
        confirmActivity.attorneyFiles.add(new AcvNaverConfirm.AttachedFile(filePath, name));
    }
    @OnClick
    @Optional
    public void AtorneyFileTypeClk() {
        // defaultFlag mirrors the box. The box cannot stay checked while any attorney file exists,
        // whether local or stored in articleData.attorney. In that case the check is undone,
        // defaultFlag goes back to "N", and the user is asked to remove the files.
        if(AtorneyFileType.isChecked()) {
            confirmActivity.articleData.defaultFlag = "Y";
        }else{
            confirmActivity.articleData.defaultFlag= "N";
        }
        if(AtorneyFileType.isChecked() &&( confirmActivity.attorneyFiles.size()>0 || !App.isEmptyOrZero(confirmActivity.articleData.attorney))){
            AtorneyFileType.setChecked(false);
            confirmActivity.articleData.defaultFlag = "N";
            Toast.makeText(confirmActivity, "첨부된 위임장 파일을 모두 삭제해주세요.", Toast.LENGTH_SHORT).show();
        }

    }
    @OnClick
    @Optional
    public void onUploadAtomey() {
        // At most four local files are allowed. The count covers attorneyAttaches only, not URLs
        // restored from articleData.attorney.
        if(confirmActivity.attorneyFiles.size()<4){
        confirmActivity.showFileTypeDialog(128);} else{
            Toast.makeText(confirmActivity, "첨부 가능한 서류는 4개입니다. 다른 문서를 삭제 후 진행해 주세요", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Mirrors docAttachRemover for loAtomey and attorneyFiles: the offset skips the restored
     * attorney URL rows, and the later rows are renumbered from 0.
     */
    private ComponentFileAttach.OnViewClickListener attorneyAttachRemover = (pos) -> {
        int offset = loAtomey != null ? loAtomey.getChildCount() - confirmActivity.attorneyFiles.size() : 0;
        confirmActivity.attorneyFiles.remove(pos);
        if (loAtomey != null) loAtomey.removeViewAt(offset + pos);
        for (int i = offset; i < loAtomey.getChildCount(); i++) {
            View child = loAtomey.getChildAt(i);
            if (child instanceof ComponentFileAttach) {
                ((ComponentFileAttach) child).selectedIndex = i - offset;
            }
        }
    };
    @OnClick
    @Optional
    public void onUploadDoc() {
        // At most four local files; the count covers photoFiles only, not restored reference URLs.
        if(confirmActivity.photoFiles.size()<4){
        confirmActivity.showFileTypeDialog(29);} else{
            Toast.makeText(confirmActivity, "첨부 가능한 서류는 4개입니다. 다른 문서를 삭제 후 진행해 주세요", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick
    @Optional
    public void onUploadPdf() {
        // No limit applies here; each pick goes through showFileTypeDialog with 28.
        confirmActivity.showFileTypeDialog(28);
    }
    @OnClick
    @Optional
    public void ownerTypeClick() {
        // With nothing checked the id is -1, findViewById returns null and indexOfChild returns
        // -1, so the default case returns after the client radios have been reset.
        int radios = ownerType.getCheckedRadioButtonId();
        final View radioBut = ownerType.findViewById(radios);
        final int index = ownerType.indexOfChild(radioBut);
        // Every owner change first hides, enables and unchecks client types 1 to 6 and clicks
        // clientType7, so no client choice from the previous owner type survives.
        clientType1.setVisibility(View.GONE);
        clientType2.setVisibility(View.GONE);
        clientType3.setVisibility(View.GONE);
        clientType4.setVisibility(View.GONE);
        clientType5.setVisibility(View.GONE);
        clientType6.setVisibility(View.GONE);
        clientType1.setEnabled(true);
        clientType2.setEnabled(true);
        clientType3.setEnabled(true);
        clientType4.setEnabled(true);
        clientType5.setEnabled(true);
        clientType6.setEnabled(true);
        clientType1.setChecked(false);
        clientType2.setChecked(false);
        clientType3.setChecked(false);
        clientType4.setChecked(false);
        clientType5.setChecked(false);
        clientType6.setChecked(false);
        clientType7.performClick();
        // Index 0 offers clients 1, 2 and 5 and picks 1. Index 1 offers 1, 3, 4 and 5, disables 1
        // and picks 3. Index 2 is like 0. Index 3 offers only 6. For a note of "매매", client 5 is
        // disabled.
        switch (index) {
            case 0:
                clientType1.setVisibility(View.VISIBLE);
                clientType2.setVisibility(View.VISIBLE);
                clientType5.setVisibility(View.VISIBLE);
                clientType1.performClick();
                if (confirmActivity.articleData.note.equals("매매"))
                    clientType5.setEnabled(false);
                break;
            case 1:
                clientType1.setVisibility(View.VISIBLE);
                clientType3.setVisibility(View.VISIBLE);
                clientType4.setVisibility(View.VISIBLE);
                clientType5.setVisibility(View.VISIBLE);
                clientType1.setEnabled(false);
                if (confirmActivity.articleData.note.equals("매매"))
                    clientType5.setEnabled(false);
                clientType3.performClick();
                break;
            case 2:
                clientType1.setVisibility(View.VISIBLE);
                clientType2.setVisibility(View.VISIBLE);
                clientType5.setVisibility(View.VISIBLE);
                if (confirmActivity.articleData.note.equals("매매"))
                    clientType5.setEnabled(false);
                // Cases 2 and 3 store ownerType before clicking a client radio and return, while
                // cases 0 and 1 store it after the click, at the end of the method.
                confirmActivity.articleData.ownerType = index;
                clientType1.performClick();
                return;
            case 3:
                clientType6.setVisibility(View.VISIBLE);
                confirmActivity.articleData.ownerType = index;
                clientType6.performClick();
                return;
            default:
                return;
        }
        confirmActivity.articleData.ownerType = index;
    }
    @OnCheckedChanged
    @Optional
    public void ClientTypeClick() {
        // Later blocks overwrite the labels set by earlier ones, and the owner checks at the end
        // run last. Example: ownerType2 with clientType3 gives clientType 3, NformLinear visible
        // and the corporation-name label.
        AtomeyLinear.setVisibility(View.GONE);
        if (clientType1.isChecked()) {
            confirmActivity.articleData.clientType = 1;
            NformLinear.setVisibility(View.GONE);
            etOwnerNtext.setText("등기부상의\n소유자명");
            etClientPhonetext.setText("소유자 연락처");
        }
        if (clientType2.isChecked()) {
            AtomeyLinear.setVisibility(View.VISIBLE);
            confirmActivity.articleData.clientType = 2;
            NformLinear.setVisibility(View.VISIBLE);
            etOwnerNtext.setText("의뢰인\n성명");
            etClientPhonetext.setText("의뢰인 연락처");
            etClientNtext.setText("등기부상의\n소유자명");
        }
        // Client types 3 and 4 only record the number and leave NformLinear and the labels as
        // earlier runs left them; clientType7 has no block, so clientType keeps its previous
        // value.
        if (clientType3.isChecked()) {
            confirmActivity.articleData.clientType = 3;
        }
        if (clientType4.isChecked()) {
            confirmActivity.articleData.clientType = 4;
        }
        if (clientType5.isChecked()) {
            confirmActivity.articleData.clientType = 5;
            NformLinear.setVisibility(View.VISIBLE);
            etOwnerNtext.setText("의뢰인\n성명");
            etClientNtext.setText("등기부상의\n소유자명");
            etClientPhonetext.setText("의뢰인 연락처");
        }
        if (clientType6.isChecked()) {
            AtomeyLinear.setVisibility(View.VISIBLE);
            confirmActivity.articleData.clientType = 6;
            NformLinear.setVisibility(View.VISIBLE);
            etOwnerNtext.setText("의뢰인\n성명");
            etClientNtext.setText("등기부상의\n소유자명");
            etClientPhonetext.setText("의뢰인 연락처");
        }
        if(ownerType2.isChecked()){
            NformLinear.setVisibility(View.VISIBLE);
            etOwnerNtext.setText("의뢰인\n성명");
            etClientNtext.setText("등기부상의\n법인명");
            etClientPhonetext.setText("의뢰인 연락처");

        } if(ownerType3.isChecked()){
            NformLinear.setVisibility(View.VISIBLE);
            // For owner type 3 the owner label depends on the client: client 1 gets the
            // member-name label and owner phone text, any other client gets the requester labels.
            if(clientType1.isChecked()){
                etOwnerNtext.setText("네이버\n실명회원 성명");
                etClientPhonetext.setText("소유자 연락처");
            }else{
                etOwnerNtext.setText("의뢰인\n성명");
                etClientPhonetext.setText("의뢰인 연락처");
            }etClientNtext.setText("등기부상의\n소유자명");}

    }
        @OnCheckedChanged
        public void onAgree (CheckBox v,boolean checked){
            switch (v.getId()) {
                case R.id.checkAgree1:
                    // Both branches of the inner conditional give "N", so an unchecked box always
                    // stores "N" and a checked one "Y".
                    confirmActivity.articleData.privacyAgree = (checked ? "Y" :(checked ? "N" :"N"));
                    break;
                case R.id.checkAgree2:
                    confirmActivity.articleData.agencyAgree = (checked ? "Y" :(checked ? "N" :"N"));
                    break;
            }
        }

        @OnCheckedChanged
        @Optional
        public void onCheckMale (RadioButton button,boolean isChecked){
            switch (button.getId()) {
                case R.id.checkMale:
                    // Unchecked events are ignored, so only the radio that becomes checked writes
                    // oSex.
                    if (!isChecked) return;
                    confirmActivity.articleData.oSex = "M";
                    break;
                case R.id.checkFemale:
                    if (!isChecked) return;
                    confirmActivity.articleData.oSex = "F";
                    break;
            }
        }

        @OnClick
        @Optional
        public void onEmpty (View v){
            switch (v.getId()) {
                case R.id.btnEmpty1:
                    confirmActivity.articleData.empty = "Y";
                    break;
                case R.id.btnEmpty2:
                    confirmActivity.articleData.empty = "N";
                    break;
            }
        }

        @OnClick
        @Optional
        public void onPicAvail (View v){
            switch (v.getId()) {
                case R.id.btnPicAvail1:
                    confirmActivity.articleData.shoot = "Y";
                    break;
                case R.id.btnPicAvail2:
                    confirmActivity.articleData.shoot = "N";
                    break;
            }
        }
        @OnClick
        @Optional
        public void onSign (View v){
            // Nothing happens unless the activity's storage permission check returns true.
            if (confirmActivity.checkStorageWritePermission()) {
                Bundle b = new Bundle();
                switch (v.getId()) {
                    case R.id.btnSign:
                        b.putInt("TYPE", 0);
                        b.putString("SName", confirmActivity.articleData.sName);
                        // btnSign needs sName, oName and both agreement boxes; btnSign2 also needs
                        // oNamePhone. Both start the signature screen with request code 26, with
                        // TYPE 0 or 1 and SName in the bundle.
                        if (App.isNotBlankOrZero(confirmActivity.articleData.sName) &&App.isNotBlankOrZero(confirmActivity.articleData.oName)) {
                            if (checkAgree1.isChecked() && checkAgree2.isChecked())
                                confirmActivity.startActivityForResultWithBundle(AcvNaverSignature.class, 26, b);
                            else Toast.makeText(confirmActivity,
                                    "개인정보 수집과 제공에 동의해 주세요", Toast.LENGTH_SHORT).show();
                        }else
                            Toast.makeText(confirmActivity,
                                    "소유자명과 의뢰인명을 입력해 주세요", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.btnSign2:
                        b.putInt("TYPE", 1);
                        b.putString("SName", confirmActivity.articleData.sName);
                        if (App.isNotBlankOrZero(confirmActivity.articleData.sName) && App.isNotBlankOrZero(confirmActivity.articleData.oName) && App.isNotBlankOrZero(confirmActivity.articleData.oNamePhone)) {
                            if (checkAgree1.isChecked() && checkAgree2.isChecked())
                                confirmActivity.startActivityForResultWithBundle(AcvNaverSignature.class, 26, b);
                            else Toast.makeText(confirmActivity,
                                    "개인정보 수집과 제공에 동의해 주세요", Toast.LENGTH_SHORT).show();
                        }else
                            Toast.makeText(confirmActivity,
                                    "소유자명과 의뢰인명, 소유자 전화번호를 모두 입력해 주세요", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
        @OnClick
        @Optional
        public void onMobileVerify (View v){

            if (confirmActivity.checkStorageWritePermission()) {
                Bundle b = new Bundle();
                // TYPE is 2 or 3 by button; any other id leaves TYPE unset in the bundle.
                switch (v.getId()) {
                    case R.id.btnVerifyMobile1:
                        b.putInt("TYPE", 2);
                        break;
                    case R.id.btnVerifyMobile2:
                        b.putInt("TYPE", 3);
                        break;
                }
                b.putString("SName", confirmActivity.articleData.sName);
                // Checks run in order: sName, then, for btnVerifyMobile2 only, that oRelation is
                // not the 선택 placeholder, then oName and oNamePhone, and last only the first
                // agreement box.
                if (!App.isNotBlankOrZero(confirmActivity.articleData.sName)) {
                    Toast.makeText(confirmActivity, "의뢰인명을 입력해주세요.",Toast.LENGTH_SHORT).show();
                }
                else if (v.getId() == R.id.btnVerifyMobile2 && confirmActivity.articleData.oRelation.equals("선택") ) {
                    Toast.makeText(confirmActivity, "소유자와의 관계를 선택해주세요.",Toast.LENGTH_SHORT).show();
                }else{
                    if (App.isNotBlankOrZero(confirmActivity.articleData.oName) && App.isNotBlankOrZero(confirmActivity.articleData.oNamePhone)) {
                    if (checkAgree1.isChecked()) {
                        confirmActivity.startActivityForResultWithBundle(AcvNaverSignature.class, 26, b);
                    } else Toast.makeText(confirmActivity,
                            "개인정보 수집과 제공에 동의해 주세요", Toast.LENGTH_SHORT).show();
                } else{
                    Toast.makeText(confirmActivity,
                            "소유자명과 연락처를 입력해 주세요", Toast.LENGTH_SHORT).show();
                }
                }
            }
        }

    @Optional
    @OnClick
    public void noRgbkVrfcReqYnClk() {
        if (noRgbkVrfcReqYn.isChecked()) {
            confirmActivity.articleData.noRgbkVerifyReq = "Y";
        } else {
            confirmActivity.articleData.noRgbkVerifyReq = "N";
        }
    }
    @Optional
    @OnClick
    public void  btnIsPromChk(){
        if (btnIsProm.isChecked()) {
            // prom is an int flag, 1 when checked and 0 otherwise.
            confirmActivity.articleData.prom = 1;
        } else {
            confirmActivity.articleData.prom = 0;
        }
    }



    // Shows the promotion notice when the server reports the article as eligible.
    private void requestPromotion() {
        // The article's pkId is sent as the query value; the request itself is a POST.
        String url = "https://api.estate-service.example/napi/Promotion.php?ArticleAll_PK_ID="+confirmActivity.pkId;
        DebugLog.logDebug("Tag", "request Prom url " + url);

        final com.androidquery.callback.AjaxCallback<JSONObject> request = new com.androidquery.callback.AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject result, com.androidquery.callback.AjaxStatus response) {
                super.callback(url, result, response);
                // Only a 200 reply is read. A JSONException is printed and the notice stays as it
                // was, and nothing here ever hides it again.
                if (response.getCode() == 200) {
                    try {
                        if(result.getJSONObject("result").getBoolean("isPossible")){
                            SpromDesc.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        request.method(AQuery.METHOD_POST);
        request.url(url);
        request.type(JSONObject.class);
        // The timeout is in milliseconds, so 15000 allows 15 seconds; imageLoader runs the request
        // asynchronously and calls back with the parsed JSON.
        request.timeout(15000);
        imageLoader.ajax(request);
    }
    }
