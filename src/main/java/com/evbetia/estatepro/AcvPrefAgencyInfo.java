/*
 * Shows the agency's office details and its three photos, fetched from the server when the screen
 * opens. onCreate sends the info request. The reply comes back through handleApiResponse, which
 * routes it by path to showAgencyInfo to fill the text fields and load each photo or a
 * placeholder. The resolved photo URLs are kept so that tapping a photo opens
 * AcvPrefAgencyImgPager on that slot, and returning from the pager triggers a fresh request.
 */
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
import com.evbetia.estatepro.data.AgencyOfficeInfo;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import org.json.JSONObject;

public class AcvPrefAgencyInfo extends AcvBase {
    @BindView(R.id.textName) public ComponentText textName;
    @BindView(R.id.textShortName) public ComponentText textShortName;
    @BindView(R.id.textRegNo) public ComponentText textRegNo;
    @BindView(R.id.textOpenRegNo) public ComponentText textOpenRegNo;
    @BindView(R.id.textRegDate) public ComponentText textRegDate;
    @BindView(R.id.textClerkName) public ComponentText textClerkName;
    @BindView(R.id.textPhoneNo) public ComponentText textPhoneNo;
    @BindView(R.id.textFax) public ComponentText textFax;
    @BindView(R.id.textCell) public ComponentText textCell;
    @BindView(R.id.textPhone2) public ComponentText textPhone2;
    @BindView(R.id.textPhone3) public ComponentText textPhone3;
    @BindView(R.id.textPhone4) public ComponentText textPhone4;
    @BindView(R.id.textPhone5) public ComponentText textPhone5;
    @BindView(R.id.textEmail) public ComponentText textEmail;
    @BindView(R.id.textHompage) public ComponentText textHompage;
    @BindView(R.id.textAddrOld) public ComponentText textAddrOld;
    @BindView(R.id.textAddrNew) public ComponentText textAddrNew;
    @BindView(R.id.textAddrSub) public ComponentText textAddrSub;
    @BindView(R.id.textCafe) public ComponentText textCafe;

    @BindView(R.id.img1) public ImageView img1;
    @BindView(R.id.img2) public ImageView img2;
    @BindView(R.id.img3) public ImageView img3;

    /**
     * Full URLs of the three photos from the last reply, or null when a slot has no photo; passed
     * to the pager as URL1 to URL3.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;

    /**
     * Pops a fragment off the back stack first, if there is one, and only leaves the screen when
     * the stack is empty.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the request from the main id, clerk id, device id and App.subFlag. If building the
     * JSON throws, the error is printed and nothing is sent.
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

    /**
     * Maps the tapped image view to page 0, 1 or 2. The binding passes the clicked view so its id
     * can be checked.
     */
    @OnClick
    public void onImg(View v) {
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

    /**
     * Passes the starting page and all three URLs, nulls included, as extras with request code
     * 100, which onActivityResult listens for.
     */
    protected void openImagePager(int page) {
        Bundle b = new Bundle();
        b.putInt("PAGE", page);
        b.putString("URL1", this.imageUrl1);
        b.putString("URL2", this.imageUrl2);
        b.putString("URL3", this.imageUrl3);
        startActivityForResultWithBundle(AcvPrefAgencyImgPager.class, 100, b);
    }

    /**
     * Only acts when handleResultCode accepts the reply. The text fields take the parsed values
     * directly: textOpenRegNo is filled from regNo and textRegNo from taxNo.
     */
    private void showAgencyInfo(String response) {
        if (handleResultCode(response, true, true)) {
            AgencyOfficeInfo agency = new AgencyOfficeInfo();
            agency.parseJsonObject(response);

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

            // A value containing http is taken as a full URL after trimming. Any other value is a
            // file name joined to the image base, getMainId() and the Agency folder, so ' a.jpg'
            // becomes a URL ending in /Agency/a.jpg.
            if (App.isNotBlankOrZero(agency.photo1)) {
                if (agency.photo1.contains("http")) {
                    this.imageUrl1 = agency.photo1.trim();
                } else {
                    this.imageUrl1 = "https://images.example:8443/images/" + getMainId() + "/Agency/" + agency.photo1.trim();
                }
                apiClient.id(this.img1);
                // AQuery load with memory and file caches off, a target width of 500 and the
                // no-image drawable as fallback. With the caches off, the reload after the pager
                // returns fetches the image anew.
                apiClient.image(imageUrl1, false, false, 500, R.drawable.no_image_agency, new BitmapAjaxCallback() {
                    @Override
                    protected void callback(String url, ImageView view, Bitmap bitmap, AjaxStatus result) {
                        super.callback(url, view, bitmap, result);
                        // Fall back to the placeholder when the image request fails
                        if (result.getCode() != 200) {
                            apiClient.id(img1);
                            apiClient.image(com.evbetia.estatepro.R.drawable.no_image_agency);
                        }
                    }
                });

            } else {
                // A blank or zero value clears the URL, so the pager gets null for this slot, and
                // the placeholder is shown.
                this.imageUrl1 = null;
                apiClient.id(this.img1);
                apiClient.image(R.drawable.no_image_agency);
            }

            if (App.isNotBlankOrZero(agency.photo2)) {
                if (agency.photo2.contains("http")) {
                    imageUrl2 = agency.photo2.trim();
                } else {
                    imageUrl2 = "https://images.example:8443/images/" + getMainId() + "/Agency/" + agency.photo2.trim();
                }

                apiClient.id(img2);
                apiClient.image(imageUrl2, false, false, 500, R.drawable.no_image_agency, new BitmapAjaxCallback() {
                    @Override
                    protected void callback(String url, ImageView view, Bitmap bitmap, AjaxStatus result) {
                        super.callback(url, view, bitmap, result);
                        // As for img1, any status other than 200 swaps in the placeholder.
                        if (result.getCode() != 200) {
                            apiClient.id(AcvPrefAgencyInfo.this.img2);
                            apiClient.image(com.evbetia.estatepro.R.drawable.no_image_agency);
                        }
                    }
                });

            } else {
                imageUrl2 = null;
                apiClient.id(img2);
                apiClient.image(R.drawable.no_image_agency);
            }

            if (App.isNotBlankOrZero(agency.photo3)) {
                if (agency.photo3.contains("http")) {
                    imageUrl3 = agency.photo3.trim();
                } else {
                    imageUrl3 = "https://images.example:8443/images/" + getMainId() + "/Agency/" + agency.photo3.trim();
                }

                apiClient.id(img3);
                apiClient.image(imageUrl3, false, false, 500, R.drawable.no_image_agency, new BitmapAjaxCallback() {
                    @Override
                    protected void callback(String url, ImageView view, Bitmap bitmap, AjaxStatus result) {
                        super.callback(url, view, bitmap, result);
                        if (result.getCode() != 200) {
                            apiClient.id(AcvPrefAgencyInfo.this.img3);
                            apiClient.image(com.evbetia.estatepro.R.drawable.no_image_agency);
                        }
                    }
                });

            } else {
                imageUrl3 = null;
                apiClient.id(img3);
                apiClient.image(R.drawable.no_image_agency);
            }
        }
    }

    @Override
    protected void handleApiResponse(String response, String url) {
        super.handleApiResponse(response, url);
        // Only the info path is handled; other responses get just the base handling.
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

        // Request code 100 means the pager has closed. The info is fetched again whatever the
        // result code, so changes made there show up.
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
        ButterKnife.bind(this);

        // The first fetch for the screen; later fetches come only from onActivityResult.
        requestAgencyInfo();
    }

    /**
     * Bound to the back button in the binding class; it defers to onBackPressed, so fragment pops
     * come first.
     */
    @OnClick
    @Override
    public void onBack() {
        onBackPressed();
    }
}
