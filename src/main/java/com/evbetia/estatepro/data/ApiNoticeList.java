/*
 * Turns the server response held in the inherited json field into notice records and shows them in
 * a RecyclerView. parseNotices reads the "List" array into Notice objects. Adapter binds each
 * notice's title, content and date into rows inflated from list_item_notice, and it passes row
 * clicks to an optional listener. SpacingDecoration adds a one-dip gap below each row. The adapter
 * keeps the list reference it was given, so later edits to that list appear once the RecyclerView
 * rebinds.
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

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiNoticeList extends ApiBase implements Serializable {

    // 공지 정보 구조체
    public class Notice implements Serializable {
        /**
         * regDate is an empty string when the response item had no RegDate object.
         */
        public String title, content, attach1, attach2, regDate;

        public Notice(String uid, String title, String content,
                      String attach1, String attach2, String regDate) {
            this.title = title;
            this.content = content;
            this.attach1 = attach1;
            this.attach2 = attach2;
            this.regDate = regDate;
        }
    }

    // 공지 정보 목록 가져오기
    public ArrayList<Notice> parseNotices() {
        ArrayList<Notice> items = new ArrayList<>();
        try {
            // If "List" is missing or is not an array, this throws straight into the catch, and
            // the method returns an empty list.
            JSONArray jsonList = json.getJSONArray("List");
            for (int i = 0; i < jsonList.length(); i++) {
                JSONObject item = jsonList.getJSONObject(i);
                // Each getString throws on a missing key, which ends the loop at that item. For
                // example, if the third item lacks "Attach2", only the first two notices are
                // returned.
                String uid = item.getString("Name");
                String title = item.getString("Title");
                String content = item.getString("Content");
                String attach1 = item.getString("Attach1");
                String attach2 = item.getString("Attach2");
                String regDate = "";
                // RegDate is optional. When it is present, it must be an object whose "date"
                // string is used. Otherwise getJSONObject throws and parsing stops at this item.
                if (item.has("RegDate")) {
                    JSONObject jsonRegDate = item.getJSONObject("RegDate");
                    regDate = jsonRegDate.getString("date");
                }

                Notice notice = new Notice(uid, title, content,
                        attach1, attach2, regDate);
                items.add(notice);
            }
        } catch (Exception e) {
            // Keep the entries parsed before the error.
        }
        return items;
    }

    // NoticeList Adapter
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textTitle) public TextView textTitle;
            @BindView(R.id.textRegDate) public TextView textRegDate;
            @BindView(R.id.textContent) public TextView textContent;
            public View itemView;

            public ViewHolder(final View itemView) {
                super(itemView);
                this.itemView = itemView;
                // ButterKnife.bind fills the three @BindView fields from itemView and throws if
                // one of them is missing.
                ButterKnife.bind(this, itemView);
            }
        }

        public static class SpacingDecoration extends RecyclerView.ItemDecoration {
            int spacing;

            public SpacingDecoration(Context context) {
                // Converts 1 dip to pixels for this screen, truncated by the int cast. For
                // example, a density of 3.0 gives 3 px and 1.5 gives 1 px.
                this.spacing = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 1,
                        context.getResources().getDisplayMetrics());
            }

            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                // Only the bottom offset is set, and left, top and right are left as received.
                outRect.bottom = spacing;
            }
        }

        public interface OnItemClickListener {
            public void onItemClick(Notice notice);
        }

        private ArrayList<Notice> items;
        private OnItemClickListener listener;

        public Adapter(ArrayList<Notice> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // The stored list is used directly, so a null list makes this throw.
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The notice is read at the holder's adapter position instead of the position
            // argument, and the click handler captures it.
            final Notice notice = this.items.get(holder.getAdapterPosition());
            holder.textTitle.setText(notice.title);
            holder.textContent.setText(notice.content);
            holder.textRegDate.setText(notice.regDate);

            // A new click listener replaces the old one on each bind, so a recycled row reports
            // the notice it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks. While none is set, clicks do nothing.
                    if (Adapter.this.listener != null)
                        Adapter.this.listener.onItemClick(notice);
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false keeps the row detached, because RecyclerView adds it itself. The
            // parent still supplies its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item_notice, parent, false);

            return new ViewHolder(view);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }
}
