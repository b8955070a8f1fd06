/*
 * Runs the startup sequence before the main screens: a 15 s time-out is armed, a version check is
 * sent, and each server reply arrives in handleApiResponse, which dispatches on the request path.
 * A current version leads, after a 2 s pause, either to the terms screen or to an agency check by
 * phone number. That reply picks certificate setup, the splash screen, or an automatic login with
 * saved credentials. A successful login stores the user, fetches basic options and registers the
 * push token, whose reply calls goMainScreen. The timer and timedOut are shared by every step: the
 * timer is cancelled before a step leaves the screen or opens a dialog, and timedOut stops late
 * replies and the delayed step.
 */
package com.evbetia.estatepro;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.ClerkInfo;
import com.evbetia.estatepro.data.RegisterInfo;
import com.evbetia.estatepro.data.VersionInfo;
import com.evbetia.estatepro.util.PayloadEncoder;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import com.evbetia.estatepro.AppPrefs;

public class AcvIntro extends AcvBase {
	
	/**
	 * Set when the 15 s time-out fires, when a connection error is shown or when the screen is
	 * destroyed; handleVersionResponse and the delayed step in proceedAfterDelay do nothing while
	 * it is true.
	 */
	private boolean timedOut = false;
	/**
	 * Holds only the 15 s time-out scheduled in onCreate; a cancelled Timer cannot schedule again,
	 * so it is cancelled, never reset, once the flow moves on.
	 */
	private Timer timer = new Timer();
	
	/**
	 * Tries the store app's details page for this package first; if starting it throws, for
	 * example with no store app installed, the same page is opened over https, and the activity
	 * then finishes.
	 */
	private void openStore() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
		try {
			startActivity(intent);
		}
		catch(Exception e) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
			startActivity(webIntent);
		}
		this.finish();
	}
	
	/**
	 * Handle login check response
	 */
	private void handleLoginResponse(String result) {
		if (!checkResultValid(result)) return;
		
		try {
			JSONObject jsonObject = new JSONObject(result);
			// The login code picks the next screen: 0 opens AcvCertNew, 1 opens the splash screen
			// with TYPE 1, and 2 tries an automatic login; a reply without an integer login field
			// throws and falls to the catch, which also opens AcvCertNew.
			int login = jsonObject.getInt("login");
			switch (login) {
				case 0:
					startActivityWithAnim(AcvCertNew.class);
					finish();
					break;
					
				case 1:
					Bundle bundle = new Bundle();
					bundle.putInt("TYPE", login);
					startActivityWithBundleAnim(AcvSplash.class, bundle);
					finish();
					break;
					
				case 2:
					// Automatic login needs auto-login on, a saved ID and CEO phone, and a saved
					// password unless subFlag is 1, which checkAgency sets when the device number
					// is unusable; otherwise the splash screen opens with TYPE 2.
					if (AppPreferences.getAutoLogin(this) &&
							App.isNotBlankOrZero(AppPreferences.getSavedId(this)) &&
							(App.isNotBlankOrZero(AppPreferences.getSavedPw(this)) || App.subFlag == 1) &&
					    App.isNotBlankOrZero(AppPreferences.getCeoPhone(this))){
						requestLogin();
					}
					else {
						Bundle b = new Bundle();
						b.putInt("TYPE", login);
						startActivityWithBundleAnim(AcvSplash.class, b);
						finish();
					}
					break;
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
			startActivityWithAnim(AcvCertNew.class);
			finish();
		}
	}
	
	/**
	 * Handle version check response
	 */
	private void handleVersionResponse(String result) {
		if (!timedOut) {
			if (checkResultValid(result)) {
				// Compare the installed version with the server's versions
				int nowVer = 139;
				try {
					nowVer = Integer.parseInt("2.23".replaceAll("\\.", ""));
				} 
				catch (Exception ignored) {}
				
				VersionInfo vInfo = new VersionInfo();
				vInfo.parseJsonObject(result);
				// A newer server version stops the time-out so the dialog can wait; with version
				// 225, 223 is forced when minVersion is 230 and only offered when minVersion is
				// 200.
				if (nowVer < vInfo.version) {
					timer.cancel();
					if (nowVer < vInfo.minVersion) {
						showForcedUpdateDialog();
					}
					else {
						showOptionalUpdateDialog();
					}
					return;
				}
				
				proceedAfterDelay();
			}
			else if (getReturnValue(result) == -888) {
				timer.cancel();
			}
			else {
				// Connection failed
				showConnectionError();
			}
		}
	}
	
	/**
	 * Parse and save basic options response
	 */
	private void saveBasicOptions(String result) {
		// Stores the address order and default estate from the basic options reply; the login flow
		// itself continues through the push token reply.
		RegisterInfo info = new RegisterInfo();
		info.parseJsonObject(result);
		
		AppPreferences.setAddrOrder(this, info.addrView);
		AppPreferences.setDefaultEstate(this, info.registerString);
	}
	
	private void proceedAfterDelay() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("FROM_INTRO", true);
		
		// The step re-checks timedOut because the time-out, a connection error or onDestroy may
		// have set it during the pause; without agreed terms it opens AcvTerms instead of the
		// agency check.
		new Handler().postDelayed(()->{
			if (!timedOut) {
				if (AppPreferences.getTermAgree(this)) {
					checkAgency();
				}
				else {
					timer.cancel();
					startActivityWithAnim(AcvTerms.class);
					finish();
				}
			}
		}, 2000);
	}
	
	/**
	 * Request login with the saved account
	 */
	private void requestLogin() {
		try {
			// Sub accounts (subFlag 1) use APPloginSub.php and may have no saved password; replies
			// from either path reach the login case of handleApiResponse.
			String suffix = "/Public/APPlogin_2.php";
			if (App.subFlag == 1) {
				suffix = "/Public/APPloginSub.php";
			}
			
			JSONObject j = new JSONObject();
			j.put("ID", AppPreferences.getSavedId(this));
			j.put("PW", AppPreferences.getSavedPw(this));
			j.put("DeviceID", App.getMacAddress());
			j.put("PhoneNo", App.getPhoneNumber());
			j.put("Phone", AppPreferences.getCeoPhone(this));
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			j.put("Model", Build.MODEL);
			j.put("SDK", Build.VERSION.SDK_INT);
			j.put("Width", displayMetrics.widthPixels);
			j.put("Height", displayMetrics.heightPixels);
			j.put("Version", "2.23");
			j.put("IsCert", "1");
			
			// The body goes through PayloadEncoder and requestApiRaw, unlike the agency and
			// options requests, which pass the JSON object to requestApi.
			requestApiRaw(suffix, PayloadEncoder.encode(j.toString()));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Check agency by phone number before login
	 */
	private void checkAgency() {
		String callerPhone = App.getPhoneNumber();
		// From the agency check on, replies drive the flow with no deadline.
		timer.cancel();
		
		// An empty number, or the string "false", marks the session as a sub account, which
		// changes the login endpoint and drops the password requirement.
		if (callerPhone.isEmpty() || callerPhone.equals("false")) {
			App.subFlag = 1;
		}
		
		try {
			JSONObject j = new JSONObject();
			j.put("CellPhone", App.getPhoneNumber());
			requestApi("/Public/appagencychk.php", j);
		}
		catch(Exception ignored) {}
	}
	
	/**
	 * Check version request
	 */
	private void requestVersionCheck() {
		showProgress = false;
		
		JSONObject j = new JSONObject();
		try {
			j.put("ID", AppPreferences.getSavedId(this));
			j.put("PW", AppPreferences.getSavedPw(this));
		}
		catch(JSONException exc) {
			exc.printStackTrace();
		}
		
		// If put throws, the request is still sent with whatever fields were added before the
		// error.
		requestApiRaw("/Public/appchkversion.php", PayloadEncoder.encode(j.toString()));
	}
	
	/**
	 * Request basic options
	 */
	private void requestBasicOptions() {
		try {
			JSONObject j = new JSONObject();
			j.put("MainID", getMainId());
			j.put("ClerkID", getClerkId());
			requestApi("/Public/appGetBasicOption.php", j);
		}
		catch(Exception ignored) {}
	}
	
	private void showConnectionError() {
		// Marks the wait as over so the pending 2 s step and late replies are ignored; the dialog
		// cannot be dismissed, and its only button finishes the activity.
		timedOut = true;
		timer.cancel();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("인터넷 연결 실패");
		builder.setMessage("서버 연결에 실패했습니다. 네트워크 연결 상태를 확인 후 다시 실행해 주시기 바랍니다.");
		builder.setPositiveButton("종료", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setCancelable(false);
		builder.show();
	}
	
	private void showOptionalUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("업데이트 안내");
		builder.setMessage("애플리케이션 업데이트가 가능합니다. 업데이트하시겠습니까?");
		builder.setPositiveButton("업데이트", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				openStore();
			}
		});
		builder.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Declining resumes the normal path with its 2 s pause; the time-out was already
				// cancelled, so no deadline applies.
				proceedAfterDelay();
			}
		});
		builder.setCancelable(false);
		builder.show();
	}
	
	private void showForcedUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("업데이트 안내");
		builder.setMessage("애플리케이션 업데이트가 필요합니다. 업데이트 후 이용해 주세요.");
		builder.setPositiveButton("업데이트", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				openStore();
			}
		});
		// Declining a required update closes the screen, so the flow never continues below
		// minVersion.
		builder.setNegativeButton("종료", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setCancelable(false);
		builder.show();
	}
	
	/**
	 * Callback after API response
	 */
	@Override
	protected void handleApiResponse(String result, String action) {
		super.handleApiResponse(result, action);
		
		// Paths are mapped to an index so that one switch handles them; an unknown path stays -1,
		// and only the base handler runs.
		int actionIndex = -1;
		switch (action) {
			case "/Public/appchkversion.php":
				actionIndex = 0;
				break;
			case "/Push/appTokeninfo.php":
				actionIndex = 1;
				break;
			case "/Public/appGetBasicOption.php":
				actionIndex = 2;
				break;
			case "/Public/appagencychk.php":
				actionIndex = 3;
				break;
			case "/Public/APPloginSub.php":
				actionIndex = 4;
				break;
			case "/Public/APPlogin_2.php":
				actionIndex = 5;
				break;
		}
		
		switch (actionIndex) {
			case 0:
				handleVersionResponse(result);
				break;
			case 1:
				goMainScreen();
				break;
			case 2:
				saveBasicOptions(result);
				break;
			case 3:
				handleLoginResponse(result);
				break;
			case 4:
			case 5:
				// Login response callback
				timer.cancel();
				
				// On success the reply becomes the current user, basic options are fetched and the
				// CEO phone is copied to AppPrefs; the push token is registered only when
				// checkPhoneStatePermission passes.
				if (checkResultValid(result)) {
					App.currentUser = new ClerkInfo(this);
					App.currentUser.parseJsonObject(result);
					
					requestBasicOptions();
					AppPrefs.setPhone(this, AppPreferences.getCeoPhone(this));
					
					if (checkPhoneStatePermission()) {
						registerPushToken();
					}
				}
				else {
					int returnValue = getReturnValue(result);
					// -997 shows the server's ErrorMessage as HTML, or the built-in text when that
					// field is missing; confirming clears the task into the splash screen with
					// TYPE 1, and the return skips the progress dismissal below.
					if (returnValue == -997) {
						String defaultMessage = "현재 사용할 수 없는 계정입니다. 고객센터 070-0000-0000으로 문의하신 후 안내에 따라 다시 로그인 해 주세요.";
						try {
							JSONObject jsonObject = new JSONObject(result);
							defaultMessage = jsonObject.getString("ErrorMessage");
						} 
						catch (Exception ignored) {}
						Spanned message = Html.fromHtml(defaultMessage);
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setMessage(message);
						builder.setPositiveButton("확인", (dialog, which) -> {
							Bundle bundle = new Bundle();
							bundle.putBoolean("FROM_INTRO", true);
							bundle.putInt("TYPE", 1);
							startActivityClearTaskWithBundle(AcvSplash.class, bundle);
						});
						builder.show();
						return;
					}
					else {
						Toast.makeText(this, getErrorMessage(result), Toast.LENGTH_LONG).show();
					}
					
			 		// Other failures show the error as a toast and go to the splash screen with
			 		// TYPE 2.
			 		Bundle bundle = new Bundle();
			 		bundle.putBoolean("FROM_INTRO", true);
			 		bundle.putInt("TYPE", 2);
					startActivityWithBundleAnim(AcvSplash.class, bundle);
					finish();
				}
				
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.acv_intro );
		
		AppPreferences.setPushToken(this, FirebaseInstanceId.getInstance().getToken());
		
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// Runs on the timer thread if 15 s pass with no cancel: it flags the time-out,
				// shows the toast on the UI thread and restarts from AcvTerms with a cleared task.
				timedOut = true;
				runOnUiThread(()->{
					String error = "기존 데이터를 불러오지 못했습니다. 인증 및 로그인을 다시 진행해 주세요.";
					Toast.makeText(AcvIntro.this, error, Toast.LENGTH_LONG).show();
				});
				
				Bundle bundle = new Bundle();
				bundle.putBoolean("FROM_INTRO", true);
				startActivityClearTaskWithBundle(AcvTerms.class, bundle);
			}
		};
		timer.schedule(task, 15000);
		
		// Without the phone-state permission the time-out is dropped, and the version check waits
		// for onRequestPermissionsResult.
		if (checkPhoneStatePermission()) {
			requestVersionCheck();
		}
		else {
			timer.cancel();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only request code 2 is handled: any denied entry ends the activity with a toast, while
		// all granted entries, or an empty grantResults, start the version check.
		if (requestCode == 2) {
			boolean allGranted = true;
			
			for (int grantResult : grantResults) {
				if (grantResult != PackageManager.PERMISSION_GRANTED) {
					allGranted = false;
				}
			}
			
			if (!allGranted) {
				Toast.makeText(this, "권한을 허용해 주셔야 사용 가능합니다", Toast.LENGTH_SHORT).show();
				finish();
			}
			else {
				requestVersionCheck();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// Leaving the screen ends the wait as a failed connection does: neither the pending 2 s
		// step nor the time-out runs later.
		timedOut = true;
		timer.cancel();
		super.onDestroy();
	}
	
}
