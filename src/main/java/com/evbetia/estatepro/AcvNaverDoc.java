/*
 * Shows a document form for one article and returns a JPEG snapshot of it as the activity result.
 * onCreate picks one of four layouts from the TYPE extra, wires address editing and signature
 * capture, and calls loadArticle; the server reply comes back through handleApiResponse into
 * bindArticle, which fills the fields from the response and from intent extras. The signature
 * images are read from the app's external files directory on Android 10 (Q) and later, and from
 * App.getSignatureDir() on earlier versions; onActivityResult reloads them after the signature
 * screen returns. onCommit draws loContent into a bitmap, saveBitmap writes it under the shared
 * fileName, and the file's absolute path is returned with TYPE.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.AgencyInfoResponse;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.ViewUtils;

import com.bumptech.glide.Glide;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONObject;

public class AcvNaverDoc extends AcvBase {

    /**
     * Holds 0 to 3 to choose the layout in onCreate and is sent back unchanged as TYPE in the
     * commit result.
     */
    private int articleType = 0;

    @BindView(R.id.loContent)
    public LinearLayout loContent;

    @BindView(R.id.imgName)
    public ImageView imgName;

    @BindView(R.id.imgSign)
    public ImageView imgSign;

    @BindView(R.id.textRef)
    public TextView textRef;

    @BindView(R.id.textNo)
    public TextView textNo;

    @BindView(R.id.textUniqueNo)
    public TextView textUniqueNo;

    @BindView(R.id.textAddr1)
    public TextView textAddr1;

    @BindView(R.id.textAddr2)
    public TextView textAddr2;

    @BindView(R.id.textDealType)
    public TextView textDealType;

    @BindView(R.id.textPrice)
    public TextView textPrice;

    @BindView(R.id.textOwnerName)
    public TextView textOwnerName;

    @BindView(R.id.textOwnerPhone)
    public TextView textOwnerPhone;

    @BindView(R.id.textRelation)
    public TextView textRelation;

    @BindView(R.id.textAgencyName)
    public TextView textAgencyName;

    @BindView(R.id.textAgencyTel)
    public TextView textAgencyTel;

    @BindView(R.id.textAgencyNo)
    public TextView textAgencyNo;

    @BindView(R.id.docSignName)
    public TextView docSignName;

    @BindView(R.id.docSignSign)
    public TextView docSignSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than 0 to 3 matches no case below and no layout is set.
        articleType = getIntent().getIntExtra("TYPE", 0);
        String signName = getIntent().getStringExtra("SName");
        // Only the value 1 counts as true; a missing extra defaults to 0 and so hides textRef.
        boolean isBr = getIntent().getIntExtra("IS_BR", 0) == 1;

        switch (articleType) {
            case 0:
                setContentView(R.layout.acv_naver_doc_1);
                break;
            case 1:
                setContentView(R.layout.acv_naver_doc_2);
                break;
            case 2:
                setContentView(R.layout.acv_naver_doc_3);
                break;
            case 3:
                setContentView(R.layout.acv_naver_doc_4);
                break;
        }

        // Binding must follow setContentView so the chosen layout's views exist; optional fields
        // that the layout lacks are left null, which is why several of them are null-checked
        // below.
        ButterKnife.bind(this);

        if (textRef != null) {
            // INVISIBLE keeps the label's space in the layout, so the form does not shift when it
            // is hidden.
            textRef.setVisibility(isBr ? View.VISIBLE : View.INVISIBLE);
        }
        if (textAddr1 != null && textAddr2 != null) {
            // Tapping either address line opens the same dialog prefilled with both current lines;
            // only the positive button copies the edited text back, and since the dialog is not
            // cancelable it closes only through one of its buttons.
            textAddr1.setOnClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View v_dlg = LayoutInflater.from(AcvNaverDoc.this).inflate(R.layout.dlg_naver_doc_addr_change, null);
                EditText et1 = v_dlg.findViewById(R.id.etAddr1);
                EditText et2 = v_dlg.findViewById(R.id.etAddr2);

                et1.setText(textAddr1.getText().toString());
                et2.setText(textAddr2.getText().toString());

                builder.setView(v_dlg);
                builder.setTitle("소재지 변경");
                builder.setCancelable(false);
                builder.setNegativeButton("취소", null);
                builder.setPositiveButton("변경", (dialog, which) -> {
                    textAddr1.setText(et1.getText().toString());
                    textAddr2.setText(et2.getText().toString());
                });
                builder.show();
            });
            // Same dialog as for the first line, so editing can start from either address view.
            textAddr2.setOnClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View v_dlg = LayoutInflater.from(AcvNaverDoc.this).inflate(R.layout.dlg_naver_doc_addr_change, null);
                EditText et1 = v_dlg.findViewById(R.id.etAddr1);
                EditText et2 = v_dlg.findViewById(R.id.etAddr2);

                et1.setText(textAddr1.getText().toString());
                et2.setText(textAddr2.getText().toString());

                builder.setView(v_dlg);
                builder.setTitle("소재지 변경");
                builder.setCancelable(false);
                builder.setNegativeButton("취소", null);
                builder.setPositiveButton("변경", (dialog, which) -> {
                    textAddr1.setText(et1.getText().toString());
                    textAddr2.setText(et2.getText().toString());
                });
                builder.show();
            });
        }
        // Both images open the signature screen with request code 0, whose result is handled in
        // onActivityResult.
        imgName.setOnClickListener(v -> {
            startActivityForResultWithAnim(AcvNaverSignature.class, 0);
        });
        imgSign.setOnClickListener(v -> {
            startActivityForResultWithAnim(AcvNaverSignature.class, 0);
        });
        loadArticle();

        // On Q and later, the NAME and SIGN extras are appended to the external files directory by
        // plain string concatenation, so they need a leading separator; a missing extra makes the
        // path end in "null".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                String name_path = getExternalFilesDir(null) + getIntent().getStringExtra("NAME");
                File name_f = new File(name_path);
                Log.d("Tag", "imgUri file path " + name_f.getAbsolutePath());
                Glide.with(this).load(name_f).into(imgName);

                String sign_path = getExternalFilesDir(null) + getIntent().getStringExtra("SIGN");
                File sign_f = new File(sign_path);
                Log.d("Tag", "imgUri sign path " + sign_f.getAbsolutePath());
                Glide.with(this).load(sign_f).into(imgSign);

            } catch (Exception e) {
                Log.d("Tag", "name path e");
                e.printStackTrace();
            }
        } else {
            // Before Q the fixed name.jpg and sign.jpg are loaded only when SName is longer than 6
            // characters, the same case in which bindArticle hides the two text signature labels,
            // so the images stand in for the text.
            if (signName.length() > 6) {
                // apiClient.id selects the target view that the following image call loads into,
                // so each id and image pair must stay together and in this order.
                apiClient.id(imgName);
                apiClient.image(new File(App.getSignatureDir() + "/name.jpg"), 0);
                apiClient.id(imgSign);
                apiClient.image(new File(App.getSignatureDir() + "/sign.jpg"), 0);

                Log.d("Tag", "copyBitmapToFile old name " + (App.getSignatureDir() + "/name.jpg"));
                Log.d("Tag", "copyBitmapToFile old sign " + (App.getSignatureDir() + "/sign.jpg"));
            }
        }
    }

    /**
     * Builds the request from the main, clerk and device ids plus the article's PK_ID extra, which
     * defaults to 0 when missing.
     */
    protected void loadArticle() {
        try {
            JSONObject jReq = new JSONObject();
            jReq.put("MainID", getMainId());
            jReq.put("ClerkID", getClerkId());
            jReq.put("DeviceID", App.getMacAddress());
            jReq.put("PK_ID", getIntent().getIntExtra("PK_ID", 0));

            // handleApiResponse recognises the reply by this same path string, so the two must
            // match exactly.
            requestApi("/MyArticle/appgetnaverarticle.php", jReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String resp, String url) {
        super.handleApiResponse(resp, url);
        // Only the article request is handled here; other urls just get the base handling above.
        switch (url) {
            case "/MyArticle/appgetnaverarticle.php":
                bindArticle(resp);
                break;
        }
    }

    private void bindArticle(String resp) {
        // A response that fails checkResultValid leaves the form without server data.
        if (checkResultValid(resp)) {
            AgencyInfoResponse article = new AgencyInfoResponse();
            article.parseJsonObject(resp);
            ViewUtils.setTextOrHideOptional(textAddr1, article.address, false);
            ViewUtils.setTextOrHideOptional(textAddr2, article.address2, false);
            ViewUtils.setTextOrHideOptional(textDealType, article.tradeClass, false);
            // The price line depends on tradeClass: "매매" shows the sale price, "전세" the deposit,
            // and "월세" or "단기" the deposit and the monthly rent together; for any other value
            // textPrice is not set.
            if (article.tradeClass.equals("매매")) {
                ViewUtils.setTextOrHideOptional(textPrice, "매매금액 : " + App.formatLong(article.salePrice) + "만원", false);
            }
            if (article.tradeClass.equals("전세")) {
                ViewUtils.setTextOrHideOptional(textPrice, "보증금 : " + App.formatLong(article.depositPrice) + "만원", false);
            }
            if (article.tradeClass.equals("월세") || article.tradeClass.equals("단기")) {
                ViewUtils.setTextOrHideOptional(textPrice, "보증금 : " + App.formatLong(article.depositPrice) + "만원 / 월세 : " + App.formatLong(article.monthRentPrice) + "만원", false);
            }
            ViewUtils.setTextOrHideOptional(textNo, article.naverPkId, false);
            ViewUtils.setTextOrHideOptional(textAgencyName, article.agencyName, false);
            ViewUtils.setTextOrHideOptional(textAgencyTel, article.phone, false);
            // Relation, owner name and owner phone come from intent extras rather than the server
            // response.
            ViewUtils.setTextOrHideOptional(textRelation, getIntent().getStringExtra("RELATION"), false);
            ViewUtils.setTextOrHideOptional(textOwnerName, getIntent().getStringExtra("OWNER"), false);
            ViewUtils.setTextOrHideOptional(textOwnerPhone, getIntent().getStringExtra("OWNER_PHONE"), false);
            // Both signature labels show the same SName text and differ only in the style chosen
            // below.
            docSignName.setText(getIntent().getStringExtra("SName"));
            docSignSign.setText(getIntent().getStringExtra("SName"));

            // A name of up to 6 characters shows both text labels; a 7-character name hides them,
            // leaving the signature images to carry the signature.
            if (getIntent().getStringExtra("SName").length() > 6) {
                docSignName.setVisibility(View.GONE);
                docSignSign.setVisibility(View.GONE);
            } else {
                docSignName.setVisibility(View.VISIBLE);
                docSignSign.setVisibility(View.VISIBLE);
            }

            // Randomly swap the text styles of the two signature labels
            int rand = (int)(Math.random() * 10);
            if (rand < 5) {
                // The one-argument setTextAppearance exists only from API level 23.
                docSignSign.setTextAppearance(R.style.NDoc1);
                docSignName.setTextAppearance(R.style.NDoc2);
            } else {
                docSignSign.setTextAppearance(R.style.NDoc2);
                docSignName.setTextAppearance(R.style.NDoc1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the signature screen; any result other than RESULT_OK leaves the
        // current images as they are.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later the new file names arrive in the result intent, so a null
                    // intent leaves the images unchanged.
                    if (data == null) {
                        break;
                    }
                    Glide.with(this).load(getExternalFilesDir(null) + data.getStringExtra("NAME")).into(imgName);
                    Glide.with(this).load(getExternalFilesDir(null) + data.getStringExtra("SIGN")).into(imgSign);
                } else {
                    // Before Q the fixed files in the signature directory are reloaded, and the
                    // result intent is not read.
                    apiClient.id(imgName);
                    apiClient.image(new File(App.getSignatureDir() + "/name.jpg"), 0);
                    apiClient.id(imgSign);
                    apiClient.image(new File(App.getSignatureDir() + "/sign.jpg"), 0);
                }
                break;
        }
    }

    /**
     * Shared by onCommit, saveBitmap and onUploadResponse; onCommit replaces it before each save,
     * and its leading "/" lets it be appended directly to a directory path.
     */
    private String fileName = "/confirm.jpg";
    @OnClick(R.id.btnCommit)
    public void onCommit() {
        // The current time in milliseconds gives each commit its own file, so earlier snapshots
        // are not overwritten.
        fileName = "/confirm_" + System.currentTimeMillis() + ".jpg";
        // loContent must already be laid out, because Bitmap.createBitmap rejects a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(loContent.getWidth(), loContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the view hierarchy captures the form as shown on screen, including edited
        // addresses and loaded signature images.
        loContent.draw(canvas);

        // saveBitmap reports no error and deletes the file when writing fails, so the existence
        // checks below are how a failed save is detected.
        saveBitmap(bitmap);
        Intent ret;
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = new File(getExternalFilesDir(null) + fileName);
            if (file.exists() == false) {
                Toast.makeText(this, "파일을 저장하지 못했습니다. 다시 시도해 주세요" , Toast.LENGTH_SHORT).show();
                return;
            } else {
                ret = new Intent();
            }
        } else {
            file = new File(App.getSignatureDir() + fileName);
            if (file.exists() == false) {
                Toast.makeText(this, "파일을 저장하지 못했습니다. 다시 시도해 주세요" , Toast.LENGTH_SHORT).show();
                return;
            } else {
                ret = new Intent();
            }
        }

        // The caller receives the layout type together with the absolute path of the saved JPEG.
        ret.putExtra("TYPE", articleType);
        ret.putExtra("FILE_PATH", file.getAbsolutePath());
        setResult(RESULT_OK, ret);
        finish();
    }

    @Override
    protected void onUploadResponse(String response) {
        super.onUploadResponse(response);
        DebugLog.logDebug("Tag", "upload res " + response);
        // getString throws when ImageName is missing; the catch then skips setting the result, so
        // the screen stays open.
        if(checkResultValid(response)) {
            try {
                JSONObject jRoot = new JSONObject(response);
                String imgName = jRoot.getString("ImageName");
                Toast.makeText(this, "업로드 성공", Toast.LENGTH_SHORT).show();
                Intent ret = new Intent();
                ret.putExtra("FILE_PATH", App.getSignatureDir() + fileName);
                setResult(RESULT_OK, ret);
                finish();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the same location that onCommit checks
     * afterwards, chosen by the same Q version test.
     */
    private void saveBitmap(Bitmap jpg1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                File file = new File(getExternalFilesDir(null) + fileName);
                Log.d("Tag", "copyBitmapToFile " + file.getAbsolutePath());
                if (!file.exists()) {
                    file.createNewFile();
                }
                OutputStream os = new BufferedOutputStream(new FileOutputStream(file));

                boolean saved = jpg1.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                os.close();
                // Throwing here sends a failed compression to the catch block, which deletes the
                // partial file so onCommit sees it as missing.
                if (!saved) {
                    throw new IOException("JPEG compression did not complete");
                }
            } catch (Exception e) {
                // A new File for the same path is needed here because the one from the try block
                // is out of scope.
                new File(getExternalFilesDir(null) + fileName).delete();
                e.printStackTrace();
                Log.d("Tag", "copyBitmapToFile e");
            }
        } else {
            File file = new File(App.getSignatureDir() + fileName);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                OutputStream os = new BufferedOutputStream(new FileOutputStream(file));

                boolean saved = jpg1.compress(Bitmap.CompressFormat.JPEG, 100, os);
                // Closing the buffered stream also flushes it, so the separate flush of the Q
                // branch is not needed for the data to reach the file.
                os.close();
                if (!saved) {
                    throw new IOException("JPEG compression did not complete");
                }
            } catch (Exception e) {
                file.delete();
                e.printStackTrace();
            }
        }
    }
}
