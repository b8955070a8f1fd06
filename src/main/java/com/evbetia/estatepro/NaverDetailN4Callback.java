/*
 * Handles the reply to changing the detail screen's N4 flag. On "success" it confirms with a toast
 * and updates the activity's stored flag and icon. A null reply, or one without "success", shows
 * the same fixed retry toast.
 */
package com.evbetia.estatepro;

import android.widget.Toast;

import com.evbetia.estatepro.util.DebugLog;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

/**
 * On success, flips pN4 between 0 and 1 and swaps its icon. Failure shows a fixed retry
 * message.
 */
class NaverDetailN4Callback extends AjaxCallback<JSONObject> {
  final AcvNaverDetail activity;

  NaverDetailN4Callback(AcvNaverDetail activity) {
    this.activity = activity;
  }

  @Override
  public void callback(String action, JSONObject data, AjaxStatus error) {
    super.callback(action, data, error);
    // Logged by concatenation, so null data prints as "res null" instead of throwing.
    DebugLog.logDebug("Tag", "res " + data);

    if (data != null && data.has("success")) {
      String msg1 = "수정되었습니다.";
      Toast.makeText(activity, msg1, Toast.LENGTH_SHORT).show();

      // The plain icon marks state 1, and the "_o" icon marks state 0.
      if (activity.articleData.pN4 == 0) {
        activity.ptN4.setImageResource(R.drawable.ex_n4);
        activity.articleData.pN4 = 1;
      } else {
        activity.ptN4.setImageResource(R.drawable.ex_n4_o);
        activity.articleData.pN4 = 0;
      }
    } else {
      String msg2 = "오류 잠시 후 다시시도해주세요.";
      Toast.makeText(activity, msg2, Toast.LENGTH_SHORT).show();
    }
  }
}
