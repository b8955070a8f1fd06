/*
 * Shows one public offer listing. onCreate reads the list item from the intent, builds the photo
 * pager, then sends two API requests whose responses return through handleApiResponse and are
 * routed by URL to showDetail or showAgency, while favorite saves go to handleFavorResult. The
 * photo list attachments is shared by the pager adapter, the slide tasks and the page listener,
 * and showDetail refills it in place. A Timer advances the pager every three seconds while there
 * is more than one photo, stops while the user drags, restarts when scrolling settles and is
 * cancelled in onDestroy.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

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
import com.evbetia.estatepro.util.DebugLog;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.callback.ImageOptions;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AcvOfferPublicDetail extends AcvDetailBase {
  @BindView(R.id.btnQna)
  public Button btnQna;

  /**
   * Index of the photo on screen, written by the page listener and by the slide tasks; both run on
   * the UI thread because the tasks post through runOnUiThread.
   */
  private int currentPage = 0;
  @BindView(R.id.imgInvisible)
  public ImageView imgInvisible;

  private Timer slideTimer;

  /**
   * Scheduled by showDetail. A TimerTask cannot be scheduled a second time, so the page listener
   * builds its own task when it restarts the timer.
   */
  private TimerTask slideTask = new TimerTask() {
    @Override
    public void run() {
      AcvOfferPublicDetail.this.runOnUiThread(() -> {
        // currentPage++ runs only when photos exist, and the test uses the old value. With 3
        // photos on index 2: 2 < 3 passes, currentPage becomes 3, is wrapped to 0, and the pager
        // returns to the first photo.
        if (AcvOfferPublicDetail.this.attachments.size() > 0
          && AcvOfferPublicDetail.this.currentPage++ < AcvOfferPublicDetail.this.attachments.size()) {
          if (currentPage >= attachments.size()) {
            currentPage = 0;
          }
          pagerImg.setCurrentItem(currentPage);
        }
      });
    }
  };

  private void readIntentExtras() {
    Intent intent = getIntent();
    // offerInfo is read right below and by both requests, so the ITEM extra has to be present.
    offerInfo = (ApiOfferPublicList.OfferItem) intent.getSerializableExtra("ITEM");
    agency_key = getIntent().getStringExtra("ADDR");

    article_pk_id = offerInfo.pkId;
    agencyName = offerInfo.memo;
    favorState = offerInfo.concern;
    position = getIntent().getIntExtra("POS", 0);
    checkFavor.setSelected(offerInfo.concern > 0);

    // True when the listing's owner id equals the signed-in main id; in that case the favorite
    // toggle is hidden.
    isRequesting = offerInfo.rowMainId.equals(getMainId());
    checkFavor.setVisibility(isRequesting ? View.GONE : View.VISIBLE);

    articleType = offerInfo.articleType;


    // 화면을 만들기 위한 거래유형
    // 매매이면 propertyType = 0
    switch (offerInfo.tradeClass) {
      case "매매":
        propertyType = 0;
        break;
      // Any other trade class gives 1.
      default:
        propertyType = 1;
        break;
    }

    // API를 위한 분양유형
    for (ArticleTypeData.ArticleOption opt : CodeTable.articleTypes) {
      // If several options share the name, the last match wins; with no match, categoryCode keeps
      // its earlier value. parseInt throws NumberFormatException on a non-numeric pkId.
      if (opt.optionString.equals(offerInfo.articleTypeB)) {
        categoryCode = Integer.parseInt(opt.pkId);
      }
    }
  }

  private void setupPager() {
    // 이미지를 보여줄 어댑터
    imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), attachments);
    imagePagerAdapter.setOnImageClickListener(position -> openImagePager(attachments, position, true));
    pagerImg.setAdapter(imagePagerAdapter);

    // ViewPager 변경이벤트 처리
    pagerImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      @Override
      public void onPageScrollStateChanged(int arg0) {
        // 1 and 0 are ViewPager's dragging and idle states. A drag stops auto-sliding so it does
        // not fight the user, and idle restarts it with a fresh three-second delay.
        if (arg0 == 1) {
          if (slideTimer != null) {
            slideTimer.cancel();
            slideTimer = null;
          }
        } else if (arg0 == 0) {
          // Cancelling any existing timer first keeps at most one timer running; otherwise
          // repeated idle events would stack slide tasks.
          if (slideTimer != null) {
            slideTimer.cancel();
            slideTimer = null;
          }

          slideTimer = new Timer();
          TimerTask slideTask = new TimerTask() {
            @Override
            public void run() {
              AcvOfferPublicDetail.this.runOnUiThread(() -> {
                if (AcvOfferPublicDetail.this.attachments.size() > 0
                  && AcvOfferPublicDetail.this.currentPage++ < AcvOfferPublicDetail.this.attachments.size()) {
                  if (currentPage >= attachments.size()) {
                    currentPage = 0;
                  }
                  pagerImg.setCurrentItem(currentPage);
                }
              });
            }
          };
          slideTimer.schedule(slideTask, 3000, 3000);
        }
      }

      @Override
      public void onPageSelected(int arg0) {
        currentPage = arg0;
        // Shows a one-based position: index 1 of 5 photos reads "2 / 5".
        textCount.setText(((currentPage + 1) + " / " + attachments.size()));
      }
    });


    // Filled from the list item right away; showAgency overwrites it once the agency request
    // answers.
    textAgency.setText(offerInfo.agencyName);
  }

  private void showAgency(String result) {
    if (checkResultValid(result)) {
      infoModel.parseJsonObject(result);
      textAgency.setText(infoModel.agencyName);
      textAgencyAddr.setText(infoModel.agencyAddr);
      textAgencyTel.setText(infoModel.phone);
      textAgencyHP.setText(infoModel.cellPhone);
      DebugLog.logDebug("", "upload resssss " + infoModel.photo1);
      com.androidquery.AbstractAQuery imageQuery = apiClient;
      imageQuery.id(imgAgency);
      ((com.androidquery.AQuery) imageQuery).image(infoModel.photo1, false, false, 500, R.drawable.no_image_agency, new BitmapAjaxCallback() {
        @Override
        protected void callback(String imageUri, ImageView imageView, Bitmap loadedImage, AjaxStatus response) {
          super.callback(imageUri, imageView, loadedImage, response);

          // super.callback has already applied whatever came back; any non-200 status then forces
          // the placeholder image.
          if (response.getCode() != 200) {
            com.androidquery.AbstractAQuery query = apiClient;
            query.id(imgAgency);
            ((com.androidquery.AQuery) query).image(R.drawable.no_image_agency);
          }
        }
      });
    }
  }

  private void showDetail(String result) {
    if (checkResultValid(result)) {
      detail = new ArticleInfo();
      detail.parseJsonObject(result);

      // 큰 슬라이드 이미지
      attachments.clear();
      // Refilled in place rather than replaced, because the adapter and the slide tasks hold this
      // same list.
      attachments.addAll(detail.photos);

      new ImageOptions().targetWidth = 1000;

      if (attachments.size() > 0) {
        loPicture.setVisibility(View.VISIBLE);
        for (Attachment v : attachments) {
          v.description = v.path;
        }

        // The counter and auto-slide start only for two or more photos, since a single photo has
        // nothing to cycle.
        if (attachments.size() > 1) {
          textCount.setVisibility(View.VISIBLE);
          textCount.setText(("1" + " / " + attachments.size()));

          slideTimer = new Timer();
          slideTimer.schedule(slideTask, 3000, 3000);
        }
      } else {
        loPicture.setVisibility(View.GONE);
      }

      // 상세 내용
      textDetail.setText(detail.content);
      // Empty content skips the toast; any other content is also shown briefly as a toast.
      if (!detail.content.equals("")) {
        Toast.makeText(this, detail.content, Toast.LENGTH_SHORT).show();
      }

      // 환경정보
      textEnvMetro.setText(detail.zoneSubway);
      textEnvEdu.setText(detail.zoneEdu);

      contentFragment.bindDetail();

      imagePagerAdapter.notifyDataSetChanged();
    }
  }


  @Override
  protected void handleApiResponse(String result, String url) {
    // The base handler runs first for every response; paths not listed here get no further
    // handling in this class.
    super.handleApiResponse(result, url);
    switch (url) {
      case "/PublicItem/appPublicItemRowSelect.php":
        showDetail(result);
        break;
      case "/Public/appGetAgencyDetail.php":
        showAgency(result);
        break;
      case "/MyArticle/appIsConcernSave.php":
        handleFavorResult(result);
        break;
    }
  }

  @Optional
  @OnClick
  public void btnPhone() {
    // Does nothing until showDetail has set detail; this dials phone2, while onTel dials phone.
    if (detail != null) {
      String phoneNumber = detail.phone2;
      dialPhone(phoneNumber);
    }
  }

  @Override
  @OnClick
  public void onBack() {
    onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acv_offer_public_detail);
    // Views are bound before readIntentExtras because it touches checkFavor, and extras are read
    // before the requests because both use offerInfo.
    ButterKnife.bind(this);
    onLoginReady();

    readIntentExtras();

    setupPager();

    onExtraInit();

    showPropertyFragment();

    requestItemRow();

    requestAgencyDetail();
  }

  @Override
  protected void onDestroy() {
    // Stops the timer so no slide task posts to the pager after the activity is gone.
    if (slideTimer != null) {
      slideTimer.cancel();
      slideTimer = null;
    }
    super.onDestroy();
  }

  @OnClick
  public void onFavor() {
    // A selected favorite with an agency name (taken from the item's memo) opens the memo editor
    // instead of being cleared. Otherwise the state is toggled and saved, and the reply arrives
    // through handleFavorResult.
    if ((checkFavor.isSelected() && App.isNotBlankOrZero(agencyName))) {
      showMemoFragment();
      return;
    }
    saveConcern(!checkFavor.isSelected());
  }

  @Override
  @OnClick
  public void onMemo() {
    showMemoFragment();
  }

  @OnClick
  public void onQna() {
    Bundle bundle = new Bundle();
    bundle.putSerializable("ITEM", offerInfo); // 매물 리스트아이템
    bundle.putBoolean("SHOW_OFFER", false);
    bundle.putSerializable("API", detail); // 매물상세정보
    // Uses request code 20; detail may still be null if the item request has not answered yet.
    startActivityForResultWithBundle(AcvOfferPublicQnaChatList.class, 20, bundle);
  }

  @Optional
  @OnClick
  public void onTel() {
    if (detail != null) {
      String phoneNumber = detail.phone;
      dialPhone(phoneNumber);
    }
  }

  // Request 함수들
  protected void requestAgencyDetail() {
    try {
      JSONObject data = new JSONObject();
      data.put("MainID", getMainId());
      data.put("RowMainID", offerInfo.rowMainId);
      data.put("DeviceID", App.getMacAddress());
      data.put("IsSub", App.subFlag);
      data.put("ClerkID", getClerkId());
      // The reply returns through handleApiResponse under this same path; if building the payload
      // throws, the error is only printed and no request is sent.
      requestApi("/Public/appGetAgencyDetail.php", data);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void requestItemRow() {
    try {
      JSONObject data = new JSONObject();
      data.put("MainID", getMainId());
      data.put("ClerkID", getClerkId());
      data.put("RowMainID", offerInfo.rowMainId);
      data.put("DeviceID", App.getMacAddress());
      data.put("IsSub", App.subFlag);
      data.put("ArticleAll_PK_ID", offerInfo.pkId);
      requestApi("/PublicItem/appPublicItemRowSelect.php", data);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
