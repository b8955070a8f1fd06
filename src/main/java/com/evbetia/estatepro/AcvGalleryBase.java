/*
 * Holds the state and flow shared by the gallery screens: the camera's target file path, the path
 * of a rotated capture, the MMS index from the intent, and a cache of looked-up views. onCreate
 * inflates the layout, wires the camera button to an image-capture intent that writes into a file
 * from createImageFile, reads the intent extras and shows the folder fragment.
 * processCapturedImage rotates and scales a picture into capturedPath before sending it to
 * AcvCrop, while resizeAndReturn and returnResult end the screen with a PATH and MMS_IDX result.
 * Subclasses reach the private state through the protected and public accessors.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evbetia.estatepro.fragment.GalleryFolderFragment;
import com.evbetia.estatepro.util.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class AcvGalleryBase extends AcvBase {
    /** Request code of the camera capture. */
    protected final int defaultType = 1;
    /** Request code of the crop screen (AcvCrop). */
    protected final int maxType = 2;
    /**
     * Index read from MMS_IDX, defaulting to 0; it names the output file in resizeAndReturn and
     * goes back with every result.
     */
    private int mmsIdx;
    /**
     * Also reachable through getCameraButton and setCameraButton; readIntentExtras needs it
     * assigned first.
     */
    public Button btnCamera;
    private HashMap cachedViews;
    /**
     * Path of the file the camera writes into, set in createImageFile before the capture intent
     * starts.
     */
    protected String currentPhotoPath;
    /**
     * Destination of rotateImage; processCapturedImage sets it before rotating.
     */
    private String capturedPath;

    private final void addFragment() {
        GalleryFolderFragment folder = GalleryFolderFragment.factory.newInstance(this);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // The folder fragment fills R.id.loFrag and is not put on the back stack.
        transaction.replace(R.id.loFrag, folder);
        transaction.commit();
    }

    private final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String prefix = "JPEG_" + timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The random part createTempFile adds keeps names distinct within the same second.
        File file = File.createTempFile(prefix, ".jpg", storageDir);
        String absolutePath = file.getAbsolutePath();
        // Kept so the capture's result handling can find the file, since the camera's result
        // intent is not read for it.
        this.currentPhotoPath = absolutePath;
        return file;
    }

    private final void readIntentExtras() {
        this.getIntent().getStringExtra("DATE");
        this.mmsIdx = this.getIntent().getIntExtra("MMS_IDX", 0);
        boolean showCamera = this.getIntent().getBooleanExtra("SHOW_CAMERA", true);
        // btnCamera must already be assigned, which onCreate does before calling this.
        if (!showCamera) {
            this.btnCamera.setVisibility(View.GONE);
        }

        this.getIntent().getStringExtra("NAME");
        this.getIntent().getStringExtra("PHONE");
    }

    private final void setupListeners() {
    }

    /**
     * Reads the EXIF orientation of imagePath, builds the matrix that undoes it and writes the
     * result to capturedPath; imagePath itself is left as it is.
     */
    private final void rotateImage(String imagePath) {
        ExifInterface exif;
        try {
            exif = new ExifInterface(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure orientation stays UNDEFINED, so the matrix stays identity and the picture
            // is only re-encoded.
            exif = null;
        }

        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        if (exif != null) {
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            DebugLog.logDebug("Tag", "ori " + orientation);
        }

        Matrix matrix = new Matrix();
        // For example, TRANSPOSE gives setRotate(90) then postScale(-1, 1), a quarter turn
        // followed by a horizontal mirror, and a 4000x3000 input becomes 3000x4000.
        switch(orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1.0F, 1.0F);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180.0F);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90.0F);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90.0F);
        }

        try {
            Bitmap source = BitmapFactory.decodeFile(imagePath);
            // filter=true smooths the transformed pixels; a null from decodeFile makes getWidth
            // throw, which is caught and logged, and capturedPath is left unwritten.
            Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            FileOutputStream bos  = new FileOutputStream(this.capturedPath);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected final String getCurrentPhotoPath() {
        return this.currentPhotoPath;
    }

    protected final void setCurrentPhotoPath(String path) {
        this.currentPhotoPath = path;
    }


    public void resizeAndReturn(String sourcePath) {
        // Index 2 writes <mms dir>/mms2.jpg, so each index always maps to one file.
        String target = App.getMmsImageDir() + "/mms" + this.mmsIdx + ".jpg";
        App.saveScaledImage(sourcePath, target, 1500);
        this.returnResult(target);
    }

    public void processCapturedImage(String sourcePath) {
        // Must be set before rotateImage, which writes to this path; the file is named after the
        // current time in milliseconds.
        this.capturedPath = App.getTempImageDir() + "/" + System.currentTimeMillis() + ".jpg";
        this.rotateImage(sourcePath);
        // Scaled in place, and this scaled file is what AcvCrop receives under maxType.
        App.saveScaledImage(this.capturedPath, this.capturedPath, 1500);
        Bundle bundle = new Bundle();
        bundle.putString("IMG_PATH", this.capturedPath);
        this.startActivityForResultWithBundle(AcvCrop.class, this.maxType, bundle);
    }

    public final String getCapturedPath() {
        return this.capturedPath;
    }

    public final void setCapturedPath(String path) {
        this.capturedPath = path;
    }

    public final int getMmsIdx() {
        return this.mmsIdx;
    }

    public final void setMmsIdx(int idx) {
        this.mmsIdx = idx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acv_gallery);
        // Assigned before readIntentExtras, which hides this button when SHOW_CAMERA is false.
        this.btnCamera = (Button) this.findViewById(R.id.btnCamera);

        this.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugLog.logDebug("Tag", "camera " + AcvGalleryBase.this.checkCameraPermission());
                // Launches only if checkCameraPermission() returns true;
                // onRequestPermissionsResult repeats the launch once the request comes back
                // granted.
                if (AcvGalleryBase.this.checkCameraPermission()) {
                    Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // resolveActivity is null when no app handles image capture, and then no file
                    // is made.
                    if (takePictureIntent.resolveActivity(AcvGalleryBase.this.getPackageManager()) != null) {
                        File photoFile = null;

                        try {
                            photoFile = AcvGalleryBase.this.createImageFile();
                        } catch (Exception e) {
                            // without a file the capture is skipped
                        }

                        if (photoFile != null) {
                            // The authority must equal the one declared for the FileProvider, or
                            // getUriForFile throws.
                            Uri photoURI = FileProvider.getUriForFile(AcvGalleryBase.this, "com.evbetia.estatepro.provider", photoFile);
                            // "output" makes the camera write the full picture into photoFile
                            // rather than return a thumbnail.
                            takePictureIntent.putExtra("output", photoURI);
                            AcvGalleryBase.this.startActivityForResult(takePictureIntent, AcvGalleryBase.this.defaultType);
                        }

                    }
                }
            }
        });
        // The extras and the fragment come after the layout and the button exist, since both need
        // the inflated views.
        this.onLoginReady();
        this.readIntentExtras();
        this.setupListeners();
        this.addFragment();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // The first folder fragment is not on the back stack, so only deeper fragments are popped,
        // and at zero the activity closes.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStackImmediate();
            this.setTitle("폴더 선택");
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        // Any entry other than PERMISSION_GRANTED blocks the capture, and so does an empty array
        // (cancelled).
        for (int res : grantResults) {
            if (res != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }

        // Same launch steps as the camera button's listener, using request code defaultType.
        if (granted) {
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
                File photoFile = null;

                try {
                    photoFile = this.createImageFile();
                } catch (Exception e) {
                    // without a file the capture is skipped
                }

                if (photoFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(this, "com.evbetia.estatepro.provider", photoFile);
                    takePictureIntent.putExtra("output", photoURI);
                    this.startActivityForResult(takePictureIntent, this.defaultType);
                }

            }
        }
    }

    @Override
    protected void onResume() {
        // Applied on every resume, not only on first start.
        this.overridePendingTransition(R.anim.enter_new_frag, R.anim.enter_old_frag);
        super.onResume();
    }

    public void setTitle(String title) {
        // Uses the view cache, so R.id.textTitle is looked up only once.
        TextView titleView = (TextView) this.getCachedView(R.id.textTitle);
        titleView.setText(title);
    }

    public final Button getCameraButton() {
        return this.btnCamera;
    }

    public final void setCameraButton(Button button) {
        this.btnCamera = button;
    }

    public final void setDate(String date) {

    }

    public final void setName(String name) {

    }

    public final void setPhone(String phone) {

    }

    /**
     * The result carries PATH and MMS_IDX, and finish then plays the exit animation pair.
     */
    public void returnResult(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("PATH", path);
        bundle.putInt("MMS_IDX", this.getMmsIdx());
        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        this.setResult(RESULT_OK, returnIntent);
        this.finish();
    }

    public View getCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // The int id is boxed to an Integer key; a null lookup is stored too, but it is retried
        // next time because get cannot tell it apart from a missing key.
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this exit pair replaces the default closing animation.
        this.overridePendingTransition(R.anim.exit_new_frag, R.anim.exit_old_frag);
    }
}
