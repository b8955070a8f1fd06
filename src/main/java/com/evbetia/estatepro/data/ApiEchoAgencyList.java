/*
 * Turns an agency list response into AgencyListItem rows and shows them in a RecyclerView with
 * call, open and delete callbacks. parseItems walks the Member array of the inherited json and
 * builds the list that Adapter takes. Adapter inflates list_item_qna_agency, fills each
 * ButterKnife-bound holder and loads the agency photo through AQuery. It reports taps to the one
 * AgencyActionListener given through setListener. The response class and its item type both
 * implement Serializable.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiEchoAgencyList extends ApiBase implements Serializable {
    public ArrayList<AgencyListItem> parseItems() {
        ArrayList<AgencyListItem> items = new ArrayList<>();
        try {
            JSONArray list = json.getJSONArray("Member");

            for (int i = 0; i < list.length(); i ++) {
                JSONObject item = list.getJSONObject(i);
                // getInt and getString throw on a missing key, which ends the loop. The stack
                // trace is printed and the entries read so far are still returned.
                int pkId = item.getInt("Echo_Reply_PK_ID");
                String agencyId = item.getString("ID");
                String agencyName = item.getString("AgencyName");
                String agencyAddr = item.getString("AgencyAddr");
                // The send time sits in a nested object, so LastSendDate must be a JSON object
                // that carries a date string.
                String sentDate = item.getJSONObject("LastSendDate").getString("date");
                String phone = item.getString("Phone");
                String mobile = getStringOrEmpty(item, "CellPhone");
                int unreadCount = item.getInt("NoReadCount");
                String photo = item.getString("Photo").trim();
                String lastMsg = getStringOrEmpty(item, "Content");
                items.add(new AgencyListItem(pkId, agencyId, agencyName, agencyAddr, sentDate, phone, mobile, unreadCount, photo, lastMsg, unreadCount));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }


    /**
     * One agency row. The Adapter reads its public fields while binding and hands the same object
     * back to the listener.
     */
    public static class AgencyListItem implements Serializable {
        public String agencyId;
        public String agencyName;
        public String agencyAddr;
        public String lastSendDate;
        public String phone;
        public String cellPhone;
        public int unreadCount;
        public String photoPath;
        public String lastContent;

        public AgencyListItem(int pkId, String agencyId, String name, String addr, String date, String phone,
                              String mobile, int count, String photo, String lastContent, int mainId) {
            this.agencyId = agencyId;
            this.agencyName = name;
            this.agencyAddr = addr;
            this.lastSendDate = date;
            this.phone = phone;
            this.cellPhone = mobile;
            this.unreadCount = count;
            this.photoPath = photo;
            this.lastContent = lastContent;
        }
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        /**
         * Row callbacks: the tapped phone or mobile number string, a tap on the row itself, or a
         * tap on the delete button.
         */
        public interface AgencyActionListener {
            public void onPhoneClick(String no);
            public void onItemClick(AgencyListItem item);
            public void onDeleteClick(AgencyListItem item);
        }
        private AgencyActionListener listener;
        /**
         * One AQuery instance, tied to the constructor's Context, loads images for every row. Its
         * target view is selected with id() before each image() call.
         */
        private com.androidquery.AQuery imageLoader;
        private ArrayList<AgencyListItem> items;

        public Adapter(Context c, ArrayList<AgencyListItem> items) {
            imageLoader = new com.androidquery.AQuery(c);
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate( R.layout.list_item_qna_agency, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // node is final because the click listeners and the image callback below capture it.
            // Each bind replaces the listeners set on the recycled views.
            final AgencyListItem node = items.get(position);

            // 중개업소 이름
            holder.textName.setText(node.agencyName);
            // 최신보낸시간
            holder.textLastDate.setText(node.lastSendDate);
            // 주소
            holder.textAddr.setText(node.agencyAddr);

            holder.textTel.setText(node.phone);
            holder.textHP.setText(node.cellPhone);

            // Clicks read the listener field when they happen, so a listener set after binding
            // still receives them, and taps before any setListener call are ignored.
            holder.textTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPhoneClick(node.phone);
                    }
                }
            });
            holder.textHP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPhoneClick(node.cellPhone);
                    }
                }
            });

            // 프로필 사진
            final String path = "https://images.estate.example:8443/images/" + node.agencyId + "/Agency/" + node.photoPath;
            // A photo value containing "http" is used as a full URL. Any other value is treated as
            // a file name under the agency's folder on the fixed image host, built from agencyId
            // and photoPath.
            String uri = node.photoPath.contains("http") ? node.photoPath.trim() : "https://images.estate.example:8443/images/" + node.agencyId + "/Agency/" + node.photoPath;

            // Tagging the view with the requested URL lets the callback tell whether the view has
            // since been rebound to another row.
            holder.img.setTag(R.id.img, uri);
            imageLoader.id(holder.img);
            // The two false flags turn off AQuery's memory and file caches, 500 is the target
            // width for downsampling, and the no-image drawable is the fallback resource.
            imageLoader.image(uri, false, false, 500, R.drawable.no_image_agency, new BitmapAjaxCallback() {
                @Override
                protected void callback(String imageUri, ImageView vtg, Bitmap bmp, AjaxStatus result) {
                    super.callback(imageUri, vtg, bmp, result);
                    // After the default handling applies the result, any status other than 200
                    // shows the placeholder. This happens only while the view's tag still equals
                    // this row's URL, so a late failure cannot overwrite a recycled row.
                    if (result.getCode() != 200 && uri.equals(vtg.getTag(R.id.img))) {
                        imageLoader.id(holder.img);
                        imageLoader.image(R.drawable.no_image_agency);
                    }
                }
            });

            // 마지막 메시지
            holder.textLastContent.setText("마지막 메시지 : " + node.lastContent);

            // Concatenating with an empty string turns the int into a CharSequence, because
            // setText(int) would treat the count as a string resource id.
            holder.textUnreadCount.setText("" + node.unreadCount);

            // rootView is the whole inflated row, so a tap on any part of it without its own click
            // handler reports the item.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(node);
                    }
                }
            });
            holder.btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(node);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setListener(AgencyActionListener listener) {
            this.listener = listener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img)
            public ImageView img;
            @BindView(R.id.textName)
            public TextView textName;
            @BindView(R.id.textIsNew)
            public TextView textIsNew;
            @BindView(R.id.textLastDate)
            public TextView textLastDate;
            @BindView(R.id.textAddr)
            public TextView textAddr;
            @BindView(R.id.textTel)
            public TextView textTel;
            @BindView(R.id.textHP)
            public TextView textHP;
            @BindView(R.id.textLastContent)
            public TextView textLastContent;
            @BindView(R.id.textUnreadCount)
            public TextView textUnreadCount;
            @BindView(R.id.btnDel)
            public ImageButton btnDel;
            public View rootView;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
                rootView = v;
            }
        }


        /**
         * Adds the same 1dp bottom gap to every row, the last one included. This copy is nested
         * inside the Adapter.
         */
        public static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
            int bottomSpacing = 0;

            public BottomSpaceDecoration(Context c) {
                bottomSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, c.getResources().getDisplayMetrics());
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = bottomSpacing;
            }

        }
    }
}
