/*
 * Registers a new agency through three address spinners filled in a cascade from the server, a
 * local length check of the business number, two certificate image uploads and one final
 * registration request. Picking a 시도 resets the 법정동 spinner and asks for its 구군, and picking a 구군
 * asks for its 법정동. Each ApiAddr keeps the options last parsed for its spinner, and spinner
 * position p matches option p-1 because entry 0 is the placeholder. The uploads store server file
 * names in request, and onJoin requires both names before it posts everything.
 */
package com.evbetia.estatepro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.AgencyRegisterRequest;
import com.evbetia.estatepro.data.ApiAddr;
import com.evbetia.estatepro.widget.EasySpinner;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Registration of a new agency (reached when no agency knows this phone): the agency, its licence
 * and business registration numbers with their certificate images, its address, the CEO and the
 * user of this phone. After registering, the start screen checks the phone again.
 */
public class AcvCertNew extends AcvBase {
    /**
     * These request codes also come back as photoType in onAgencyUploadResponse and name the cache
     * file, e.g. cert_41.jpg.
     */
    private static final int PICK_AGENCY_NO = 41;
    private static final int PICK_REG_NO = 42;

    @BindView(R.id.etAgencyName) public EditText etAgencyName;
    @BindView(R.id.etAgencyPhone) public EditText etAgencyPhone;
    @BindView(R.id.etAgencyNo) public EditText etAgencyNo;
    @BindView(R.id.btnUploadAgencyNo) public Button btnUploadAgencyNo;
    @BindView(R.id.etRegNo1) public EditText etRegNo1;
    @BindView(R.id.etRegNo2) public EditText etRegNo2;
    @BindView(R.id.etRegNo3) public EditText etRegNo3;
    @BindView(R.id.btnCertRegNo) public Button btnCertRegNo;
    @BindView(R.id.btnUploadRegNo) public Button btnUploadRegNo;
    @BindView(R.id.spinnerSido) public EasySpinner spinnerSido;
    @BindView(R.id.spinnerGugun) public EasySpinner spinnerGugun;
    @BindView(R.id.spinnerBdong) public EasySpinner spinnerBdong;
    @BindView(R.id.etAddr) public EditText etAddr;
    @BindView(R.id.etName) public EditText etName;
    @BindView(R.id.etNameCEO) public EditText etNameCEO;
    @BindView(R.id.etPhoneCEO) public EditText etPhoneCEO;
    @BindView(R.id.etPhoneNo) public EditText etPhoneNo;

    /**
     * photo1 and photo2 are set by the uploads, and the other fields are copied from the form only
     * in onJoin.
     */
    private final AgencyRegisterRequest request = new AgencyRegisterRequest();
    private final ApiAddr sido = new ApiAddr();
    private final ApiAddr gugun = new ApiAddr();
    private final ApiAddr bdong = new ApiAddr();
    /**
     * Only onCertRegNo sets this, and onJoin refuses to register while it is false.
     */
    private boolean regNoChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_cert_new);
        ButterKnife.bind(this);

        etPhoneNo.setText(App.getPhoneNumber());
        // The old 법정동 list belonged to the previous 시도, so the spinner gets the options of an
        // empty ApiAddr before the new 구군 list is asked for.
        spinnerSido.setOnItemSelectedListener(new Selected(() -> {
            spinnerBdong.setData(new ApiAddr().getOptionStrings());
            requestAddr("/Public/appgetgugun.php");
        }));
        spinnerGugun.setOnItemSelectedListener(new Selected(() -> requestAddr("/Public/appgetBdong.php")));
        // Only 시도 is requested up front; the 구군 and 법정동 requests follow from the user's choices.
        requestAddr("/Public/appgetSido.php");
    }

    /** Runs its action when the user picks an entry other than the first ("선택"). */
    private static class Selected implements AdapterView.OnItemSelectedListener {
        private final Runnable action;

        Selected(Runnable action) {
            this.action = action;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
            // Position 0 is the placeholder, so choosing it sends no request.
            if (position > 0) action.run();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private void requestAddr(String path) {
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", "");
            params.put("SelfListSw", "0");
            // For appgetgugun.php the params are MainID, SelfListSw and SiDo; appgetBdong.php adds
            // GuGun.
            if (!path.endsWith("appgetSido.php")) params.put("SiDo", code(sido, spinnerSido));
            if (path.endsWith("appgetBdong.php")) params.put("GuGun", code(gugun, spinnerGugun));
            requestApi(path, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String code(ApiAddr list, EasySpinner spinner) {
        int pos = spinner.getSelectedItemPosition();
        // Entry 0 is the placeholder, so position 3 reads option 2, and position 0 gives "".
        return pos > 0 ? list.getOptions().get(pos - 1).optionCode : "";
    }

    @Override
    protected void handleApiResponse(String result, String path) {
        super.handleApiResponse(result, path);
        switch (path) {
            case "/Public/appgetSido.php":
                fill(sido, spinnerSido, result);
                break;
            case "/Public/appgetgugun.php":
                fill(gugun, spinnerGugun, result);
                break;
            case "/Public/appgetBdong.php":
                fill(bdong, spinnerBdong, result);
                break;
            case "/Public/appAgencyRegist.php":
                if (checkResultValid(result)) {
                    Toast.makeText(this, "중개사무소가 등록되었습니다", Toast.LENGTH_LONG).show();
                    startActivityClearTask(AcvIntro.class);
                } else {
                    new AlertDialog.Builder(this).setMessage(getErrorMessage(result)).setPositiveButton("확인", null).show();
                }
                break;
        }
    }

    private static void fill(ApiAddr list, EasySpinner spinner, String result) {
        // Parsing into the same list the spinner shows keeps code() and the spinner positions
        // aligned.
        list.parseJsonArray(result);
        spinner.setData(list.getOptionStrings());
    }

    private static String text(EasySpinner spinner) {
        return spinner.getItemText(spinner.getSelectedItemPosition());
    }

    @OnClick(R.id.btnCertRegNo)
    public void onCertRegNo() {
        // This checks only the lengths 3, 2 and 5 (ten digits), e.g. "123", "45", "67890"; the
        // server is not asked.
        regNoChecked = etRegNo1.length() == 3 && etRegNo2.length() == 2 && etRegNo3.length() == 5;
        Toast.makeText(this, regNoChecked ? "사업자등록번호가 확인되었습니다" : "사업자등록번호 10자리를 입력해 주세요",
                Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btnUploadAgencyNo)
    public void onUploadAgencyNo() {
        pickImage(PICK_AGENCY_NO);
    }

    @OnClick(R.id.btnUploadRegNo)
    public void onUploadRegNo() {
        pickImage(PICK_REG_NO);
    }

    private void pickImage(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result returns without a message.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // Each kind of certificate has one cache file, so picking the same kind again
            // overwrites it.
            File file = new File(getCacheDir(), "cert_" + requestCode + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            // The upload starts only after the output stream is closed, so the copy is complete.
            uploadAgencyImage(file, requestCode);
        } catch (Exception e) {
            Toast.makeText(this, "이미지를 읽지 못했습니다", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onAgencyUploadResponse(String response, int photoType) {
        if (!checkResultValid(response)) {
            Toast.makeText(this, getErrorMessage(response), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A response without FileName throws, is printed, and leaves the button text and
            // request unchanged.
            String fileName = new JSONObject(response).getString("FileName");
            // Any code other than PICK_AGENCY_NO is treated as the business registration
            // certificate.
            if (photoType == PICK_AGENCY_NO) {
                request.photo1 = fileName;
                btnUploadAgencyNo.setText("등록증 첨부됨");
            } else {
                request.photo2 = fileName;
                btnUploadRegNo.setText("사업자등록증 첨부됨");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnJoin)
    public void onJoin() {
        String message = null;
        // Only the first failing check is shown, in this order.
        if (etAgencyName.length() == 0) message = "중개사무소 이름을 입력해 주세요";
        else if (etAgencyNo.length() == 0) message = "중개사무소 등록번호를 입력해 주세요";
        else if (!regNoChecked) message = "사업자등록번호를 확인해 주세요";
        else if (spinnerBdong.getSelectedItemPosition() < 1) message = "주소를 선택해 주세요";
        else if (etNameCEO.length() == 0 || etPhoneCEO.length() == 0) message = "대표자 이름과 휴대폰 번호를 입력해 주세요";
        else if (request.photo1 == null || request.photo2 == null) message = "등록증과 사업자등록증을 첨부해 주세요";
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }

        request.agencyName = etAgencyName.getText().toString().trim();
        request.agencyPhone = etAgencyPhone.getText().toString().trim();
        request.agencyNum = etAgencyNo.getText().toString().trim();
        // The parts are joined as typed, without trimming, e.g. "123-45-67890".
        request.registNum = etRegNo1.getText() + "-" + etRegNo2.getText() + "-" + etRegNo3.getText();
        // The address is built from the spinners' shown names plus the detail text, separated by
        // spaces.
        request.address = text(spinnerSido) + " " + text(spinnerGugun) + " " + text(spinnerBdong) + " "
                + etAddr.getText().toString().trim();
        // The 시도, 구군 and 법정동 codes are concatenated with no separator.
        request.ucode = code(sido, spinnerSido) + code(gugun, spinnerGugun) + code(bdong, spinnerBdong);
        request.name = etNameCEO.getText().toString().trim();
        request.phone = etPhoneCEO.getText().toString().trim();
        // The user's name is not checked above, so it may be sent empty.
        request.userName = etName.getText().toString().trim();
        request.userPhone = etPhoneNo.getText().toString().trim();
        requestApi("/Public/appAgencyRegist.php", request.toJson());
    }
}
