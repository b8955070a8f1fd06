/*
 * Drives a screen that hands one image path back to its caller, either from a camera capture or
 * through the public entries resizeAndReturn and processCapturedImage. A capture writes into a
 * file made by createImageFile, whose path is held in currentPhotoPath. When the camera returns
 * with request code defaultType, that file goes to AcvCrop under maxType, and the crop's return
 * sends the same path to returnResult together with MMS_IDX. State lives in AcvGalleryBase and is
 * reached through its accessors, while this class overrides most of its lifecycle methods and
 * keeps its own view cache.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evbetia.estatepro.fragment.GalleryFolderFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class AcvGallery extends AcvGalleryBase {
    /**
     * A view cache separate from the base's; because getCachedView is overridden, base methods
     * such as setTitle also read from this one.
     */
    private HashMap cachedViews;

    private final void addFragment() {
        GalleryFolderFragment folder = GalleryFolderFragment.factory.newInstance(this);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // replace swaps whatever occupies R.id.loFrag, and with no addToBackStack this first
        // folder screen is not a back stack entry, so onBackPressed starts from a count of zero.
        transaction.replace(R.id.loFrag, folder);
        transaction.commit();
    }

    private final File createImageFile() throws IOException {
        // createTempFile adds a random part between prefix and suffix, so two captures in the same
        // second still get distinct names of the form JPEG_yyyyMMdd_HHmmss_<digits>.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File file = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        String absolutePath = file.getAbsolutePath();
        // Stored before the camera runs because onActivityResult reads the path from here; the
        // camera's result intent is not used for it.
        this.setCurrentPhotoPath(absolutePath);
        return file;
    }

    private final void readIntentExtras() {
        this.setDate(this.getIntent().getStringExtra("DATE"));
        // Defaults to 0 when the caller passes no index, and is sent back unchanged by
        // returnResult.
        this.setMmsIdx(this.getIntent().getIntExtra("MMS_IDX", 0));
        // SHOW_CAMERA defaults to true, so the button is hidden only when a caller passes false;
        // getCameraButton() here returns the button stored during super.onCreate, since
        // setupListeners runs afterward.
        if (!this.getIntent().getBooleanExtra("SHOW_CAMERA", true)) {
            this.getCameraButton().setVisibility(View.GONE);
        }
        this.setName(this.getIntent().getStringExtra("NAME"));
        this.setPhone(this.getIntent().getStringExtra("PHONE"));
    }

    private final void setupListeners() {
        // Stores the button from the current layout, so the listener below and later visibility
        // changes apply to it.
        this.setCameraButton((Button) this.findViewById(R.id.btnCamera));
        ((ImageButton) this.getCachedView(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Calls AcvGalleryBase.onBackPressed directly, which pops one folder fragment if
                // the back stack holds any and otherwise ends the screen.
                AcvGallery.super.onBackPressed();
            }
        });
        this.getCameraButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Without permission nothing happens here; onRequestPermissionsResult repeats this
                // same launch once every result comes back granted.
                if (AcvGallery.this.checkCameraPermission()) {
                    Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // resolveActivity is null when no installed app handles image capture, and
                    // then no file is created.
                    if (takePictureIntent.resolveActivity(AcvGallery.this.getPackageManager()) != null) {
                        File photoFile = null;

                        try {
                            photoFile = AcvGallery.this.createImageFile();
                        } catch (Exception e) {
                            // without a file the capture is skipped
                        }

                        if (photoFile != null) {
                            // The authority string has to equal the one declared for the
                            // FileProvider, or getUriForFile throws.
                            Uri photoURI = FileProvider.getUriForFile(AcvGallery.this, "com.evbetia.estatepro.provider", photoFile);
                            // "output" is the MediaStore extra that makes the camera write the
                            // full picture into photoFile rather than return a thumbnail.
                            takePictureIntent.putExtra("output", photoURI);
                            AcvGallery.this.startActivityForResult(takePictureIntent, AcvGallery.this.defaultType);
                        }

                    }
                }
            }
        });
    }

    /**
     * Writes the corrected JPEG to currentPhotoPath, not back to imagePath, so callers must point
     * currentPhotoPath at the destination first.
     */
    private final void rotateImage(String imagePath) {
        ExifInterface exif;
        try {
            exif = new ExifInterface(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            // With unreadable EXIF the orientation stays UNDEFINED, which matches no case and
            // leaves an identity matrix, so the picture is only re-encoded.
            exif = null;
        }

        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        if (exif != null) {
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        }

        Matrix matrix = new Matrix();
        // Each case undoes the stored orientation; for example ROTATE_90 on a 4000x3000 picture
        // gives setRotate(90) and a 3000x4000 result, and the flip cases pair a rotation with a
        // horizontal mirror via postScale(-1, 1).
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
            // If decodeFile returns null, getWidth throws, the catch below logs it, and nothing is
            // written.
            Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            FileOutputStream bos = new FileOutputStream(this.getCurrentPhotoPath());
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View getCachedView(int id) {
        // Created on first use; a null from findViewById is stored too, but get returns null for
        // it, so that id is looked up again next time.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so this exit pair replaces the default closing animation.
        this.overridePendingTransition(R.anim.exit_new_frag, R.anim.exit_old_frag);
    }

    @Override
    public void resizeAndReturn(String sourcePath) {
        // The same MMS_IDX always maps to the same file name; index 3 gives <mms dir>/mms3.jpg.
        String target = App.getMmsImageDir() + "/mms" + this.getMmsIdx() + ".jpg";
        App.saveScaledImage(sourcePath, target, 1500);
        this.returnResult(target);
    }

    @Override
    public void processCapturedImage(String sourcePath) {
        try {
            // capturedPath is set here, but rotateImage in this class writes to currentPhotoPath,
            // which the next lines point at a new empty file.
            this.setCapturedPath(App.getTempImageDir() + "/" + System.currentTimeMillis() + ".jpg");
            String timeStamp = String.valueOf(System.currentTimeMillis());
            File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File tempFile = File.createTempFile(timeStamp, ".jpg", storageDir);
            String absolutePath = tempFile.getAbsolutePath();
            this.setCurrentPhotoPath(absolutePath);
            // currentPhotoPath must already name tempFile here, since rotateImage writes the
            // corrected picture there.
            this.rotateImage(sourcePath);
            // createTempFile leaves the file empty, so a length of zero means rotateImage wrote
            // nothing, for example because sourcePath could not be decoded; the user gets a toast
            // and the crop step is skipped.
            if (tempFile.length() == 0L) {
                Toast.makeText(this, "사진 정보를 불러오지 못했습니다. 올바른 파일인지 확인해 주세요", Toast.LENGTH_SHORT).show();
                return;
            }
            // Scaled in place and handed to AcvCrop under maxType, so onActivityResult later
            // returns this same path.
            App.saveScaledImage(this.getCurrentPhotoPath(), this.getCurrentPhotoPath(), 1500);
            Bundle bundle = new Bundle();
            bundle.putString("IMG_PATH", this.getCurrentPhotoPath());
            this.startActivityForResultWithBundle(AcvCrop.class, this.maxType, bundle);
        } catch (Throwable e) {
            // processCapturedImage declares no checked exceptions, so an IOException from
            // createTempFile passes out through sneakyThrow unchanged instead of being wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Tag", "resultCode " + resultCode);
        // A cancelled camera or crop leaves this activity open.
        if (resultCode == RESULT_OK) {
            Bundle bundle;
            // defaultType (1) is the camera, so the file named in currentPhotoPath goes to
            // AcvCrop; maxType (2) is the crop, whose return ends the screen with that same path;
            // any other code is ignored.
            if (requestCode == this.defaultType) {
                bundle = new Bundle();
                Log.d("Tag", "currentPhotoPath " + this.getCurrentPhotoPath());
                bundle.putString("IMG_PATH", this.getCurrentPhotoPath());
                Toast.makeText(this, "사진을 편집해 주세요.", Toast.LENGTH_SHORT).show();
                this.startActivityForResultWithBundle(AcvCrop.class, this.maxType, bundle);
            } else if (requestCode == this.maxType) {
                this.returnResult(this.getCurrentPhotoPath());
            }
        }

    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Only fragments added with addToBackStack count, and the first folder fragment is not
        // among them, so at zero the activity closes.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStackImmediate();
            this.setTitle("폴더 선택");
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs AcvGalleryBase.onCreate, which already inflates the layout, wires
        // its own camera listener, reads the extras and adds a folder fragment; the lines below
        // repeat those steps with this class's versions.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acv_gallery);
        this.onLoginReady();
        this.readIntentExtras();
        this.setupListeners();
        this.addFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every entry must equal PERMISSION_GRANTED; requestCode is not checked.
        boolean granted = true;
        for (int res : grantResults) {
            if (res != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }

        if (granted) {
            // The same launch as the camera button's listener: file first, then its FileProvider
            // URI as output, then request code defaultType.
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
        // Sets the enter animation pair on every resume, not only on first start.
        this.overridePendingTransition(R.anim.enter_new_frag, R.anim.enter_old_frag);
        super.onResume();
    }

    @Override
    public void returnResult(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("PATH", path);
        bundle.putInt("MMS_IDX", this.getMmsIdx());
        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        // Callers read PATH and MMS_IDX.
        this.setResult(RESULT_OK, returnIntent);
        this.finish();
    }

    @Override
    public void setTitle(String title) {
        // Goes through the view cache, so repeated title changes look the view up only once.
        TextView titleView = (TextView) this.getCachedView(R.id.textTitle);
        titleView.setText(title);
    }

    // Rethrows a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
