/*
 * Handles the server reply after the detail screen asks to change its N1 flag. A null reply shows
 * the transport error, and a reply with "success" toasts a confirmation before updating the
 * activity's flag and icon. Any other reply toasts the server's "message".
 */
package com.evbetia.estatepro;

import android.widget.Toast;

import com.evbetia.estatepro.util.DebugLog;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On success, toggles pN1 between 0 and 1 along with its icon. Any other response toasts
 * the server message.
 */
class NaverDetailN1Callback extends AjaxCallback<JSONObject> {
  final AcvNaverDetail activity;

  NaverDetailN1Callback(AcvNaverDetail activity) {
    this.activity = activity;
  }

  @Override
  public void callback(String action, JSONObject data, AjaxStatus error) {
    super.callback(action, data, error);

    // A null reply means the request itself failed, and error carries the reason.
    if (data == null) {
      Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
      return;
    }

    // data is non-null from here on.
    DebugLog.logDebug("Tag", "res " + data.toString());
    if (data.has("success")) {
      String msg1 = "수정되었습니다.";

      Toast.makeText(activity, msg1, Toast.LENGTH_SHORT).show();

      // The plain icon marks the new state 1, and the "_o" icon marks 0.
      if (activity.articleData.pN1 == 0) {
        activity.ptN1.setImageResource(R.drawable.ex_n1);
        activity.articleData.pN1 = 1;
      } else {
        activity.ptN1.setImageResource(R.drawable.ex_n1_o);
        activity.articleData.pN1 = 0;
      }
    } else {
      // If the reply has no "message" key, the toast is empty.
      String message = "";
      try {
        message = data.getString("message");
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
  }
}
