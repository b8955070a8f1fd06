/*
 * Runs one camera capture per activity instance and hands back the saved JPEG path. onCreate fixes
 * the file name from the date and time the instance was made, restores name, path and the started
 * flag after recreation, and calls launchCamera, which opens the camera app at most once with an
 * output URI for that file. On RESULT_OK, onActivityResult rewrites the file with its EXIF
 * orientation applied to the pixels, scales it in place and calls returnResult; any other result
 * just finishes.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.evbetia.estatepro.util.DebugLog;

import java.io.File;
import java.io.FileOutputStream;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Takes one photo with the camera app into a file named once per capture. It applies the EXIF
 * orientation to the pixels, scales the image and returns the path as "PATH".
 */
public final class AcvCamera extends AppCompatActivity {

    private String imagePath = "";
    private String fileName = "";
    /**
     * Both are taken when the object is built; their ISO text, date then time with no separator,
     * plus ".jpg" forms the file name.
     */
    private final LocalDate deviceKey = LocalDate.now();
    private final LocalTime timeKey = LocalTime.now();

    private Uri createOutputUri() {

        Uri uri = null;
        try {
            // Above Lollipop, the file is shared through the FileProvider authority packageName +
            // ".provider"; older versions pass a plain file URI. Both branches set imagePath as a
            // side effect, and if either throws, null is returned.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                File file = new File(App.getEstateCameraDir(), fileName);
                imagePath = file.getAbsolutePath();
                uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            } else {
                String path = new File(App.getEstateCameraDir(), fileName).getAbsolutePath();
                imagePath = path;
                uri = Uri.fromFile(new File(imagePath));
            }
        } catch (Exception ignored) {}
        return uri;
    }

    private void returnResult() {
        final Intent retInt = new Intent();
        retInt.putExtra("PATH", imagePath);
        setResult(RESULT_OK, retInt);
        finish();
    }

    private void rotateSavedImage(int rotateDegree) {

        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the EXIF data cannot be read, the orientation stays undefined, so the matrix is
        // identity and the file is only re-encoded.
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;

        if (exifInterface != null) {
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
        }

        Matrix matrix = new Matrix();

        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                break;
        }

        try {
            // If decoding fails, the null bitmap throws, the exception is caught and the file
            // stays as the camera wrote it.
            Bitmap source = BitmapFactory.decodeFile(imagePath);
            int sourceWidth = source.getWidth();
            int sourceHeight = source.getHeight();
            Bitmap toBmp = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            FileOutputStream outputStream = new FileOutputStream(imagePath);
            try {
                toBmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean captureStarted;

    private void launchCamera() {
        // captureStarted is restored from saved state, so a recreated activity waits for the
        // running capture instead of opening the camera again.
        if (captureStarted) return;
        captureStarted = true;
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Each createOutputUri call builds the same file from fileName, so logging it does not
            // change the URI passed on.
            DebugLog.logDebug("Tag", "uri " + createOutputUri());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, createOutputUri());
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without setResult, the caller receives RESULT_CANCELED and no path.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        switch (requestCode) {
            case 1:
                final int MAX = 1500;
                // Orientation is fixed before scaling; App.saveScaledImage then rewrites the same
                // path with MAX as its limit.
                rotateSavedImage(MAX);
                App.saveScaledImage(imagePath, imagePath, MAX);
                returnResult();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh name is made first and replaced by the saved one after recreation, so the result
        // is read from the file the camera was told to write.
        fileName = deviceKey + "" + timeKey + ".jpg";
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName", fileName);
            imagePath = savedInstanceState.getString("imagePath", imagePath);
            captureStarted = savedInstanceState.getBoolean("captureStarted", false);
        }
        launchCamera();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreation while the camera app is open keeps the target file and does not
        // relaunch it.
        outState.putString("fileName", fileName);
        outState.putString("imagePath", imagePath);
        outState.putBoolean("captureStarted", captureStarted);
    }
}
