/*
 * Turns the agency list in a server response into AgencyItem objects and shows them one row per
 * agency. parseAgencies walks the Member array of the json held by the base class. Adapter fills
 * each row from the resulting list, loads the agency photo and reports row and phone taps through
 * AgencyActionListener.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ApiQnaAgency extends ApiBase implements Serializable {

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private ArrayList<AgencyItem> items;
        /**
         * Created once per adapter from the given context and shared by every row, so each use
         * first points it at a view with id(...).
         */
        private com.androidquery.AQuery imageLoader;

        public Adapter(Context context, ArrayList<AgencyItem> items) {
            super();
            this.imageLoader = new com.androidquery.AQuery(context);
            this.items = items;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Final so the click listeners and image callback below capture this row's item rather
            // than whatever the holder shows later.
            final AgencyItem item = this.items.get(position);

            holder.textName.setText(item.agencyName);
            holder.textLastDate.setText(item.lastDate);
            holder.textAddr.setText(item.address);
            holder.textTel.setText(item.phone);
            holder.textHP.setText(item.cellPhone);

            // 회사 전화
            holder.textTel.setOnClickListener(v12 -> {
                // The listener is read when the tap happens, not at bind time, so a listener set
                // after binding still receives calls; with no listener the tap is ignored.
                if (Adapter.this.listener != null) {
                    Adapter.this.listener.onCallClick(item.phone);
                }
            });

            // HP 전화
            holder.textHP.setOnClickListener(v1 -> {
                if (Adapter.this.listener != null) {
                    Adapter.this.listener.onCallClick(item.cellPhone);
                }
            });

            // 중개업소 사진, 실패하면 기본 이미지로 바꾼다.
            String url = "https://image4.estate.example:8443/images/" + item.memberId + "/Agency/" + item.photo;
            // Tags the ImageView with the URL it is now loading; if the holder is recycled for
            // another row before the load finishes, the tag changes and the callback below leaves
            // the new row's image alone.
            holder.img.setTag(R.id.img, url);
            imageLoader.id(holder.img);
            // The arguments turn off memory and file caching, ask for a target width of 500 pixels
            // and give no_image_agency as the fallback image.
            imageLoader.image(url, false, false, 500, R.drawable.no_image_agency, new BitmapAjaxCallback() {
                @Override
                protected void callback(String imageUrl, ImageView v, Bitmap imageBitmap, AjaxStatus response) {
                    super.callback(imageUrl, v, imageBitmap, response);
                    // Runs after super.callback so the base handling comes first; only a result other
                    // than 200 takes this branch.
                    if (response.getCode() != 200 && url.equals(v.getTag(R.id.img))) {
                        // The shared loader may now point at another row's view, so it is pointed
                        // back at this holder's image before the default drawable is set.
                        imageLoader.id(holder.img);
                        imageLoader.image(R.drawable.no_image_agency);
                    }
                }
            });


            holder.textLastContent.setText("마지막 메시지 : " + item.content);
            // Concatenating with an empty string makes a String; passing the int straight to
            // setText would be read as a string resource id.
            holder.textUnreadCount.setText("" + item.unreadCount);




            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Adapter.this.listener != null) {
                        Adapter.this.listener.onItemClick(item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public interface AgencyActionListener {

            void onItemClick(AgencyItem item);

            void onCallClick(String phone);
        }

        /**
         * Null until setActionListener is called; every tap handler checks it, so a missing
         * listener only silences taps.
         */
        private AgencyActionListener listener;

        public void setActionListener(AgencyActionListener listener) {
            this.listener = listener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Hides RecyclerView.ViewHolder's own itemView; the constructor sets it to the same
             * row view after binding.
             */
            public View itemView;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                this.itemView = view;
            }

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

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_qna_agency, parent, false));
        }

    }


    /**
     * Returns one AgencyItem per entry in the Member array. One try covers the whole loop, so a
     * missing Member array or the first entry missing a required field ends parsing, and the items
     * built so far are returned, possibly none.
     */
    public ArrayList<AgencyItem> parseAgencies() {

        ArrayList<AgencyItem> items = new ArrayList<>();
        try {
            JSONArray array = json.getJSONArray("Member");
            AgencyItem item;

            for (int i = 0; i < array.length(); ++i) {
                JSONObject objMember = array.getJSONObject(i);

                // These fields use getInt or getString, which throw when the key is absent, so
                // each is required for an entry.
                final int pkID = objMember.getInt("Alrim_Send_PK_ID");
                final String memberID = objMember.getString("ID");
                final String agencyName = objMember.getString("AgencyName");

                // Starts with SiDo and appends each of GuGun, BDong, Dong and DetailAddr that is
                // present and not null, with single spaces; SiDo A, GuGun B, BDong null and Dong C
                // give A B C.
                String address = objMember.getString("SiDo");

                if (objMember.has("GuGun") && !objMember.isNull("GuGun"))
                    address = address + " " + objMember.getString("GuGun");
                if (objMember.has("BDong") && !objMember.isNull("BDong"))
                    address = address + " " + objMember.getString("BDong");
                if (objMember.has("Dong") && !objMember.isNull("Dong"))
                    address = address + " " + objMember.getString("Dong");
                if (objMember.has("DetailAddr") && !objMember.isNull("DetailAddr"))
                    address = address + " " + objMember.getString("DetailAddr");

                // LastSendDate is an object, and only its date string is kept.
                final String lastSendDate = objMember.getJSONObject("LastSendDate").getString("date");
                final String phone = objMember.getString("Phone");
                // CellPhone and Content go through the base class's getStringOrEmpty instead of
                // getString, so they are read differently from the required fields.
                final String cellPhone = getStringOrEmpty(objMember, "CellPhone");
                final int noReadCount = objMember.getInt("NoReadCount");
                final String photo = objMember.getString("Photo").trim();
                final String lastContent = getStringOrEmpty(objMember, "Content");


                item = new AgencyItem(pkID, memberID, agencyName, address, lastSendDate, phone, cellPhone, noReadCount, photo, lastContent);
                items.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }

    public static class AgencyItem implements Serializable {

        public int pkId;
        public String memberId;
        public String agencyName;
        public String address;
        public String lastDate;
        public String phone;
        public String cellPhone;
        public int unreadCount;
        public String photo;
        public String content;


        public AgencyItem(int pkId, String memberId, String agencyName, String address, String lastDate,
                          String phone, String cellPhone, int unreadCount, String photo, String content) {
            this.pkId = pkId;
            this.memberId = memberId;
            this.agencyName = agencyName;
            this.address = address;
            this.lastDate = lastDate;
            this.phone = phone;
            this.cellPhone = cellPhone;
            this.unreadCount = unreadCount;
            this.photo = photo;
            this.content = content;
        }

    }
}
