/*
 * Shows a list of offer images in a swipeable pager, starting at a given page. The user can delete
 * the current image or crop and re-upload it, and the outcome goes back to the calling screen as
 * the activity result. onCreate reads the image list and options from the launching intent. After
 * that, onEdit sends the current image to AcvCrop, onActivityResult uploads the cropped file, and
 * onImageUploadResponse turns the server reply into result extras through returnImagePaths. The
 * idx field carries the edited page index across that round trip.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.Attachment;
import com.evbetia.estatepro.fragment.FragOfferImage;
import com.evbetia.estatepro.util.DebugLog;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class AcvOfferImagePager extends AcvBase {
    /**
     * Replaced in onCreate by the list passed as the ARRAY extra. The adapter count and the
     * counter text both read it.
     */
    public ArrayList<Attachment> images = new ArrayList<>();
    @BindView(R.id.btnDel)
    public Button btnDel;
    @BindView(R.id.btnEdit)
    public Button btnEdit;
    private boolean isUrl;
    @BindView(R.id.pager)
    public ViewPager pager;
    /**
     * Index of the first page shown; onCreate overwrites it from the PAGE extra, which defaults to
     * 0.
     */
    private int startPage = 1;

    @BindView(R.id.textCount)
    public TextView textCount;
    /**
     * Page index of the image being edited. It is set from MMS_IDX when the crop result arrives
     * and sent back as IDX after the upload succeeds.
     */
    int idx = 0;

    private void setResultOk(String response) {
        setResult(RESULT_OK);
    }

    @Override
    protected void handleApiResponse(String response, String path) {
        super.handleApiResponse(response, path);
        // Only replies for this path mark the result as OK, and setResultOk sets RESULT_OK without
        // attaching any data.
        if (path.hashCode() == 1113345 && path.equals("/PublicItem/appPublicItemList.php")) {
            setResultOk(response);
        }
    }

    @Override
    protected void onImageUploadResponse(String response, File file, int finishFlag) {
        JSONObject json;
        // The JSON reply must contain FileName_1, NewPhotoThumb and Url. A missing key throws
        // JSONException, which is caught and printed, and the activity then stays open without
        // setting a result.
        super.onImageUploadResponse(response, file, 1);
        if (checkResultValid(response)) {
            try {
                DebugLog.logDebug("Tag","API : " + response);
                json = new JSONObject(response);
                returnImagePaths(json.getString("FileName_1"), json.getString("NewPhotoThumb"), json.getString("Url"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns IsEdit=1 with the page index and the new photo, thumbnail and URL strings, then
     * closes the screen. IDX is the only key shared with the extras onDel returns.
     */
    public void returnImagePaths(String photourl, String thumbUrl, String next) {
        Bundle bundle = new Bundle();
        bundle.putInt("IsEdit", 1);
        bundle.putInt("IDX", idx);
        bundle.putString("resPath", photourl);
        bundle.putString("resPath2", thumbUrl);
        bundle.putString("Url", next);
        Intent intent = new Intent();
        intent.putExtras(bundle);

        // Activity finished ok, return the data
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the crop launched by onEdit. The cropped path and page index come back
        // under the same keys onEdit sent.
        if (resultCode == RESULT_OK && requestCode == 2) {
            String imagePath = data.getStringExtra("IMG_PATH");
            idx = data.getIntExtra("MMS_IDX", 0);
            File file = new File(imagePath);
            uploadImageWithFile(file, articleType, file, 1);
        }
    }

    @Override
    @OnClick
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acv_image_pager);
        ButterKnife.bind(this);
        // ARRAY must hold an ArrayList of Attachment and PAGE must be a valid index into it,
        // because images.get(startPage) runs before any page is shown.
        images = (ArrayList<Attachment>) getIntent().getSerializableExtra("ARRAY");
        startPage = getIntent().getIntExtra("PAGE", 0);
        isUrl = getIntent().getBooleanExtra("IS_URL", false);
        boolean booleanExtra = getIntent().getBooleanExtra("CAN_DEL", true);
        btnDel.setVisibility(booleanExtra ? View.VISIBLE : View.GONE);
        pager.setAdapter(new AcvOfferImagePager.ImagePagerAdapter(getSupportFragmentManager()));
        // The edit button is offered only for images that have a local file.
        if (images.get(startPage).file == null) {
            btnEdit.setVisibility(View.GONE);
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so with three images, selecting position 0 shows "1 / 3".
                textCount.setText(String.format("%d / %d", position + 1, images.size()));
                if (images.get(position).file == null) {
                    btnEdit.setVisibility(View.GONE);
                } else {
                    btnEdit.setVisibility(View.VISIBLE);
                }
            }
        });
        // The listener is added before this call, but onPageSelected may not run for a page that
        // is already current, as with startPage 0. The counter is therefore set directly below.
        pager.setCurrentItem(startPage);
        textCount.setVisibility(View.VISIBLE);
        textCount.setText(String.format("%d / %d", startPage + 1, images.size()));
    }

    @OnClick
    public void onDel() {
        Bundle bundle = new Bundle();
        // Returns both the attachment's index (IMG_PKID) and its pager position (IDX) for the
        // current image.
        bundle.putInt("IMG_PKID", images.get(pager.getCurrentItem()).index);
        bundle.putInt("IDX", pager.getCurrentItem());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick
    public void onEdit() {
        Bundle bundle = new Bundle();
        // Reached only while btnEdit is visible, which requires that the current image has a
        // non-null file.
        bundle.putString("IMG_PATH", images.get(pager.getCurrentItem()).file.getAbsolutePath());
        bundle.putInt("MMS_IDX", pager.getCurrentItem());
        startActivityForResultWithBundle(AcvCrop.class, 2, bundle);
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem runs
     * only for positions that have no fragment yet.
     */
    class ImagePagerAdapter extends FragmentPagerAdapter {
        public ImagePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return AcvOfferImagePager.this.images.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment receives this activity, its position, and whether the images are
            // URLs.
            return FragOfferImage.newInstance(AcvOfferImagePager.this, position, AcvOfferImagePager.this.isUrl);
        }
    }
}
