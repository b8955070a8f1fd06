/*
 * Views and edits three MMS image slots whose paths are kept in AppPreferences. The pager opens at
 * the page passed in PAGE. Registering picks an image in AcvGalleryForSMS (request 1), stores it
 * and hands it to AcvCrop (request 2); the crop result overwrites the slot and closes the screen.
 * Pages count from 0 and slots from 1, so page p maps to slot p+1. Deleting stores an empty path
 * in the current slot and closes the screen.
 */
package com.evbetia.estatepro;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.fragment.FragMMSImage;

public class AcvPrefBaseMMSImagePager extends AcvBase
{
    @BindView(R.id.btnReg) public Button btnReg;
    @BindView(R.id.btnDel) public Button btnDel;
    @BindView(R.id.pager) public ViewPager pager;
    @BindView(R.id.textTitle) public TextView textTitle;

    /**
     * Zero-based page index. onPageSelected keeps it in step with the pager, and it chooses the
     * slot for register and delete.
     */
    private int currentPage = 0;
    private ImagePagerAdapter pagerAdapter;
    private String userName, phoneNumber;

    private void readIntentExtras()
    {
        userName = getIntent().getStringExtra("NAME");
        phoneNumber = getIntent().getStringExtra("PHONE");
        currentPage = getIntent().getIntExtra("PAGE", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK)
            return;

        // Gallery result: the uncropped path is saved first, so the slot keeps that image if the
        // crop screen returns without RESULT_OK. The same path and slot are then passed on to the
        // crop screen.
        if (requestCode == 1)
        {
            if (data == null)
                return;

            String imgPath = data.getStringExtra("PATH");
            int mmsIdx = data.getIntExtra("MMS_IDX", 0);

            Bundle bundle = new Bundle();
            bundle.putString("IMG_PATH", imgPath);
            bundle.putInt("MMS_IDX", mmsIdx);
            // MMS_IDX 1 to 3 selects the slot. The default 0, or any other value, stores nothing,
            // but the crop screen still starts.
            if (mmsIdx == 1)
                AppPreferences.setMmsImage1(this, imgPath);
            else if (mmsIdx == 2)
                AppPreferences.setMmsImage2(this, imgPath);
            else if (mmsIdx == 3)
                AppPreferences.setMmsImage3(this, imgPath);
            startActivityForResultWithBundle(AcvCrop.class, 2, bundle);
        }
        else if (requestCode == 2)
        {
            if (data == null)
                return;

            // Crop result: the path arrives under IMG_PATH rather than PATH, and the slot again
            // comes from MMS_IDX.
            String imgPath = data.getStringExtra("IMG_PATH");
            int mmsIdx = data.getIntExtra("MMS_IDX", 0);

            if (mmsIdx == 1)
                AppPreferences.setMmsImage1(this, imgPath);
            else if (mmsIdx == 2)
                AppPreferences.setMmsImage2(this, imgPath);
            else if (mmsIdx == 3)
                AppPreferences.setMmsImage3(this, imgPath);
            pagerAdapter.notifyDataSetChanged();

            finish();
        }
    }

    @Override
    @OnClick(R.id.btnBack)
    public void onBack()
    {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_image_pager);
        ButterKnife.bind(this);
        readIntentExtras();

        btnReg.setVisibility(View.VISIBLE);

        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position)
            {
                currentPage = position;
                switch (position)
                {
                    case 0: textTitle.setText("이미지 1"); break;
                    case 1: textTitle.setText("이미지 2"); break;
                    case 2: textTitle.setText("이미지 3"); break;
                }
            }
        });

        // The title is also set here because when PAGE is 0 the pager is already on that page and
        // onPageSelected is not called. PAGE values outside 0 to 2 leave the title unchanged.
        pager.setCurrentItem(currentPage);
        switch (currentPage)
        {
            case 0: textTitle.setText("이미지 1"); break;
            case 1: textTitle.setText("이미지 2"); break;
            case 2: textTitle.setText("이미지 3"); break;
        }
    }

    @OnClick(R.id.btnDel)
    public void onDel()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("이미지 삭제");
        builder.setMessage("현재 표시 중인 이미지를 삭제합니다. 삭제한 사진은 되살릴 수 없으니 주의해 주세요.");
        builder.setPositiveButton("삭제", null);
        builder.setNegativeButton("취소", null);
        final AlertDialog dialog = builder.create();
        // The positive button listener is attached in onShow because getButton returns null before
        // the dialog is shown. A listener set this way replaces the default one, so the dialog is
        // dismissed explicitly.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        dialog.dismiss();
                        // Page 0 clears slot 1, page 1 clears slot 2 and page 2 clears slot 3.
                        if (currentPage == 0)
                            AppPreferences.setMmsImage1(getApplicationContext(), "");
                        else if (currentPage == 1)
                            AppPreferences.setMmsImage2(getApplicationContext(), "");
                        else if (currentPage == 2)
                            AppPreferences.setMmsImage3(getApplicationContext(), "");
                        finish();
                    }
                });
            }
        });
        dialog.show();
    }

    @OnClick(R.id.btnReg)
    public void onReg()
    {
        // When checkMediaPermission returns true the gallery opens at once;
        // onRequestPermissionsResult repeats the same launch for request code 1.
        if (checkMediaPermission())
        {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_CAMERA", true);
            // Example: on page 2, the third image, MMS_IDX is 3, which onActivityResult uses to
            // pick setMmsImage3.
            bundle.putInt("MMS_IDX", currentPage+1);
            bundle.putString("NAME", userName);
            bundle.putString("PHONE", phoneNumber);
            startActivityForResultWithBundle(AcvGalleryForSMS.class, 1, bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Starts as true only when at least one result exists; any entry that is not granted then
        // clears it.
        boolean allGranted = grantResults.length > 0;
        // An empty grantResults array (cancelled) counts as denied.
        for (int result : grantResults)
        {
            if (result != PackageManager.PERMISSION_GRANTED)
                allGranted = false;
        }

        if (allGranted == false)
        {
            Toast.makeText(this, "권한을 허용해 주셔야 사용할 수 있습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only request code 1 goes on to the gallery; other granted codes do nothing here.
        if (requestCode == 1)
        {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_CAMERA", true);
            bundle.putInt("MMS_IDX", currentPage+1);
            bundle.putString("NAME", userName);
            bundle.putString("PHONE", phoneNumber);
            startActivityForResultWithBundle(AcvGalleryForSMS.class, 1, bundle);
        }
    }

    /**
     * Fixed at three pages, each a FragMMSImage built from this activity and the zero-based
     * position.
     */
    class ImagePagerAdapter extends FragmentPagerAdapter
    {
        public ImagePagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            return 3;
        }

        @Override
        public Fragment getItem(int position)
        {
            return FragMMSImage.newInstance(AcvPrefBaseMMSImagePager.this, position);
        }
    }
}
