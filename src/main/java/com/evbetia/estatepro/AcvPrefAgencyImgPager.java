/*
 * Presents the agency's three photo slots as swipeable pages and lets the user replace or delete
 * the photo on the page in view. The starting page and the three image URLs come in as intent
 * extras. pageIndex then follows the selected page and is sent as the photo type for both upload
 * and delete. Registering passes a media permission check and opens a gallery picker that returns
 * a file path, which is uploaded through the base class. The upload reply and the delete reply,
 * routed by its API path, each set RESULT_OK and finish on success.
 */
package com.evbetia.estatepro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.fragment.FragAgencyImage;

import java.io.File;

import org.json.JSONObject;

public class AcvPrefAgencyImgPager extends AcvBase {
    @BindView(R.id.btnReg) public Button btnReg;
    @BindView(R.id.btnEdit) public Button btnEdit;
    @BindView(R.id.btnDel) public Button btnDel;
    @BindView(R.id.pager) public ViewPager pager;
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.textCount) public TextView textCount;

    /**
     * Overwritten by initFromIntent before use, then kept equal to the selected page by
     * onPageSelected.
     */
    private int pageIndex = 1;
    private AgencyImageAdapter pagerAdapter;

    private File pickedFile;
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;

    /**
     * Reads the starting page (0 when PAGE is absent) and the three slot URLs, any of which may be
     * null, then sets the page title. It writes to textTitle, so it must run after
     * ButterKnife.bind.
     */
    private void initFromIntent() {
        Intent i = getIntent();
        this.pageIndex = i.getIntExtra("PAGE", 0);
        this.imageUrl1 = i.getStringExtra("URL1");
        this.imageUrl2 = i.getStringExtra("URL2");
        this.imageUrl3 = i.getStringExtra("URL3");

        // A page outside 0 to 2 leaves the title as laid out.
        switch (pageIndex) {
            case 0:
                this.textTitle.setText("사무실 전경");
                break;
            case 1:
                this.textTitle.setText("가족사진");
                break;
            case 2:
                this.textTitle.setText("공인중개사");
                break;
            default:
                break;
        }
    }

    /**
     * Three fixed pages, each a FragAgencyImage given its position and all three URLs.
     * FragmentPagerAdapter keeps built fragments in the FragmentManager and calls getItem only for
     * a page it does not yet hold.
     */
    class AgencyImageAdapter extends FragmentPagerAdapter {
        public AgencyImageAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            FragAgencyImage fragAgencyImage = FragAgencyImage.newInstance(
                AcvPrefAgencyImgPager.this, position, imageUrl1, imageUrl2, imageUrl3);
            return fragAgencyImage;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * On a valid result it confirms, sets RESULT_OK and closes; otherwise the screen stays open.
     */
    private void onDeleteSuccess(String response) {
        if (checkResultValid(response)) {
            Toast.makeText(this, "삭제되었습니다", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void handleApiResponse(String response, String url) {
        super.handleApiResponse(response, url);
        switch (url) {
            case "/MyArticle/appAgencyPhotoDel.php":
                onDeleteSuccess(response);
                break;
            default:
                break;
        }
    }

    /**
     * Upload reply for slot photoType. FileName is trimmed and joined to the image base,
     * getMainId() and the Agency folder, so photoType 2 with ' b.jpg' puts a URL ending in
     * /Agency/b.jpg into imageUrl3. A JSON failure is only printed, and the toast and finish still
     * run because they sit outside the try.
     */
    @Override
    protected void onAgencyUploadResponse(String response, int photoType) {
        Log.d("Tag", "res " + response);
        if (checkResultValid(response)) {
            setResult(Activity.RESULT_OK);

            try {
                JSONObject jo = new JSONObject(response);
                String fileName = jo.getString("FileName");

                String url = "https://images.example:8443/images/" + getMainId() + "/Agency/" + fileName.trim();
                switch (photoType) {
                    case 0:
                        imageUrl1 = url;
                        break;
                    case 1:
                        imageUrl2 = url;
                        break;
                    case 2:
                        imageUrl3 = url;
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            Toast.makeText(this, "이미지를 변경했습니다", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the gallery, leads to an upload, and only with an OK result and
        // data carrying PATH.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        String path = data.getStringExtra("PATH");
                        this.pickedFile = new File(path);

                        // Uploaded as the photo type of the page shown now, so the slot replaced
                        // depends on where the user has swiped.
                        uploadAgencyImage(this.pickedFile, pageIndex);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick
    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_image_pager);
        ButterKnife.bind(this);

        initFromIntent();
        btnReg.setVisibility(View.VISIBLE);
        btnEdit.setVisibility(View.GONE);
        pagerAdapter = new AgencyImageAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps pageIndex on the visible page, which uploads and deletes use, and retitles it.
            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                switch (pageIndex) {
                    case 0:
                        textTitle.setText("사무실 전경");
                        break;
                    case 1:
                        textTitle.setText("가족사진");
                        break;
                    case 2:
                        textTitle.setText("공인중개사");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set. When the start page is already the current item,
        // onPageSelected may not fire, and the title set by initFromIntent covers that case.
        pager.setCurrentItem(this.pageIndex);
    }

    /**
     * Opens the gallery with request code 1 only when checkMediaPermission returns true; otherwise
     * the launch waits for onRequestPermissionsResult.
     */
    @OnClick
    public void onReg() {
        if (checkMediaPermission()) {
            App.startActivityForResult(this, AcvGallery.class, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // True only if every entry is PERMISSION_GRANTED.
        boolean result = grantResults.length > 0;
        // An empty grantResults array (cancelled) counts as denied.
        for (int grantResult: grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }

        if (!result) {
            Toast.makeText(this, "권한을 허용해 주셔야 사용할 수 있습니다.", Toast.LENGTH_SHORT).show();
        } else {
            // Request codes 0 and 1 both launch the gallery with request code 1.
            switch (requestCode) {
                case 0:
                case 1:
                    App.startActivityForResult(this, AcvGallery.class, 1);
                    break;
            }
        }
    }

    @OnClick
    public void onDel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("이미지 삭제");
        builder.setMessage("현재 표시 중인 이미지를 삭제합니다. 삭제한 사진은 되살릴 수 없으니 주의해 주세요.");
        builder.setPositiveButton("삭제", null);
        builder.setNegativeButton("취소", null);
        AlertDialog dialog = builder.create();
        // The positive listener is set on show because getButton returns the button only after the
        // dialog has been shown. A click dismisses the dialog, then sends the delete. Cancel's
        // null listener just closes it.
        dialog.setOnShowListener(dialogInterface -> {
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(view -> {
                dialog.dismiss();
                requestDelete();
            });
        });
        dialog.show();
    }

    /**
     * Sends MainID, the current page as PhotoType and the device id to a separate base host; the
     * reply comes back through handleApiResponse. A JSON error is printed and nothing is sent.
     */
    private void requestDelete() {
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("PhotoType", this.pageIndex);
            params.put("DeviceID", App. getMacAddress());

            requestApiWithBase("https://pos.example", "/MyArticle/appAgencyPhotoDel.php", params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
