/*
 * Shows the detail screen for one public property offer passed in through the launching intent.
 * onCreate reads the offer, wires the photo pager, then sends two API requests. Their responses
 * come back through handleApiResponse, which routes each by path to showDetail (photos and
 * description) or showAgency (agency contact card). Photos auto-advance every three seconds on a
 * Timer whose task posts to the UI thread. Dragging the pager cancels that timer, reaching idle
 * starts a fresh one, and onDestroy cancels whichever timer is live.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.data.ArticleInfo;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.Attachment;
import com.evbetia.estatepro.data.CodeTable;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AcvNotifierDetail extends AcvDetailBase {
    @BindView(R.id.btnQna)
    public Button btnQna;

    /**
     * Set in loadIntentExtras and read by setupViewPager, both request methods and onQna, so
     * loadIntentExtras must run before any of them.
     */
    private ApiOfferPublicList.OfferItem item;
    private Timer slideTimer;
    /**
     * Index of the photo on screen; onPageSelected overwrites it and each timer tick advances it.
     */
    private int currentIndex  = 0;
    /**
     * First auto-slide task, scheduled only from showDetail when there are at least two photos.
     */
    private TimerTask slideTask = new TimerTask() {
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The post-increment compares the old index with the size and then wraps: with
                    // 3 photos at index 2, currentIndex becomes 3, is reset to 0, and the pager
                    // returns to the first photo.
                    if(attachments.size() > 0 && currentIndex++ < attachments.size()) {
                        if(currentIndex >= attachments.size()) currentIndex = 0;

                        pagerImg.setCurrentItem(currentIndex);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_notifier_detail);
        ButterKnife.bind(this);
        onLoginReady();

        // Order matters: item is loaded first because the pager setup reads item.agencyName and
        // both requests read item.rowMainId.
        loadIntentExtras();
        setupViewPager();
        showPropertyFragment();
        requestAgencyDetail();
        requestPublicItem();
    }

    // 인텐트로 전달된 매물 정보 적용 (내 매물이면 문의/관심 버튼 숨김)
    private void loadIntentExtras() {
        Intent intent = getIntent();
        // The intent must carry an OfferItem under "ITEM", since every following line dereferences
        // it.
        item = (ApiOfferPublicList.OfferItem) intent.getSerializableExtra("ITEM");
        agency_key = intent.getStringExtra("ADDR");
        position = intent.getIntExtra("POS", 0);
        // True when the offer belongs to the logged-in MainID; the question and favorite buttons
        // are then hidden.
        isRequesting = item.rowMainId.equals(getMainId());

        article_pk_id = item.pkId;
        agencyName = item.memo;
        favorState = item.concern;
        checkFavor.setSelected(favorState > 0);
        btnQna.setVisibility(isRequesting ? View.GONE : View.VISIBLE);
        checkFavor.setVisibility(isRequesting ? View.GONE : View.VISIBLE);
		// The final agency_key is the offer's address, replacing the "ADDR" extra read above, and
		// this is the value the adapter receives.
		agency_key = item.address;

        // 1. 카테고리 설정
        switch (item.tradeClass) {
            case "매매": propertyType = 0; break;
            default: propertyType = 1;
        }

        // 2. 실제 카테고리 코드값
        for(ArticleTypeData.ArticleOption option : CodeTable.articleTypes) {
            if(option.optionString.equals(item.articleTypeB)) {
                categoryCode = Integer.parseInt(option.pkId);
            }
        }
    }

    private void setupViewPager() {
        // Both adapters hold the same attachments list, so showDetail refills that list in place
        // instead of replacing it.
        adapter = new Adapter(this, attachments, agency_key);
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), attachments);
        imagePagerAdapter.setOnImageClickListener(i -> openImagePager(attachments, i, true));
        pagerImg.setAdapter(imagePagerAdapter);

        // 스크롤 중에는 자동 슬라이드를 멈추고, 스크롤이 끝나면 다시 시작
        pagerImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Stops auto-slide while the user drags, so timer ticks don't move the pager under
                // their finger.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    if(slideTimer != null) {
                        slideTimer.cancel();
                        slideTimer = null;
                    }

                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Any old timer is cancelled first so only one timer drives the pager; a new
                    // TimerTask is built because a TimerTask can be scheduled only once.
                    if(slideTimer != null) {
                        slideTimer.cancel();
                        slideTimer = null;
                    }

                    slideTimer = new Timer();
                    TimerTask task = new TimerTask() {
                        public void run() {
                            runOnUiThread(() -> {
                                if(attachments.size() > 0 && currentIndex++ < attachments.size()) {
                                    if(currentIndex >= attachments.size()) currentIndex = 0;

                                    pagerImg.setCurrentItem(currentIndex);
                                }
                            });
                        }
                    };
                    slideTimer.schedule(task, 3000, 3000); // 3초 후부터 3초마다 실행
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the timer continuing from the page the user swiped to; the counter is
                // one-based, so page 0 of 4 shows "1 / 4".
                currentIndex = position;
                textCount.setText(currentIndex + 1 + " / " + attachments.size());
            }
        });
        pagerImg.setAdapter(imagePagerAdapter);

        adapter.setOnItemClickListener(new Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openImagePager(attachments, position, true);
            }
        });

        // Initial name from the offer; showAgency overwrites it once the agency response arrives.
        textAgency.setText(item.agencyName);
    }

    private void showAgency(String info) {
        // An invalid response is ignored, leaving the name taken from the offer.
        if(!checkResultValid(info)) return;

        infoModel.parseJsonObject(info);
        textAgency.setText(infoModel.agencyName);
        textAgencyAddr.setText(infoModel.agencyAddr);
        textAgencyTel.setText(infoModel.phone);
        textAgencyHP.setText(infoModel.cellPhone);

        // 이미지를 불러오지 못하면 기본 이미지 표시
        apiClient.id(imgAgency);
        apiClient.image(infoModel.photo1, false,false,500, R.drawable.no_image_agency,
                        new BitmapAjaxCallback() {
                            @Override
                            protected void callback(String s, ImageView imageView, Bitmap bitmap, AjaxStatus status) {
                                super.callback(s, imageView, bitmap, status);
                                // Any status code other than 200 rebinds imgAgency and sets the
                                // bundled placeholder.
                                if(status.getCode() != 200) {
                                    apiClient.id(imgAgency);
                                    apiClient.image(R.drawable.no_image_agency);
                                }
                            }
                        });
    }

    private void showDetail(String response) {
        if(!checkResultValid(response)) return;

        detail = new ArticleInfo();
        detail.parseJsonObject(response);

        // 이미지 목록 교체
        attachments.clear();
        // Refilled in place because both adapters keep a reference to this list.
        attachments.addAll(detail.photos);

        //  이미지 있을때 || 없을때
        if(attachments.size() > 0) {
            pagerImg.setVisibility(View.VISIBLE);

            // Copies kind into url for every photo before the pager adapter is notified.
            for(Attachment attachment : attachments)
                attachment.url = attachment.kind;

            // The counter and auto-slide appear only with two or more photos; with one photo
            // neither is shown.
            if(attachments.size() > 1) {
                textCount.setVisibility(View.VISIBLE);
                textCount.setText("1 / " + attachments.size());
                slideTimer = new Timer();
                slideTimer.schedule(slideTask, 3000, 3000);
            }

        } else {
            // With no photos the whole picture section is hidden, not only the pager.
            loPicture.setVisibility(View.GONE);
        }

        // 상세설명 표시
        textDetail.setText(detail.content);
        contentFragment.bindDetail();
        // Rebuilds the pager pages from the refilled attachments list.
        imagePagerAdapter.notifyDataSetChanged();
    }

    // 중개업소 정보 요청
    protected void requestAgencyDetail() {
        try {
            JSONObject json = new JSONObject();
            // Both requests send the viewer's MainID and the offer owner's RowMainID;
            // handleApiResponse matches the response by this path.
            json.put("MainID", getMainId());
            json.put("RowMainID", item.rowMainId);
            json.put("DeviceID", App.getMacAddress());
            json.put("ClerkID", getClerkId());
            requestApi("/Public/appGetAgencyDetail.php", json);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 매물 상세정보 요청
    private void requestPublicItem() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("RowMainID", item.rowMainId);
            json.put("DeviceID", App.getMacAddress());
            json.put("ArticleAll_PK_ID", item.pkId);
            requestApi("/PublicItem/appPublicItemRowSelect.php", json);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String res, String api) {
        // Base handling runs first; paths not listed below get no further action here.
        super.handleApiResponse(res, api);

        switch (api) {
            // 관심 매물 저장 결과
            case "/MyArticle/appIsConcernSave.php":
                handleFavorResult(res);
                break;
            case "/PublicItem/appPublicItemRowSelect.php":
                showDetail(res);
                break;
            case "/Public/appGetAgencyDetail.php":
                showAgency(res);
                break;
        }
    }

    // Q&A 문의
    @OnClick(R.id.btnQna)
    public void onQna() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", item);
        // detail is set only after the item response is parsed, so before that null is passed.
        bundle.putSerializable("API", detail);
        bundle.putBoolean("SHOW_OFFER", false);
        startActivityForResultWithBundle(AcvNotifierQnaChatList.class, 0x13, bundle);
    }

    @OnClick(R.id.checkFavor)
    public void onFavor() {
        // Clearing a favorite whose memo passes App.isNotBlankOrZero opens the memo fragment;
        // otherwise the toggled state is saved directly.
        if(checkFavor.isSelected() && App.isNotBlankOrZero(item.memo))
            showMemoFragment();
        else
            saveConcern(!checkFavor.isSelected());
    }

    @Optional @OnClick( R.id.btnPhone) public void btnPhone() {
        // These buttons may be absent from the layout and do nothing until detail has loaded.
        if (detail != null) dialPhone(detail.phone);
    }

    @Optional @OnClick( R.id.btnTel) public void onTel() {
        if (detail != null) dialPhone(detail.phone2);
    }

    /*
     * 이미지 뷰어 오픈
     */
    @Override
    protected void openImagePager(ArrayList<Attachment> array, int page, boolean isUrl) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARRAY", array);
        bundle.putInt("PAGE", page);
        bundle.putBoolean("IS_URL", isUrl);
        bundle.putBoolean("CAN_DEL", false);
        startActivityForResultWithBundle(AcvOfferImagePager.class, 0x64, bundle);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops queued ticks from posting pager updates after the activity is gone.
        if(slideTimer != null) {
            slideTimer.cancel();
            slideTimer = null;
        }
        super.onDestroy();
    }

}
