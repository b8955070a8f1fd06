/*
 * Shows the detail of one reported listing and lets the user send a treatment decision for it.
 * onCreate binds the views, reads the listing id from the launch intent, preselects the normal
 * option and posts a request through the base class's requestApi. The reply comes back in
 * handleApiResponse, which passes the matching path to bindReport; that method fills the views and
 * hides the decision controls when the report is final. The radio buttons rewrite treatCodeQuery,
 * and saving posts it together with the cleanUid of the last bound report. A result reply closes
 * the screen with RESULT_OK.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.CleanArticleResponse;
import com.evbetia.estatepro.util.DebugLog;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public class AcvNaverDetailReported extends AcvBase {
  /**
   * Starts as a placeholder and is replaced on each valid response; submitTreatResult reads
   * cleanUid from whichever object is current, even the placeholder if save is pressed before data
   * arrives.
   */
  private CleanArticleResponse report = new CleanArticleResponse();
  /**
   * Stays 0 when the intent has no FPK_ID extra, and that 0 is then sent in the request.
   */
  private int fpkId = 0;
  // treat code query, default is normal treat
  private String treatCodeQuery = "&TreatCode=NORMAL";

  /**
   * These fields are null until ButterKnife.bind runs in onCreate.
   */
  @BindView(R.id.textNoPos) public ComponentText textNoPos;
  @BindView(R.id.textNoNaver) public ComponentText textNoNaver;
  @BindView(R.id.textRegDate) public ComponentText textRegDate;
  @BindView(R.id.textType) public ComponentText textType;
  @BindView(R.id.textTitle) public ComponentText textTitle;
  @BindView(R.id.textDealType) public ComponentText textDealType;
  @BindView(R.id.textAddr) public ComponentText textAddr;
  @BindView(R.id.textArea) public ComponentText textArea;
  @BindView(R.id.textPrice) public ComponentText textPrice;
  @BindView(R.id.textReportNo) public ComponentText textReportNo;
  @BindView(R.id.textReportDate) public ComponentText textReportDate;
  @BindView(R.id.textPenaltyPeriod) public ComponentText textPenaltyPeriod;
  @BindView(R.id.textPenaltyReason) public ComponentText textPenaltyReason;
  @BindView(R.id.textStatus) public ComponentText textStatus;
  @BindView(R.id.textResult) public ComponentText textResult;
  @BindView(R.id.textProcessDate) public ComponentText textProcessDate;
  @BindView(R.id.textExpose) public ComponentText textExpose;
  @BindView(R.id.textReportReason) public ComponentText textReportReason;
  @BindView(R.id.textPenaltyCode) public ComponentText textPenaltyCode;
  @BindView(R.id.btnSave) public Button btnSave;
  @BindView(R.id.check11) public RadioButton check11;
  @BindView(R.id.loTreat) public CardView loTreat;

  private void readFpkIdExtra() {
    Intent intent = getIntent();
    // The default of 0 covers a launch without the extra.
    fpkId = intent.getIntExtra("FPK_ID", 0);
  }

  private void checkNormalTreat() {
    // Through the binding's checked-change listener this also calls onCheck, which sets
    // treatCodeQuery to the same NORMAL value as its initial one.
    check11.setChecked(true);
  }

  private void bindReport(String jsonResponse) {
    // On an invalid response the method returns early, so the previous report and the views stay
    // as they were.
    if (!checkResultValid(jsonResponse)) {
      return;
    }
    // A fresh object is parsed each time so values from an earlier response cannot carry over.
    report = new CleanArticleResponse();
    report.parseJsonObject(jsonResponse);

    // The int id is turned into a string by concatenating an empty string.
    textNoPos.setText(report.pkId + "");
    textNoNaver.setText(report.naverPkId);
    // The start date is reformatted from the yyyyMMdd pattern to yyyy-MM-dd.
    textRegDate.setText(
        App.convertDateFormat(report.startDate, "yyyyMMdd", "yyyy-MM-dd")
    );
    textType.setText(report.articleTypeB);
    textTitle.setText(report.article);
    textDealType.setText(report.tradeClass);
    textAddr.setText(report.address);
    // The area text joins the area name, the decimal-formatted area and the unit string from
    // resources.
    textArea.setText(report.areaName + " " + App.formatDecimal(report.area) + getResources().getString(R.string.area_unit));
    textPrice.setText(App.formatLong(report.price) + "만원");

    textReportNo.setText(report.cleanUid);
    textReportDate.setText(report.regDate);
    textPenaltyPeriod.setText(report.cleanPenaltyDate);
    textPenaltyReason.setText(report.cleanPenalty);
    textStatus.setText(report.cleanStep);
    textResult.setText(report.cleanTreat);
    textProcessDate.setText(report.cleanStopYmdt);
    textExpose.setText(report.cleanExps);
    textReportReason.setText(report.cleanPenaltyId);
    // 더이상 수정 불가, 저장 숨김 처리
    loTreat.setVisibility(report.cleanFinal.equals("Y")
        ? View.GONE
        : View.VISIBLE
    );
    // The card and the save button follow the same flag, so a final report cannot be resubmitted
    // from this screen; any value other than "Y" shows both.
    btnSave.setVisibility(report.cleanFinal.equals("Y")
        ? View.GONE
        : View.VISIBLE
    );
  }

  /**
   * 오매물 데이터 가져오기
   */
  private void requestFalseReport() {
    // JSONObject.put can throw; the catch drops the error, so no request is sent in that case.
    try {
      JSONObject param = new JSONObject();
      param.put("MainID", getMainId());
      param.put("ClerkID", getClerkId());
      param.put("FPK_ID", fpkId);
      param.put("DeviceID", App.getMacAddress());
      param.put("IsSub", App.subFlag);
      // The path also serves as the type key that handleApiResponse matches to route the reply.
      requestApi("/MyArticle/appgetFalseReport.php", param);
    } catch (Exception e) {
      // ignore
    }
  }

  /**
   * 처리 결과 전송하기
   */
  private void submitTreatResult() {
    // The treat code piece begins with '&', so it follows the id directly, e.g.
    // CleanUID=X&TreatCode=FALSE.
    final String url = "https://api.rfine.kr/napi/receiveRealtorTreatResult.php?" +
        "CleanUID=" + report.cleanUid +
        treatCodeQuery;
    DebugLog.logDebug("Tag", "request end url " + url);
    com.androidquery.callback.AbstractAjaxCallback<JSONObject, com.androidquery.callback.AjaxCallback<JSONObject>> queue = new com.androidquery.callback.AjaxCallback<JSONObject>() {
      @Override public void callback(String url, JSONObject res, AjaxStatus ni) {
        super.callback(url, res, ni);

        // Only HTTP 200 is inspected; any other code skips straight to closing the progress
        // dialog.
        if (ni.getCode() == 200) {
          DebugLog.logDebug("Tag", "res " + res.toString());
          // An error object takes precedence, so a reply that carries both error and result shows
          // the error and leaves the screen open.
          if (res.has("error")) {
            try {
              final JSONObject error = res.getJSONObject("error");

              // The dialog is built on the UI thread because this callback may run elsewhere.
              runOnUiThread(() -> {
                try {
                  new androidx.appcompat.app.AlertDialog.Builder(AcvNaverDetailReported.this)
                      .setMessage(error.getString("message"))
                      .setPositiveButton(android.R.string.ok, null)
                      .show();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              });
            } catch (Exception e) {
              // ignore
            }
          } else if (res.has("result")) {
            runOnUiThread(() -> Toast.makeText(
                AcvNaverDetailReported.this,
                "처리 요청됐습니다", Toast.LENGTH_SHORT
            ).show());
            // The caller receives RESULT_OK only on the result branch.
            setResult(RESULT_OK);
            finish();
          }
        }

        // The progress dialog is closed on every reply path, and only when it is actually showing.
        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
      }
    };
    // A POST with the parameters in the query string and a 15000 ms timeout.
    queue.method(AQuery.METHOD_POST);
    queue.url(url);
    queue.type(JSONObject.class);
    queue.timeout(1000 * 15);
    // The cast back to AjaxCallback matches the type that apiClient.ajax accepts.
    apiClient.ajax((com.androidquery.callback.AjaxCallback<JSONObject>) queue);
  }

  @Override
  protected void handleApiResponse(String response, String type) {
    super.handleApiResponse(response, type);

    // Two-step dispatch: the hash selects a case and equals confirms the path; any other type
    // leaves i at -1 and does nothing.
    int i = -1;
    switch (type.hashCode()) {
      case -1820223464:
        if (type.equals("/MyArticle/appgetFalseReport.php")) {
          i = 0;
        }
        break;
    }
    switch (i) {
      case 0:
        bindReport(response);
        break;
    }
  }

  @OnCheckedChanged({R.id.check11, R.id.check12, R.id.check13}) public void onCheck(
      RadioButton button, boolean isChecked
  ) {
    // Only transitions to checked change the query and unchecking events are ignored, so the last
    // button checked wins.
    switch (button.getId()) {
      case R.id.check11:
        if (isChecked) {
          treatCodeQuery = "&TreatCode=NORMAL";
        }
        break;
      case R.id.check12:
        if (isChecked) {
          treatCodeQuery = "&TreatCode=FALSE";
        }
        break;
      case R.id.check13:
        if (isChecked) {
          treatCodeQuery = "&TreatCode=CMPL";
        }
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view must be set before bind, because binding looks up views in it.
    setContentView(R.layout.acv_naver_detail_reported);
    ButterKnife.bind(this);
    // The id is read before the request because requestFalseReport sends fpkId.
    readFpkIdExtra();
    checkNormalTreat();
    requestFalseReport();
  }

  // 처리결과 전송
  @OnClick(R.id.btnSave) public void onSave() {
    // The decision sent is the most recently checked option, using the cleanUid of the report
    // bound so far.
    submitTreatResult();
  }
}
