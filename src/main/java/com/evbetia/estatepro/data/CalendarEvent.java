/*
 * Builds the request JSON for a schedule entry (dataType 4) or a memo (dataType 3). toJson writes
 * the shared identity and content fields first, then the fields specific to the type.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import org.json.JSONObject;

public class CalendarEvent extends ApiBase {

    public int pkId;
    public int dataType = 4;        //일정:4, 메모:3
    public String date;             //날짜
    public String title;            //제목
    public String eventKind;
    public String eventResult;      //상태값
    public String allDayEvent = "Y";            //N:시간, Y:하루종일
    public String startTime;
    public String finishTime = startTime = DateTime.now().toString(DateTimeFormat.forPattern("HH:mm"));      // 시작, 종료 모두 같은 현재 시각으로 초기화
    public String memo;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("PK_ID", pkId);
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            json.put("Title", title);
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("Memo", memo);
            json.put("DataType", dataType);

            if (dataType == 4) {        // 일정
                // Date and time are joined with an underscore: date D with startTime "09:30" gives
                // "D_09:30".
                json.put("StartDateTime", date + "_" + startTime);
                json.put("FinishDateTime", date + "_" + finishTime);

                json.put("EventKind", eventKind);
                json.put("EventResult", eventResult);
                json.put("AllDayEvent", allDayEvent);
            } else if (dataType == 3) {     // 메모
                json.put("WriteDate", date);
            }
        } catch (Exception e) {
            // A failed put is only logged; the partly filled object is still returned.
            e.printStackTrace();
        }

        return json;
    }
}
