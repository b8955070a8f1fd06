/*
 * Reads the client-group list from the reply in the inherited json field, either as GroupItems or
 * as display names, and caches each result in CodeTable. getGroups() and getGroupNames() parse the
 * same List array independently. Each replaces its CodeTable cache only after the whole array has
 * parsed. The Adapter shows GroupItems as rows and passes a row's edit and delete taps to a
 * GroupClickListener, along with that row's GroupItem.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
    고객 그룹 리스트 Class
    ApiClientGroup 클래스의 데이터 리스트를 관리함(getGroups)
*/

public class ApiClientGroup extends ApiBase implements Serializable {

    public static class GroupItem  implements Serializable{
        public String code;
        public String name;
        /**
         * Holds the raw GroupCount string; the row appends a suffix to it instead of formatting a
         * number.
         */
        public String count;
        /**
         * Holds GroupType; only the value 1 makes the row's edit and delete buttons visible.
         */
        public int type;

        public GroupItem(String code, String name, String count, int type) {
            this.code = code;
            this.name = name;
            this.count = count;
            this.type = type;
        }
    }

    /**
     * Every field is read with a throwing getter, so one element missing any key ends the loop.
     * The exception is swallowed and the groups parsed so far are returned.
     */
    public ArrayList<GroupItem> getGroups() {
        ArrayList<GroupItem> groups = new ArrayList<>();
        try {
            JSONArray jsonList = json.getJSONArray("List");
            for (int i = 0; i < jsonList.length(); i++) {
                JSONObject jsonItem = jsonList.getJSONObject(i);
                String code = jsonItem.getString("OptionCode");
                String name = jsonItem.getString("OptionString");
                String count= jsonItem.getString("GroupCount");
                int type = jsonItem.getInt("GroupType");

                GroupItem groupItem = new GroupItem(code, name, count, type);
                groups.add(groupItem);
            }

            // 캐시
            CodeTable.clientGroupItems.clear();
            CodeTable.clientGroupItems.addAll(groups);
        } catch (Exception ignored) {
        }

        return groups;
    }

    public ArrayList<String> getGroupNames() {
        ArrayList<String> names = new ArrayList<>();
        // The placeholder sits at index 0, so the name of List element i lands at index i + 1. For
        // example, two groups give a list of three.
        names.add("그룹 선택");

        try {
            JSONArray jsonList = json.getJSONArray("List");
            for (int i = 0; i < jsonList.length(); i++) {
                JSONObject jsonItem = jsonList.getJSONObject(i);
                String code = jsonItem.getString("OptionString");
                names.add(code);
            }

            // 그룹 이름 캐시
            CodeTable.stringCache.clear();
            CodeTable.stringCache.addAll(names);

        } catch (Exception ignored) {
        }

        return names;
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private ArrayList<GroupItem> groups;
        private GroupClickListener clickListener;

        public Adapter(ArrayList<GroupItem> groups) {
            this.groups = groups;
        }

        public void setOnItemClickListener(GroupClickListener listener) {
            clickListener = listener;
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GroupItem item = groups.get(holder.getAdapterPosition());
            holder.textName.setText(item.name);
            // For example, a count of "12" shows as "12명".
            holder.textCount.setText(item.count + "명");
            // Both listeners are set again on every bind, so a recycled row reports the item it
            // now shows. With no listener set, the taps do nothing.
            holder.btnDel.setOnClickListener(view -> {
                if (clickListener != null) clickListener.onDelete(item);
            });

            holder.btnEdit.setOnClickListener(view -> {
                if (clickListener != null) clickListener.onEdit(item);
            });

            // INVISIBLE rather than GONE keeps the buttons' space, so the row's layout takes the
            // same room whether or not the buttons show.
            holder.loButton.setVisibility(item.type == 1? View.VISIBLE : View.INVISIBLE);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater factory = LayoutInflater.from(parent.getContext());
            View vItem = factory.inflate(R.layout.list_item_client_group, parent, false);
            return new ViewHolder(vItem);
        }

        public interface GroupClickListener {
            void onDelete(GroupItem item);
            void onEdit(GroupItem item);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textName)
            public TextView textName;
            @BindView(R.id.textCount)
            public TextView textCount;
            @BindView(R.id.loButton)
            public LinearLayout loButton;
            @BindView(R.id.btnEdit)
            public Button btnEdit;
            @BindView(R.id.btnDel)
            public Button btnDel;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public static class GroupSpacingDecoration extends RecyclerView.ItemDecoration {
            int spacing;

            public GroupSpacingDecoration(Context context) {
                // Converts 1 dp to pixels and truncates the result; it is applied below every row.
                spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = spacing;
            }
        }
    }
}
