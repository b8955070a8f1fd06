/*
 * Parses a paged coupon-history response from the inherited json object into CouponHistoryItem
 * rows and shows them in a RecyclerView. A caller reads getTotalPage for paging, turns the
 * response into a list with parseItems, and passes that list to Adapter. Adapter inflates
 * list_item_coupon for each row and fills a holder whose views ButterKnife binds.
 * BottomSpaceDecoration adds a thin gap under each row.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiCouponHistory extends ApiBase {
    @Override
    public int getTotalPage() {
        // Any failure, such as a missing TotalPage key or a value that is not an int, falls back
        // to 1, so paging code treats the response as one page.
        try {
            return json.getInt("TotalPage");
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    public ArrayList<CouponHistoryItem> parseItems() {
        ArrayList<CouponHistoryItem> items = new ArrayList<>();
        // A failure on any entry ends the loop silently, and the entries parsed before it are
        // kept, so a bad third entry returns a list of two.
        try {
            JSONArray list = json.getJSONArray("List");

            for (int i = 0; i < list.length(); i ++) {
                JSONObject item = list.getJSONObject(i);
                // JSONObject.getString throws when a key is missing, so every string key read here
                // must be present for the entry to be added.
                String typeCode = item.getString("Kind");
                int articleId = getIntOrNegative(item, "ArticleAll_PK_ID");
                String price = item.getString("PLUSMSG");
                String desc = item.getString("MINUSMSG");
                String typeLabel = item.getString("VerificationTypeStr");
                String date = item.getString("RegDate");
                String nf1 = item.getString("VerificationType");
                String nf2 = item.getString("PointGubun");
                int cAdd = getIntOrZero(item, "Count");
                int p2Add = getIntOrZero(item, "NGpoint");
                int p2Remain = getIntOrZero(item, "NGEpoint");
                items.add(new CouponHistoryItem(typeCode, cAdd, p2Add, p2Remain, articleId, nf2, price, desc, nf1, date, typeLabel));
            }
        } catch (Exception e) {
        }
        return items;
    }


    /**
     * Holds the display fields of one history entry, which the Adapter reads directly while
     * binding.
     */
    public static class CouponHistoryItem {
        public int articleId;
        public String pointType;
        public String price;
        public String description;
        public String regDate;
        public String typeLabel;
        public CouponHistoryItem(String typeCode, int count, int point, int remainPoint, int articleId, String pointType,
                                 String price, String desc, String nf1, String regDate, String typeLabel) {
            this.articleId = articleId;
            this.pointType = pointType;
            this.price = price;
            this.description = desc;
            this.typeLabel = typeLabel;
            this.regDate = regDate;
        }
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private ArrayList<CouponHistoryItem> items;

        public Adapter(ArrayList<CouponHistoryItem> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate( R.layout.list_item_coupon, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Looks the item up by the holder's current adapter position instead of the position
            // argument.
            CouponHistoryItem node = items.get(holder.getAdapterPosition());

            DecimalFormat df = new DecimalFormat("#,##0");
            // A price of exactly "0" shows the free label. Any other value must parse as an int
            // and is shown with grouping separators, so "15000" becomes "15,000원".
            if (node.price.equals("0")) {
                holder.textDetail.setText("무료");
            } else {
                holder.textDetail.setText(df.format(Integer.parseInt(node.price)) + "원");
            }
            // Ids of zero or below show nothing, and setting an empty string also clears text left
            // over from a recycled row.
            if (node.articleId > 0) {
                holder.textPKID.setText("매물번호 " + String.valueOf(node.articleId));
            } else {
                holder.textPKID.setText("");
            }
            // Joins the label and the point type as label[type], so "A" and "B" give "A[B]".
            holder.textCount.setText(node.typeLabel + "[" + node.pointType + "]");
            holder.textDate.setText(node.regDate);
            holder.textDesc.setText(node.description);

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textDetail)
            public TextView textDetail;
            @BindView(R.id.textPKID)
            public TextView textPKID;
            @BindView(R.id.textDate)
            public TextView textDate;
            @BindView(R.id.textCount)
            public TextView textCount;
            @BindView(R.id.textDesc)
            public TextView textDesc;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * Gives every row, the last one included, the same bottom offset.
     */
    public static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
        int bottomSpacing = 0;

        public BottomSpaceDecoration(Context c) {
            // Converts 1dp to pixels for the current screen and truncates the result, so a density
            // of 2.75 gives 2 pixels.
            bottomSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, c.getResources().getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = bottomSpacing;
        }

    }
}
