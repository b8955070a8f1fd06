package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.AgencyInfo2;

import d.a.d.c_2;
import d.a.d.d_2;

import org.json.JSONObject;

/**
 * Shows the agency profile and three photos. Tapping a photo opens AcvPrefAgencyImgPager on
 * request code 100, and any return from it reloads the profile.
 */
public class AcvPrefAgencyInfo extends AcvBase {
    @BindView public ComponentText textName;
    @BindView public ComponentText textShortName;
    @BindView public ComponentText textRegNo;
    @BindView public ComponentText textOpenRegNo;
    @BindView public ComponentText textRegDate;
    @BindView public ComponentText textClerkName;
    @BindView public ComponentText textPhoneNo;
    @BindView public ComponentText textFax;
    @BindView public ComponentText textCell;
    @BindView public ComponentText textPhone2;
    @BindView public ComponentText textPhone3;
    @BindView public ComponentText textPhone4;
    @BindView public ComponentText textPhone5;
    @BindView public ComponentText textEmail;
    @BindView public ComponentText textHompage;
    @BindView public ComponentText textAddrOld;
    @BindView public ComponentText textAddrNew;
    @BindView public ComponentText textAddrSub;
    @BindView public ComponentText textCafe;

    @BindView public ImageView img1;
    @BindView public ImageView img2;
    @BindView public ImageView img3;

    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;

    @Override
    public void onBackPressed() {
        if (C().e() > 0) {
            C().k();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called from onCreate and after the pager returns. The response comes back through
     * handleApiResponse under the same path string.
     */
    private void requestAgencyInfo() {
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub", App. subFlag);

            requestApi("/Public/appGetAgencyInfo.php", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void onImg(View v) {
        // img1..img3 map to pages 0..2, the same numbering the pager uses for PhotoType.
        switch (v.getId()) {
            case R.id.img1:
                openImagePager(0);
                break;
            case R.id.img2:
                openImagePager(1);
                break;
            case R.id.img3:
                openImagePager(2);
                break;
        }
    }

    protected void openImagePager(int page) {
        Bundle b = new Bundle();
        b.putInt("PAGE", page);
        // Photos that are not set are passed as null URLs.
        b.putString("URL1", this.imageUrl1);
        b.putString("URL2", this.imageUrl2);
        b.putString("URL3", this.imageUrl3);
        startActivityForResultWithBundle(AcvPrefAgencyImgPager.class, 100, b);
    }

    private void showAgencyInfo(String response) {
        if (handleResultCode(response, true, true)) {
            AgencyInfo2 agency = new AgencyInfo2();
            agency.parseJsonObject(response);

            // Views are not paired with fields by name: textOpenRegNo shows regNo, textRegNo shows
            // taxNo, and textPhone4/textPhone5 show exPhone/exCellPhone.
            this.textName.setText(agency.agencyName);
            this.textShortName.setText(agency.firmName);
            this.textOpenRegNo.setText(agency.regNo);
            this.textRegNo.setText(agency.taxNo);
            this.textRegDate.setText(agency.regDate);
            this.textClerkName.setText(agency.name);
            this.textPhoneNo.setText(agency.phone);
            this.textFax.setText(agency.fax);
            this.textCell.setText(agency.cellPhone);
            this.textPhone2.setText(agency.phone2);
            this.textPhone3.setText(agency.phone3);
            this.textPhone4.setText(agency.exPhone);
            this.textPhone5.setText(agency.exCellPhone);
            this.textEmail.setText(agency.email);
            this.textHompage.setText(agency.homepage);
            this.textAddrOld.setText(agency.address);
            this.textAddrNew.setText(agency.addressNew);
            this.textAddrSub.setText(agency.etcAddress);
            this.textCafe.setText(agency.cafe);

            if (App.isNotBlankOrZero(agency.photo1)) {
                if (agency.photo1.contains("http")) {
                    this.imageUrl1 = agency.photo1.trim();
                } else {
                    this.imageUrl1 = "https://images.example:8443/images/" + getMainId() + "/Agency/" + agency.photo1.trim();
                }
                apiClient.h(this.img1);
                apiClient.v(imageUrl1, false, false, 500, R.drawable.no_image_agency, new d_2() {
                    @Override
                    protected void H0(String url, ImageView view, Bitmap bitmap, c_2 result) {
                        super.H0(url, view, bitmap, result);
                        // Fall back to the placeholder when the image request fails
                        if (result.j() != 200) {
                            apiClient.h(img1);
                            apiClient.i(com.evbetia.estatepro.R.drawable.no_image_agency);
                        }
                    }
                });

            } else {
                // Cleared so the pager gets no URL for a photo the response does not carry.
                this.imageUrl1 = null;
                apiClient.h(this.img1);
                apiClient.i(R.drawable.no_image_agency);
            }

            if (App.isNotBlankOrZero(agency.photo2)) {
                if (agency.photo2.contains("http")) {
                    imageUrl2 = agency.photo2.trim();
                } else {
                    imageUrl2 = "https://images.example:8443/images/" + getMainId() + "/Agency/" + agency.photo2.trim();
                }

                apiClient.h(img2);
                apiClient.v(imageUrl2, false, false, 500, R.drawable.no_image_agency, new d_2() {
                    @Override
                    protected void H0(String url, ImageView view, Bitmap bitmap, c_2 result) {
                        super.H0(url, view, bitmap, result);
                        // Same fallback as for img1; the img3 block repeats it.
                        if (result.j() != 200) {
                            apiClient.h(AcvPrefAgencyInfo.this.img2);
                            apiClient.i(com.evbetia.estatepro.R.drawable.no_image_agency);
                        }
                    }
                });

            } else {
                imageUrl2 = null;
                apiClient.h(img2);
                apiClient.i(R.drawable.no_image_agency);
            }

            if (App.isNotBlankOrZero(agency.photo3)) {
                if (agency.photo3.contains("http")) {
                    imageUrl3 = agency.photo3.trim();
                } else {
                    imageUrl3 = "https://images.example:8443/images/" + getMainId() + "/Agency/" + agency.photo3.trim();
                }

                apiClient.h(img3);
                apiClient.v(imageUrl3, false, false, 500, R.drawable.no_image_agency, new d_2() {
                    @Override
                    protected void H0(String url, ImageView view, Bitmap bitmap, c_2 result) {
                        super.H0(url, view, bitmap, result);
                        if (result.j() != 200) {
                            apiClient.h(AcvPrefAgencyInfo.this.img3);
                            apiClient.i(com.evbetia.estatepro.R.drawable.no_image_agency);
                        }
                    }
                });

            } else {
                imageUrl3 = null;
                apiClient.h(img3);
                apiClient.i(R.drawable.no_image_agency);
            }
        }
    }

    @Override
    protected void handleApiResponse(String response, String url) {
        super.handleApiResponse(response, url);
        switch (url) {
            case "/Public/appGetAgencyInfo.php":
                showAgencyInfo(response);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every result code, including a cancelled pager, so the profile always reloads.
        switch (requestCode) {
            case 100:
                requestAgencyInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_pref_agency_info);
        ButterKnife.a(this);

        requestAgencyInfo();
    }

    @OnClick
    @Override
    public void onBack() {
        onBackPressed();
    }
}
