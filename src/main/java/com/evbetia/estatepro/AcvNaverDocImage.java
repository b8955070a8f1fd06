/*
 * Displays a single image whose location comes from the PATH extra. A path starting with "http" is
 * loaded straight into the view, a path ending in jpg or png is loaded from a local file through a
 * callback, and an empty path or anything else shows a toast and closes the screen.
 */
package com.evbetia.estatepro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.io.File;

public class AcvNaverDocImage extends AcvBase {

    private String imagePath;
    @BindView(R.id.img)
    public ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_naver_doc_image);
        ButterKnife.bind(this);
        readImagePath();

        // For local files this callback closes the screen with a toast when the load status is
        // anything but 200.
        BitmapAjaxCallback listener = new BitmapAjaxCallback() {
            @Override
            protected void callback(String url, ImageView imageView, Bitmap bitmap, AjaxStatus result) {
                super.callback(url, imageView, bitmap, result);
                if (result.getCode() != 200) {
                    Toast.makeText(AcvNaverDocImage.this, "이미지를 불러올 수 없습니다", Toast.LENGTH_SHORT).show();
                    AcvNaverDocImage.this.finish();
                }
            }
        };
        // Turning off the memory cache makes a file loaded under the same path be read again
        // instead of reused from memory.
        listener.memCache(false);
        if (App.isEmptyOrZero(imagePath)) {
            Toast.makeText(this, "이미지를 불러올 수 없습니다", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // startsWith("http") also matches https URLs; the suffix checks below are
            // case-sensitive, so a path ending in "JPG" falls through to the error branch.
            if (imagePath.startsWith("http")) {
                apiClient.id(img);
                apiClient.image(imagePath);
            } else if (imagePath.endsWith("jpg") || imagePath.endsWith("png")){
                listener.file(new File(imagePath));
                apiClient.id(img);
                apiClient.image(listener);
            } else {
                Toast.makeText(this, "이미지를 불러올 수 없습니다", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void readImagePath() {
        imagePath = getIntent().getStringExtra("PATH");
    }
}
