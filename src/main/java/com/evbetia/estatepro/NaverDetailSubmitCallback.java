/*
 * Handles the reply to a close request sent from the detail screen. An "error" object is shown in
 * a dialog with the server's message. A "result" key toasts doneMessage and closes the screen with
 * RESULT_OK. A reply with neither key leaves the screen as it is.
 */
package com.evbetia.estatepro;

import android.app.Activity;
import android.widget.Toast;

import com.evbetia.estatepro.util.DebugLog;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class NaverDetailSubmitCallback extends AjaxCallback<JSONObject> {
  final AcvNaverDetail activity;

  NaverDetailSubmitCallback(AcvNaverDetail activity) {
    this.activity = activity;
  }

  /** The toast shown on "result". */
  String doneMessage() {
    return "종료 요청됐습니다";
  }

  @Override
  public void callback(String action, JSONObject data, AjaxStatus error) {
    super.callback(action, data, error);
    DebugLog.logDebug("Tag", "res " + data.toString());

    // When both keys are present, "error" wins and the screen stays open.
    if (data.has("error")) {
      try {
        final JSONObject error0 = data.getJSONObject("error");

        // The dialog is built on the UI thread. A missing "message" inside the error object is
        // caught there, and no dialog appears.
        activity.runOnUiThread(() -> {
          try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle("오류");
            builder.setMessage(error0.getString("message"));
            builder.setPositiveButton("확인", null);
            builder.show();
          } catch (Exception e) {
            e.printStackTrace();
          }
        });
      } catch (Exception ignored) { }
    } else if (data.has("result")) {
      activity.runOnUiThread(() -> {
        Toast.makeText(activity, doneMessage(), Toast.LENGTH_SHORT).show();
      });

      // setResult must come before finish so the calling screen's onActivityResult sees RESULT_OK.
      // Both calls run on the callback's thread, not inside runOnUiThread.
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    }
  }
}
