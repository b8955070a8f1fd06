/*
 * Collects a handwritten signature on a SignView pad and returns where it was saved. onSave
 * refuses an empty pad, builds a file name, has saveBitmapToFile write the pad as a JPEG, then
 * uses fileExists to confirm that file and the file named by the NAME extra are both present
 * before returning TYPE, NAME and SIGN with RESULT_OK. Android Q and later write under the app's
 * external files directory, older versions under App.getSignatureDir(); fileExists and
 * saveBitmapToFile pick the same base, so a name checked by one is the file written by the other.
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

public class AcvNaverSignature2 extends AcvBase {
    /**
     * Taken from the NAME extra; onSave checks it as a path relative to the same base directory as
     * the signature and passes it back unchanged.
     */
    String userName;
    @BindView(R.id.padSign)
    public SignView padSign;

    /**
     * The path is built by plain string concatenation, so str must begin with a separator, as
     * "/sign.jpg" does.
     */
    private boolean fileExists(String str) {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = new File(getExternalFilesDir(null) + str);
        } else {
            file = new File(App.getSignatureDir() + str);
        }
        return file.exists();
    }

    private void saveBitmapToFile(SignView signView, String str) {
        Bitmap bitmap = signView.getSignatureBitmap(Color.WHITE);
        Bitmap copy = Bitmap.createBitmap(bitmap);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File file = new File(getExternalFilesDir(null) + str);
            try {
                Log.d("Tag", "copyBitmapToFile " + file.getAbsolutePath());
                if (!file.exists()) {
                    file.createNewFile();
                }
                try (OutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                    copy.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                    bufferedOutputStream.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Tag", "copyBitmapToFile e");
                // Removing the partial file makes the existence check in onSave fail, so the user
                // is told to sign again instead of getting a broken image back.
                file.delete();
            }
        } else {
            // Below Q the bitmap is also shown in the imgSign view before it is written.
            apiClient.id(R.id.imgSign).image(copy);
            File file2 = new File(App.getSignatureDir() + str);
            Log.d("Tag", "copyBitmapToFile old " + file2.getAbsolutePath());
            try {
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                try (OutputStream bufferedOutputStream2 = new BufferedOutputStream(new FileOutputStream(file2))) {
                    copy.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream2);
                }
            } catch (Exception e2) {
                Log.d("Tag", "copyBitmapToFile old e");
                e2.printStackTrace();
                file2.delete();
            }
        }
    }

    @OnClick
    public void onClearSign() {
        this.padSign.clear();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.userName = getIntent().getStringExtra("NAME");
        setContentView(R.layout.acv_naver_signature2);
        ButterKnife.bind(this);
        this.padSign.setMinStrokeWidth(13.5f);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("입력 시 주의사항");
        builder.setMessage("푸른색 영역에 손가락 등으로 하단의 점선에 맞춰 서명해 주세요. 밑공간을 너무 많이 띄우면 홍보확인이 반려될 수 있습니다. 가로 방향으로 서명하셔야 합니다.");
        // The dialog cannot be dismissed with back or a tap outside; the button with a null
        // listener just closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("확인", null);
        builder.show();
    }

    @OnClick
    public void onSave() {
        String str;
        StringBuilder sb;
        if (this.padSign.isEmpty()) {
            Toast.makeText(this, "서명해 주셔야 합니다. 제대로 서명이 됐는지 문서를 꼭 확인해 주세요", Toast.LENGTH_LONG).show();
            return;
        }
        // On Q and later the current time in milliseconds goes between "/sign.jpg" and ".jpg", so
        // at time 12345 the name is "/sign.jpg12345.jpg" and each save makes a new file; older
        // versions overwrite "/sign.jpg" every time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            str = "/sign.jpg";
            sb = new StringBuilder();
            sb.append("/sign.jpg");
            sb.append(System.currentTimeMillis());
            sb.append(".jpg");
        } else {
            str = "/sign.jpg";
            sb = new StringBuilder();
            sb.append(str);
        }
        String sb2 = sb.toString();
        saveBitmapToFile(this.padSign, sb2);
        // Both files must exist: a failed write has deleted the signature file, so this catches it
        // and keeps the screen open for another try.
        if (!fileExists(this.userName) || !fileExists(sb2)) {
            Toast.makeText(this, "파일이 저장되어 있지 않습니다. 서명을 다시 진행해 주세요", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        // TYPE is passed through from the launching intent, or 0 if it was absent.
        bundle.putInt("TYPE", getIntent().getIntExtra("TYPE", 0));
        bundle.putString("NAME", this.userName);
        bundle.putString("SIGN", sb2);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
