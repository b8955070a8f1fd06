/*
 * Shared base for the app's fragments. It holds an AQuery instance, created in onCreate, that
 * postRequest uses for HTTP calls, plus a host activity reference. Helpers convert area values in
 * custom input components between pyeong and square meters, read the ReturnValue field of JSON
 * replies, and send the user back to AcvSplash when the server reports the account in use
 * elsewhere. onBack forwards to the activity when one is set.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.AcvSplash;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditTextDecimal;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.PayloadEncoder;

import com.androidquery.AQuery;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragBase extends Fragment {
	protected AQuery imageLoader;
	/**
	 * Used by handleInUseError and onBack; onBack does nothing while this is null.
	 */
	protected AcvBase activity;

	// 평->제곱미터 변환
	protected void convertPyeongRangeToMeters(ComponentEditTextRangeDecimal rangeText) {
		// Each end is converted on its own, so a failure on one end still lets the other convert
		// and the unit update.
		if(rangeText == null) { return; }

		try {
			float from = rangeText.getFromFloat();
			float fromConverted = from * 3.30579F;

			// Ends at or below 0 stay as they are. The result is cut to two decimals, not rounded:
			// 10 gives 33.0579, floor(3305.79)/100 = 33.05, shown as "33.05".
			if (from > 0)
				rangeText.setFrom(String.format("%.2f", (Math.floor(fromConverted * 100) / 100)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			float floatTo = rangeText.getToFloat();
			float to = 3.30579F * floatTo;

			if (floatTo > 0)
				rangeText.setTo(String.format("%.2f", (Math.floor(to * 100) / 100)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		rangeText.setUnit(getResources().getString(R.string.area_unit));
	}

	/**
	 * Same conversion as convertPyeongRangeToMeters, but the caller picks the unit label. It is
	 * set first, so it changes even if both conversions fail.
	 */
	protected void convertPyeongRangeWithUnit(ComponentEditTextRangeDecimal rangeText, String unit) {
		if (rangeText == null) return;

		rangeText.setUnit(unit);

		try {
			float from = rangeText.getFromFloat();
			float fromConverted = from * 3.30579F;

			if (from > 0)
				rangeText.setFrom(String.format("%.2f", (Math.floor(fromConverted * 100) / 100)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			float floatTo = rangeText.getToFloat();
			float to = 3.30579F * floatTo;

			if (floatTo > 0)
				rangeText.setTo(String.format("%.2f", (Math.floor(to * 100) / 100)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Returns "-1" when App.isEmptyOrZero accepts the text or it is not a number. Otherwise it
	 * returns up to two decimals, rounded half-up, with trailing zeros dropped: "3.10" becomes
	 * "3.1" and "7" stays "7".
	 */
	protected String formatDecimal(String text) {
		if(App.isEmptyOrZero(text)) {
			return "-1";
		}

		try {
			DecimalFormat df = new DecimalFormat("#.##");
			df.setRoundingMode(RoundingMode.HALF_UP);
			return df.format(Float.parseFloat(text));
		} catch (Exception  e) {
			e.printStackTrace();
		}

		return "-1";
	}

	/**
	 * -1 comes back for text that is not a JSON object, lacks ReturnValue, or holds a non-integer
	 * there; callers cannot tell these apart from a real -1.
	 */
	public int getReturnValue(String res) {
		int re = -1;

		try {
			JSONObject sb = new JSONObject(res);

			if (sb.has("ReturnValue")) {
				re = sb.getInt("ReturnValue");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return re;
	}

	/**
	 * Only ReturnValue 1 gives true. For -999 it shows a toast and opens AcvSplash with request
	 * code 23 and FROM_INTRO false, then returns false. Other values return false without any
	 * message.
	 */
	public boolean handleInUseError(String res) {
		if (getReturnValue(res) == 1) {
			return true;
		} else if (getReturnValue(res) == -999) {
			Toast.makeText(activity, "다른 기기에서 사용중입니다. 본 기기에서 사용을 원하시면 로그아웃 후 다시 로그인 해 주세요", Toast.LENGTH_LONG).show();

			Bundle b = new Bundle();
			b.putBoolean("FROM_INTRO", false);
			activity.startActivityForResultWithBundle(AcvSplash.class, 23, b);
		}

		return false;
	}

	protected void postRequest(String path, JSONObject data) {
		// A null data object sends an empty entity and skips the debug log.
		String param = (data != null) ? PayloadEncoder.encode(data.toString()) : "";

		if (data != null) {
			DebugLog.logDebug("Tag", "https://api.example" + path + " param : " + data.toString());
		}

		com.androidquery.callback.AjaxCallback<String> request = new com.androidquery.callback.AjaxCallback<String>() {
			@Override
			public void callback(String url, String body, com.androidquery.callback.AjaxStatus status) {
				// Only replies with HTTP 200 are decoded and passed to logResponse; nothing else
				// is done with the reply here.
				super.callback(url, body, status);
				if (status.getCode() == 200) {
					logResponse(PayloadEncoder.decode(body), path);
				}
			}
		};

		request.method(AQuery.METHOD_POST);
		request.url("https://api.example" + path);
		request.type(String.class);
		request.timeout(15000);
		request.param("%entity", param);

		// imageLoader must be non-null here, which onCreate provides.
		imageLoader.ajax(request);
	}

	protected void logResponse(String response, String path) {
		JSONObject jsonObject = null;
		JSONArray jsonArray = null;
		String sb;

		// The reply is parsed as a JSON object and then, separately, as a JSON array; a parse
		// failure in either is ignored silently.
		try {
			jsonObject = new JSONObject(response);
			sb = jsonObject.toString();

			if (sb.length() > 150) {
				DebugLog.logDebug("Tag", "https://api.example" + path + " sb.length = " + sb.length());
				// Longer text is labelled in 150-character slices: a length of 400 gives
				// chunkCount 2 and labels for slices 0, 1 and 2.
				int chunkCount = sb.length() / 150;

				for(int i = 0; i <= chunkCount; ++i) {
					if(150 * (i + 1) >= sb.length()) {
						DebugLog.logDebug("Tag", "chunk " + i + " of " + chunkCount + ":");
					} else {
						DebugLog.logDebug("Tag", "chunk " + i + " of " + chunkCount + ":");
					}
				}
			} else {
				DebugLog.logDebug("Tag", "https://api.example" + path + " res " + sb.toString());
			}
		} catch (Exception e) {
		}

		try {
			jsonArray = new JSONArray(response);
			sb = jsonArray.toString();
			DebugLog.logDebug("Tag", "https://api.example" + path + " res : " + sb);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This replaces any imageLoader a subclass's factory set, using the context the fragment
		// now has.
		imageLoader = new AQuery(getContext());
	}

	/**
	 * FragBase_ViewBinding attaches this to btnBack only when the layout has one.
	 */
	@Optional
	@OnClick
	public void onBack() {
		if(activity != null) {
			activity.onBackPressed();
		}
	}

	protected void showPyeongValue(ComponentEditTextDecimal cet) {
		if(cet == null) { return; }

		try {
			DecimalFormat df = new DecimalFormat("#.##");

			// The stored pyeong value is shown only when a meter value exists. isListening stays
			// false across setText and is set back to true 100 ms later on the view's message
			// queue. The unit and isMeterInput change either way.
			if (cet.meters > 0) {
				cet.isListening = false;
				cet.setText(df.format(cet.pyeong));
				cet.postDelayed(() -> {
					cet.isListening = true;
				}, 100);
			}

			cet.isMeterInput = false;
			cet.setUnit("평");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 제곱미터->평 변환
	protected void convertRangeToPyeong(ComponentEditTextRangeDecimal cet) {
		// Division by 3.30579 turns square meters back into pyeong, and DecimalFormat's default
		// half-even rounding keeps two decimals: 33.05 gives 9.9976, shown as "10".
		if(cet == null) { return; }
		DecimalFormat df = new DecimalFormat("#.##");

		try {
			float from = cet.getFromFloat();
			float fromConverted = from / 3.30579F;

			if (from > 0) {
				cet.setFrom(df.format(fromConverted));
			}
		} catch (Exception e) {
		}

		try {
			float to = cet.getToFloat();
			double toConverted = (double) to / 3.30579F;

			if (to > 0) {
				cet.setTo(df.format(toConverted));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The unit label switches even if neither end converted.
		cet.setUnit("평");
	}

	/**
	 * Same as convertRangeToPyeong, with the caller's unit label set before converting. A failure
	 * on the from end is ignored silently.
	 */
	protected void convertRangeToPyeongWithUnit(ComponentEditTextRangeDecimal rangeText, String unit) {
		if (rangeText == null) return;

		rangeText.setUnit(unit);
		DecimalFormat df = new DecimalFormat("#.##");

		try {
			float from = rangeText.getFromFloat();
			float fromConverted = from / 3.30579F;

			if (from > 0)
				rangeText.setFrom(df.format(fromConverted));
		} catch (Exception ignored) {}

		try {
			float to = rangeText.getToFloat();
			double toConverted = (double) to / 3.30579F;

			if (to > 0)
				rangeText.setTo(df.format(toConverted));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * A positive value is replaced by its pyeong form with a " 평" suffix; zero, negative or
	 * unreadable values leave the text unchanged.
	 */
	protected void convertTextToPyeong(ComponentText cet) {
		if(cet == null) { return; }

		try {
			DecimalFormat df = new DecimalFormat("#.##");

			float floatValue = cet.getFloat();
			double result = (double) floatValue / 3.30579F;

			if (floatValue > 0) {
				cet.setText(df.format(result) + " 평");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void showMeterValue(ComponentEditTextDecimal cet) {
		if(cet == null) { return; }

		try {
			DecimalFormat df = new DecimalFormat("#.##");

			// Mirror of showPyeongValue: shows the stored meter value when a pyeong value exists,
			// with the same 100 ms pause of isListening.
			if (cet.pyeong > 0) {
				cet.isListening = false;
				cet.setText(df.format(cet.meters));

				cet.postDelayed(() -> {
					cet.isListening = true;
				}, 100);
			}

			cet.setUnit(getResources().getString(R.string.area_unit));
			cet.isMeterInput = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
