package com.evbetia.estatepro;

import android.app.Activity;
import android.widget.Toast;

import com.evbetia.estatepro.util.DebugLog;

import d.a.d.b_2;
import d.a.d.c_2;

import org.json.JSONObject;

/**
 * An "error" object shows a dialog with its message. "result" toasts, returns RESULT_OK and
 * finishes. A response with neither key does nothing.
 */
class NaverDetailSubmitCallback extends b_2<JSONObject> {
  final AcvNaverDetail activity;

  NaverDetailSubmitCallback(AcvNaverDetail activity) {
    this.activity = activity;
  }

  @Override
  public void j(String action, JSONObject data, c_2 error) {
    super.j(action, data, error);
    DebugLog.logDebug("Tag", "res " + data.toString());

    // "error" is checked first, so a response carrying both keys is treated as a failure.
    if (data.has("error")) {
      try {
        // A non-object "error" value throws here, and no dialog is shown.
        final JSONObject error0 = data.getJSONObject("error");

        activity.runOnUiThread(() -> {
          try {
            androidx.appcompat.app.b_2.a builder = new androidx.appcompat.app.b_2.a(activity);
            builder.m("오류");
            builder.g(error0.getString("message"));
            builder.k("확인", null);
            builder.o();
          } catch (Exception e) {
            e.printStackTrace();
          }
        });
      } catch (Exception ignored) { }
    } else if (data.has("result")) {
      activity.runOnUiThread(() -> {
        Toast.makeText(activity, "종료 요청됐습니다", Toast.LENGTH_SHORT).show();
      });

      // setResult must come before finish for the caller to receive RESULT_OK.
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    }
  }
}
