/*
 * Home-screen widget receiver that, besides the default AppWidgetProvider handling, turns an
 * intent with action "acv" into an activity launch. The CODE extra chooses the target list screen
 * and the SHOW_GET and SHOW_QNA flags passed to it. A missing or unknown code opens AcvIntro.
 * Every launched intent is marked FROM_PUSH and started in a new task.
 */
package com.evbetia.estatepro.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.evbetia.estatepro.AcvContractList;
import com.evbetia.estatepro.AcvEchoList;
import com.evbetia.estatepro.AcvIntro;
import com.evbetia.estatepro.AcvNoticeList;
import com.evbetia.estatepro.AcvNotifierList;
import com.evbetia.estatepro.AcvOfferMineList;
import com.evbetia.estatepro.AcvOfferPublicList;

public class WidgetProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the standard widget broadcasts first; the custom action check
        // below then runs for every intent.
        super.onReceive(context, intent);

        String action = intent.getAction();
        // An intent with no action, or with any other action, ends here and starts no activity.
        if (action != null && action.equals("acv")) {
            String code = intent.getStringExtra("CODE");
            Intent acv;

            if (code != null) {
                // Codes 3, 6 and 7 all open AcvEchoList and differ only in their flags. Code 3
                // sets SHOW_GET true and leaves SHOW_QNA unset, code 6 sets SHOW_GET false with
                // SHOW_QNA true, and code 7 sets both true.
                switch (code) {
                    case "1":
                        acv = new Intent(context, AcvNoticeList.class);
                        break;
                    case "2":
                        acv = new Intent(context, AcvNotifierList.class);
                        break;
                    case "3":
                        acv = new Intent(context, AcvEchoList.class);
                        acv.putExtra("SHOW_GET", true);
                        break;
                    case "4":
                        acv = new Intent(context, AcvOfferMineList.class);
                        acv.putExtra("SHOW_QNA", true);
                        break;
                    case "5":
                        acv = new Intent(context, AcvOfferPublicList.class);
                        acv.putExtra("SHOW_QNA", true);
                        break;
                    case "6":
                        acv = new Intent(context, AcvEchoList.class);
                        acv.putExtra("SHOW_GET", false);
                        acv.putExtra("SHOW_QNA", true);
                        break;
                    case "7":
                        acv = new Intent(context, AcvEchoList.class);
                        acv.putExtra("SHOW_GET", true);
                        acv.putExtra("SHOW_QNA", true);
                        break;
                    case "8":
                        acv = new Intent(context, AcvContractList.class);
                        break;
                    default:
                        acv = new Intent(context, AcvIntro.class);
                        break;
                }
            } else {
                // A null CODE falls back to the same intro screen as an unrecognised code.
                acv = new Intent(context, AcvIntro.class);
            }

            acv.putExtra("FROM_PUSH", true);
            // Started from a receiver context, so the activity needs its own task
            acv.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(acv);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
