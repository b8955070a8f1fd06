package com.evbetia.estatepro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import d.a.d.c_2;
import d.a.d.d_2;

import java.io.File;

/**
 * Shows one image from the PATH extra. URLs starting with "http" load directly. Local paths ending
 * in jpg or png load through a listener.
 */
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

        d_2 listener = new d_2() {
            @Override
            protected void H0(String url, ImageView imageView, Bitmap bitmap, c_2 result) {
                super.H0(url, imageView, bitmap, result);
                // A result code other than 200 shows a toast and closes the screen.
                if (result.j() != 200) {
                    Toast.makeText(AcvNaverDocImage.this, "이미지를 불러올 수 없습니다", Toast.LENGTH_SHORT).show();
                    AcvNaverDocImage.this.finish();
                }
            }
        };
        listener.W(false);
        // With no usable path, the screen shows a toast and closes at once.
        if (App.isEmptyOrZero(imagePath)) {
            Toast.makeText(this, "이미지를 불러올 수 없습니다", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (imagePath.startsWith("http")) {
                apiClient.h(img);
                ((d.a.a) apiClient).o(imagePath);
            } else if (imagePath.endsWith("jpg") || imagePath.endsWith("png")){
                listener.O0(new File(imagePath));
                apiClient.h(img);
                ((d.a.a) apiClient).l(listener);
            }
        }
    }

    private void readImagePath() {
        imagePath = getIntent().getStringExtra("PATH");
    }
}
