/*
 * Lets the user crop and rotate an image file whose path arrives as an extra, then saves the crop
 * back over that same file and returns the path and an index to the caller. onCreate sets the
 * layout, wires the rotate, save and back buttons, and only then reads the extras and decodes the
 * image into the crop view. Saving writes a full-quality JPEG and finishes with RESULT_OK carrying
 * IMG_PATH and MMS_IDX. View lookups for the buttons go through a lazily created id-to-view cache.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class AcvCrop extends AcvBase {

    /**
     * Created on first use by findCachedView and keyed by view id.
     */
    private HashMap viewCache;
    private CropImageView cropImageView;

    private String imagePath;
    /**
     * Never used here except to be echoed back unchanged in the result; it is 0 when the extra is
     * absent.
     */
    private int mmsIdx;

    private final void loadExtras() {
        imagePath = getIntent().getStringExtra("IMG_PATH");
        Log.d("Tag", "img path " + imagePath);
        mmsIdx = getIntent().getIntExtra("MMS_IDX", 0);
    }

    private final void loadImage() {
        // If the file cannot be decoded, the bitmap is null and the crop view is given null.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (cropImageView != null)
            cropImageView.setImageBitmap(bitmap);
    }

    private final void saveCroppedImage() {
        try {
            Bitmap croppedBitmap = cropImageView != null ? cropImageView.getCroppedImage() : null;
            // The output goes to the original path, so the caller gets back the same file, now
            // overwritten. When there is no cropped bitmap, the stream is still opened and closed
            // without any data being written.
            File file = new File(imagePath);
            FileOutputStream fos = new FileOutputStream(file);
            if (croppedBitmap != null)
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            Intent intent = new Intent();
            intent.putExtra("IMG_PATH", file.getAbsolutePath());
            intent.putExtra("MMS_IDX", mmsIdx);
            setResult(RESULT_OK, intent);
            finish();
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            Toast.makeText(this, "사진을 저장하지 못했습니다.", Toast.LENGTH_SHORT).show();
        }
        catch (Exception iOException) {
            iOException.printStackTrace();
            Toast.makeText(this, "사진 정보를 불러오지 못했습니다. 올바른 파일인지 확인해 주세요", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Returns the cached view for an id, falling back to findViewById on a miss. A null lookup is
     * stored but found again as null, so the next call repeats the search.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null)
            this.viewCache = new HashMap<>();
        View view = (View)this.viewCache.get(Integer.valueOf(i));
        if (null == view) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final CropImageView getCropImageView() {
        return cropImageView;
    }


    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_crop);
        cropImageView = (CropImageView) findViewById(R.id.imgToCrop);
        ((Button)findCachedView(R.id.btnRotate)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        CropImageView cropView = AcvCrop.this.getCropImageView();
                        if (cropView != null)
                            cropView.rotateImage(90);
                    }
                });

        CropImageView cropView = cropImageView;
        if (cropView != null)
            cropView.setGuidelines(2);

        ((Button)findCachedView(R.id.btnSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                saveCrop(AcvCrop.this);
            }
        });
        ((ImageButton)findCachedView(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });

        // The extras must be read before loadImage, which decodes from imagePath.
        loadExtras();
        loadImage();
        onLoginReady();
    }

    @Override
    protected void onLoginReady() {

        super.onLoginReady();
    }

    /**
     * Static entry point used by the save button's listener.
     */
    public static final void saveCrop(AcvCrop acv) {
        acv.saveCroppedImage();
    }
}
