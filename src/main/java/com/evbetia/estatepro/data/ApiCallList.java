/*
 * Builds the paged call-list search request and turns the server's reply into CallItem rows shown
 * in a RecyclerView. Callers set the public search fields and send toRequestJson(); once the
 * inherited json field holds the reply, they read getTotalPage() and getItems(). The Adapter binds
 * each CallItem to a list_item_call row through the ButterKnife-bound ViewHolder. When
 * highlightSelected is on, it tints rows whose selected flag is set. Row taps go to a
 * CallClickListener with the tapped index.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 콜 리스트 정보
 */

public class ApiCallList extends ApiBase implements Serializable {

    public int pageNum = 1;
    public int type; // 통화구분
    public int age = -1; // 연령대 (음수이면 요청에서 제외)
    public String groupCode; // 그룹코드
    public int date; // 날짜 검색
    public String dateOne;
    public String dateTwo;
    public String clerkId; // 직원번호
    public int selectBox;
    public String content; // 검색어

    /**
     * Reads TotalPage from the inherited json reply. Any exception, such as a missing key or a
     * json field that is still null, is printed and 1 is returned instead.
     */
    @Override
    public int getTotalPage() {
        try {
            return json.getInt("TotalPage");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Returns one CallItem per element of the reply's List array, in order. If List is missing,
     * the result is empty. Because a single catch wraps the whole loop, a bad element ends parsing
     * there but keeps the items built before it. For example, a five-element List whose third
     * element is not an object yields two items.
     */
    public ArrayList<CallItem> getItems() {
        ArrayList<CallItem> items = new ArrayList<>();
        try {
            JSONArray jsonList = json.getJSONArray("List");
            for (int i = 0; i < jsonList.length(); i++) {
                JSONObject jsonItem = jsonList.getJSONObject(i);

                int pkId = getIntOrNegative(jsonItem, "PK_ID");
                String clerkId = getStringOrEmpty(jsonItem, "ClerkID");
                String type = getStringOrEmpty(jsonItem, "Type");
                String agencyName = getStringOrEmpty(jsonItem, "AgencyName");
                String name = getStringOrEmpty(jsonItem,"Name");
                String address = getStringOrEmpty(jsonItem, "Address");
                String phone = getStringOrEmpty(jsonItem, "Phone");
                String recvPhone = getStringOrEmpty(jsonItem, "RecvPhone");
                String memo = getStringOrEmpty(jsonItem, "Memo");
                int callCheck = getIntOrNegative(jsonItem, "CallCheck");
                String agency = getStringOrEmpty(jsonItem, "AgencyName");
                String regDate = getStringOrEmpty(jsonItem, "RegDate");
                String groupcode = getStringOrEmpty(jsonItem, "GroupCode");
                String age = getStringOrEmpty(jsonItem,"Age");

                CallItem item = new CallItem(pkId, clerkId, type, agencyName, name, address, phone, recvPhone, memo, callCheck,
                    agency, regDate,groupcode,age);
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }

    /**
     * This is an inner, non-static class, so each instance holds a reference to the ApiCallList
     * that created it, and that outer object is serialized along with it.
     */
    public class CallItem implements Serializable {
        public int pkId;
        public String clerkId;
        public String type;
        public String agencyName;
        public String address;
        public String phone;
        public String recvPhone;
        public String memo;
        public String regDate;
        public String groupCode;
        public String age;
        /**
         * onBindViewHolder reads this only while the adapter's highlightSelected is true. In that
         * mode the click handler clears it on every item.
         */
        public boolean selected = false;

        public CallItem(int pkId, String clerkId, String type, String agencyName, String name, String address, String phone, String recvPhone, String memo, int callCheck,
                        String agency, String regDate,String groupCode,String age) {
            this.pkId = pkId;
            this.clerkId = clerkId;
            this.type = type;
            this.agencyName = agencyName;
            this.address = address;
            this.phone = phone;
            this.recvPhone = recvPhone;
            this.memo = memo;
            this.regDate = regDate;
            this.groupCode = groupCode;
            this.age = age;
        }
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private Context context;
        public ArrayList<CallItem> items = new ArrayList<>();
        private CallClickListener clickListener;
        /**
         * When false, every row is painted white and clicks leave all selected flags as they are.
         */
        public boolean highlightSelected = false;

        public Adapter(Context context, ArrayList<CallItem> callItems) {
            this.context = context;
            // Keeps the caller's list itself rather than a copy, so items added or removed later
            // show up once the adapter is notified.
            this.items = callItems;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater factory = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds the row itself; the parent is still
            // passed so the row gets its layout params.
            View vItem = factory.inflate(R.layout.list_item_call, parent, false);
            return new ViewHolder(vItem);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // The position argument is not used; the row index comes from holder.getAdapterPosition(). Every text
            // field read below must be non-null, or the bind throws.
            final CallItem item = items.get(holder.getAdapterPosition());

            // Text Change
            holder.textAddr.setText(item.address);
            holder.textCallTime.setText(item.regDate);
            holder.textCategory.setText(item.type);
            holder.textPhoneNo.setText("발신 " + item.phone);
            holder.textPhoneNoRcv.setText("수신 " + item.recvPhone);
            // Each <BR> marker in the memo becomes a space, so the memo shows without those
            // markers. A null memo would throw here.
            holder.textMemo.setText(item.memo.replaceAll("<BR>", " "));

            // visibility
            holder.textAge.setVisibility(App.isNotBlankOrZero(item.age.trim()) ? View.VISIBLE : View.INVISIBLE);
            // Only an age of exactly "70" gets the special label here. Every other value is
            // labelled further down, after the background is set, so exactly one of the two writes
            // reaches textAge.
            if (item.age.equals("70")) holder.textAge.setText("70 이상");

            // highlight
            boolean isSelected = item.selected && highlightSelected;
            // The accent color is used for a selected row in highlight mode, otherwise plain
            // white. The color is set on every bind, so a recycled row never keeps an earlier
            // highlight.
            int color = isSelected ? context.getResources().getColor(R.color.colorAccent) : Color.parseColor("#ffffff");
            holder.loBody.setBackgroundColor(color);


            // For example, age "30" shows as "30대".
            if (!item.age.equals("70")) holder.textAge.setText(item.age + "대");
            holder.textAgency.setText(item.agencyName);

            // A new listener is set on every bind. It reads the adapter position at tap time,
            // which can differ from the position the row was bound at if items moved since then.
            holder.loBody.setOnClickListener(v -> {
                final int clickedPos = holder.getAdapterPosition();
                // 선택 1개 처리
                if (highlightSelected) {
                    for (CallItem callItem : items) {
                        callItem.selected = false;
                    }
                }
                // Requests a rebind of every row so any highlight change is drawn. This runs even
                // when highlighting is off.
                notifyDataSetChanged();

                // The listener runs after the rebind is requested and gets the index read from
                // holder.getAdapterPosition() before the rebind was requested.
                if (clickListener != null) clickListener.onItemClick(item, clickedPos);
            });
        }

        /**
         * This is an inner class, so each holder keeps a reference to the Adapter that created it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.loBody) public ConstraintLayout loBody;
            @BindView(R.id.textCallTime) public TextView textCallTime;
            @BindView(R.id.textAddr) public TextView textAddr;
            @BindView(R.id.textMemo) public TextView textMemo;
            @BindView(R.id.textPhoneNo) public TextView textPhoneNo;
            @BindView(R.id.textCategory) public TextView textCategory;
            @BindView(R.id.textAge) public TextView textAge;
            @BindView(R.id.textPhoneNoRcv) public TextView textPhoneNoRcv;
            @BindView(R.id.textAgency) public TextView textAgency;


            public ViewHolder(View view) {
                super(view);
                // Fills the @BindView fields from the row view. It must run here, before
                // onBindViewHolder touches any of them.
                ButterKnife.bind(this, view);
            }
        }

        public static class CallSpacingDecoration extends RecyclerView.ItemDecoration {
            int spacing;

            public CallSpacingDecoration(Context context) {
                // Converts 1 dp to pixels and truncates the result. At a density of 2.625 the
                // float 2.625 becomes 2 px.
                spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the bottom edge is offset, so a gap follows every row, the last one
                // included.
                outRect.bottom = spacing;
            }
        }

        public interface CallClickListener {
            void onItemClick(CallItem item, int pos);
        }

        /**
         * Passing null turns click reporting off, because the row-body handler checks for null
         * before calling.
         */
        public void setOnItemClickListener(CallClickListener listener) {
            clickListener = listener;
        }
    }

    /**
     * Builds the search request from the public fields plus ids taken from ApiBase and App. With
     * org.json, putting a null value removes the key, so any string field left unset, such as
     * groupCode or content, is left out rather than sent.
     */
    public JSONObject toRequestJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("MainID", getMainId());
            json.put("PageNum",pageNum);
            json.put("Type",type);
            json.put("GroupCode",groupCode);
            json.put("DeviceID",App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("Date",date);
            json.put("DateOne",dateOne);
            json.put("DateTwo",dateTwo);
            json.put("ClerkID",clerkId);
            json.put("SelectBox",selectBox);
            json.put("Content",content);

            if (age >= 0) json.put("Age",age);

        } catch (Exception ignored) {}

        // If any put threw, the keys added before it are still returned, and the caller gets no
        // sign of the failure.
        return json;
    }
}
