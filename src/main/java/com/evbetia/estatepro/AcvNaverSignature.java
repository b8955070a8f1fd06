/*
 * Captures a handwritten client name on a SignView, saves it as a JPEG and passes its path to
 * AcvNaverSignature2. onCreate shows the pad and an instruction dialog when the SName extra is
 * longer than six characters. Otherwise it returns at once with empty NAME and SIGN. onSave writes
 * the bitmap through saveSignBitmap, checks it with hasSignFile and starts the next screen with
 * request code 0. onActivityResult then passes that screen's NAME and SIGN, with the stored TYPE,
 * back to this screen's caller.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.widget.SignView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class AcvNaverSignature extends AcvBase {
    @BindView(R.id.padName) public SignView padName;
    /**
     * TYPE extra read in onCreate and echoed back in the result; the early-return path reads TYPE
     * directly instead.
     */
    private int intentType;

    /**
     * Resolves the path the same way saveSignBitmap does: the app's external files directory on
     * Android 10 and later, App.getSignatureDir below that. The two methods must stay in step.
     */
    private boolean hasSignFile(String path) {

        File names;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The path is joined by plain string concatenation, so it must begin with a slash, as
            // in dir plus /name.jpg.
            names= new File(getExternalFilesDir(null) + path);
        } else {
            names = new File(App.getSignatureDir() + path);
        }

        if(names.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Renders the pad on a white background and writes it as a JPEG at quality 100. On Android 10
     * and later an existing file is deleted and recreated; below that an existing file is
     * overwritten. Any exception deletes the file, so hasSignFile then returns false.
     */
    private void saveSignBitmap(SignView view, String signaturePath) {
        Bitmap signBitmap = Bitmap.createBitmap(view.getSignatureBitmap(Color.WHITE));
        File file;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                file = new File(getExternalFilesDir(null) + signaturePath);
                Log.d("Tag", "copyBitmapToFile " + file.getAbsolutePath());
                if(file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    signBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                new File(getExternalFilesDir(null) + signaturePath).delete();
                Log.d("Tag", "copyBitmapToFile e" );
            }
        } else {
            com.androidquery.AbstractAQuery query = apiClient;
            // Below Android 10 the bitmap is also shown in the imgSign view through the apiClient
            // query before it is written.
            query.id(R.id.imgSign);
            ((com.androidquery.AQuery) query).image(signBitmap);
            file = new File(App.getSignatureDir() + signaturePath);
            Log.d("Tag", "copyBitmapToFile old " + file.getAbsolutePath());
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                OutputStream outputStream =
                        new BufferedOutputStream(new FileOutputStream(file));
                try {
                    signBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } finally {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                Log.d("Tag", "copyBitmapToFile old e" );
            }
        }
    }

    private void readTypeExtra() {
        intentType = getIntent().getIntExtra("TYPE", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the AcvNaverSignature2 launch from onSave. Any other outcome leaves
        // this screen open for another attempt.
        if(requestCode == 0 &&
                resultCode == RESULT_OK) {
            Bundle extras = new Bundle();
            extras.putInt("TYPE", intentType);
            extras.putString("NAME", data.getStringExtra("NAME"));
            extras.putString("SIGN", data.getStringExtra("SIGN"));
            Intent intent = new Intent();
            intent.putExtras(extras);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick public void onClearName() {
        padName.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();
        // The pad is shown only for names longer than six characters; otherwise the screen returns
        // at once with TYPE and empty NAME and SIGN. A missing SName extra makes getStringExtra
        // return null, and the length call then throws.
        if(getIntent().getStringExtra("SName").length() > 6) {
            setContentView(R.layout.acv_naver_signature);
            ButterKnife.bind(this);
            readTypeExtra();
            padName.setMinStrokeWidth(13.5f);
            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setTitle("입력 시 주의사항");
            ad.setMessage("푸른색 영역에 손가락 등으로 의뢰인명을 하단의 점선에 맞춰 입력해 주세요. 밑공간을 너무 많이 띄우면 홍보확인이 반려될 수 있습니다. 가로 방향으로 서명하셔야 합니다.");
            ad.setCancelable(false);
            ad.setPositiveButton("확인",null);
            ad.show();
        }
        else {
                args.putInt("TYPE", getIntent().getIntExtra("TYPE", 0));
                args.putString("NAME", "");
                args.putString("SIGN", "");
                Intent intent = new Intent();
                intent.putExtras(args);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    @OnClick public void onSave() {
        // An empty pad shows both a blocking dialog and a long toast with the same message, and
        // nothing is saved.
        if(padName.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("이름을 수기로 적어 주셔야 합니다. 제대로 입력이 됐는지 문서를 꼭 확인해 주세요.");
            builder.setCancelable(false);
            builder.setPositiveButton("확인",null);
            builder.show();
            Toast.makeText(this, "이름을 수기로 적어 주셔야 합니다. 제대로 입력이 됐는지 문서를 꼭 확인해 주세요",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // Below Android 10 the fixed /name.jpg is overwritten on each save. On 10 and later the
        // current millis is appended, so 123 gives /name.jpg123.jpg and every save makes a new
        // file.
        String signaturePath = "/name.jpg";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            signaturePath = "/name.jpg" + System.currentTimeMillis() +".jpg";
        }
        saveSignBitmap(padName, signaturePath);
        // The next screen opens only if the file exists; a failed write is logged, and nothing
        // further happens.
        if(hasSignFile(signaturePath)) {
            Bundle extras = new Bundle();
            extras.putInt("TYPE", intentType);
            // NAME carries the path relative to the signature directory, such as /name.jpg, not a
            // full path.
            extras.putString("NAME", signaturePath);
            Intent mIntent = new Intent(this, AcvNaverSignature2.class);
            mIntent.putExtras(extras);
            startActivityForResult(mIntent, 0);
        }
    }
}
