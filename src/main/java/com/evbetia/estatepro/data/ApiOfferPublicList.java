/*
 * Holds the filter values for a public-offer search, turns them into JSON request bodies, and
 * turns the response JSON held by ApiBase into OfferItem rows. A caller fills the public fields
 * and takes the JSON object from one of the three build methods. Later, parseOffers reads the
 * inherited json field and returns one OfferItem per element of its List array. Adapter binds
 * those items into list_item_offer_public rows and passes row and star taps to an
 * OfferPublicItemListener, while a phone tap opens the dialer directly. OfferItem's constructor
 * reads CodeTable.articleTypes, so that table has to be filled before parseOffers runs.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.androidquery.AQuery;

import com.evbetia.estatepro.AcvNotifierList;
import com.evbetia.estatepro.AcvOfferPublicList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class ApiOfferPublicList extends ApiBase implements Serializable {
  public String mainId;
  public String clerkId;
  public String sendType;
  /**
   * The constructor does not set this, so it is 0 until a caller assigns it. Only buildPageParams
   * sends it.
   */
  public int pkId;
  /**
   * The constructor leaves this null. Android's JSONObject.put removes the key when the value is
   * null, so Association is missing from every params object until a caller sets it.
   */
  public String association;
  public String tradeClass;
  public String articleType;
  public String articleTypeB;
  public String ucode;
  public String joinKind;
  public String salePrice1;
  public String salePrice2;
  public String loanPrice1;
  public String loanPrice2;
  public String depositPrice1;
  public String depositPrice2;
  public String monthRentPrice1;
  public String danjiPkId;
  public String monthRentPrice2;
  public String area1;
  public String area2;
  public String roomCount;
  public String movingPossibleDay;
  /**
   * Defaults to "0", while the other filter strings default to empty.
   */
  public String movingPossibleDayType;
  public String uniMadiState;
  public String agencyName;
  public String content;
  public String concernMemo;
  public String regDate;

  /**
   * mainId and clerkId take the values ApiBase's getters return at construction time. Later
   * changes behind those getters do not reach this object.
   */
  public ApiOfferPublicList() {
    this.mainId = getMainId();
    this.clerkId = getClerkId();
    this.sendType = "Send";
    this.tradeClass = "";
    this.articleType = "";
    this.articleTypeB = "";
    this.ucode = "";
    this.joinKind = "";
    this.salePrice1 = "";
    this.salePrice2 = "";
    this.loanPrice1 = "";
    this.loanPrice2 = "";
    this.depositPrice1 = "";
    this.depositPrice2 = "";
    this.monthRentPrice1 = "";
    this.danjiPkId = "";
    this.monthRentPrice2 = "";
    this.area1 = "";
    this.area2 = "";
    this.roomCount = "";
    this.movingPossibleDay = "";
    this.movingPossibleDayType = "0";
    this.uniMadiState = "";
    this.agencyName = "";
    this.content = "";
    this.concernMemo = "";
    this.regDate = "";
  }

  /**
   * Builds the short paging request: identity, SendType, PK_ID and the requested page number. If
   * any put throws, the catch swallows it and the object is returned holding only the keys put
   * before that point.
   */
  public JSONObject buildPageParams(int pageNum) {
    JSONObject params = new JSONObject();

    try {
      params.put("MainID", this.mainId);
      params.put("ClerkID", this.clerkId);
      params.put("SendType", this.sendType);
      params.put("PK_ID", this.pkId);
      params.put("PageNum", pageNum);
      params.put("Association", this.association);
    } catch (Exception ignored) {
      ;
    }

    return params;
  }

  /**
   * Builds the full filter request for the notifier screen, taking the page from the activity's
   * page field. A tradeClass or articleTypeB equal to "전체" is replaced by an empty string, and
   * every other value is sent unchanged. If tradeClass or articleTypeB is null, equals throws, the
   * catch swallows it, and the result holds only MainID, ClerkID, DeviceID and IsSub.
   */
  public JSONObject buildNotifierParams(AcvNotifierList activity) {
    JSONObject params = new JSONObject();

    try {
      params.put("MainID", this.mainId);
      params.put("ClerkID", this.clerkId);
      params.put("DeviceID", App.getMacAddress());
      params.put("IsSub", App.subFlag);
      if (this.tradeClass.equals("전체")) {
        params.put("TradeClass", "");
      } else {
        params.put("TradeClass", this.tradeClass);
      }

      params.put("ArticleType", this.articleType);
      if (this.articleTypeB.equals("전체")) {
        params.put("ArticleTypeB", "");
      } else {
        params.put("ArticleTypeB", this.articleTypeB);
      }

      params.put("Ucode", this.ucode);
      params.put("Join_Kind", this.joinKind);
      params.put("SalePrice1", this.salePrice1);
      params.put("SalePrice2", this.salePrice2);
      params.put("LoanPrice1", this.loanPrice1);
      params.put("LoanPrice2", this.loanPrice2);
      // Danji_PK_ID is included only when isValidText accepts it; otherwise the key is absent.
      if (isValidText(this.danjiPkId)) {
        params.put("Danji_PK_ID", this.danjiPkId);
      }

      params.put("DepositPrice1", this.depositPrice1);
      params.put("DepositPrice2", this.depositPrice2);
      params.put("MonthRentPrice1", this.monthRentPrice1);
      params.put("MonthRentPrice2", this.monthRentPrice2);
      params.put("Area1", this.area1);
      params.put("Area2", this.area2);
      params.put("RoomCount", this.roomCount);
      params.put("MovingPossibleDay", this.movingPossibleDay);
      params.put("MovingPossibleDayType", this.movingPossibleDayType);
      params.put("UniMadiState", this.uniMadiState);
      params.put("AgencyName", this.agencyName);
      params.put("ConcernMemo", this.concernMemo);
      params.put("Content", this.content);
      params.put("RegDate", this.regDate);
      // Read at call time, so the request carries whatever page the activity holds when this
      // method runs.
      params.put("PageNum", activity.page);
      params.put("Association", this.association);
    } catch (Exception ignored) {
      ;
    }

    return params;
  }

  /**
   * Uses the same keys and the same "전체" replacement as buildNotifierParams. The page comes from
   * AcvOfferPublicList.pageNo instead of page.
   */
  public JSONObject buildOfferParams(AcvOfferPublicList activity) {

    JSONObject params = new JSONObject();

    try {
      params.put("MainID", this.mainId);
      params.put("ClerkID", this.clerkId);
      params.put("DeviceID", App.getMacAddress());
      params.put("IsSub", App.subFlag);
      if (this.tradeClass.equals("전체")) {
        params.put("TradeClass", "");
      } else {
        params.put("TradeClass", this.tradeClass);
      }

      params.put("ArticleType", this.articleType);
      if (this.articleTypeB.equals("전체")) {
        params.put("ArticleTypeB", "");
      } else {
        params.put("ArticleTypeB", this.articleTypeB);
      }

      params.put("Ucode", this.ucode);
      // Same rule as in buildNotifierParams: the key is left out unless isValidText accepts the
      // value.
      if (isValidText(this.danjiPkId)) {
        params.put("Danji_PK_ID", this.danjiPkId);
      }

      params.put("Join_Kind", this.joinKind);
      params.put("SalePrice1", this.salePrice1);
      params.put("SalePrice2", this.salePrice2);
      params.put("LoanPrice1", this.loanPrice1);
      params.put("LoanPrice2", this.loanPrice2);
      params.put("DepositPrice1", this.depositPrice1);
      params.put("DepositPrice2", this.depositPrice2);
      params.put("MonthRentPrice1", this.monthRentPrice1);
      params.put("MonthRentPrice2", this.monthRentPrice2);
      params.put("Area1", this.area1);
      params.put("Area2", this.area2);
      params.put("RoomCount", this.roomCount);
      params.put("MovingPossibleDay", this.movingPossibleDay);
      params.put("MovingPossibleDayType", this.movingPossibleDayType);
      params.put("UniMadiState", this.uniMadiState);
      params.put("AgencyName", this.agencyName);
      params.put("ConcernMemo", this.concernMemo);
      params.put("Content", this.content);
      params.put("RegDate", this.regDate);
      params.put("PageNum", activity.pageNo);
      params.put("Association", this.association);

    } catch (Exception ignored) {
    }

    return params;
  }
  
  /**
   * Converts each element of the response's List array into an OfferItem, in array order. If json
   * is null or has no List, the exception is caught and an empty list is returned. If a row lacks
   * any key read with getString or getInt, or lacks both RegDate and AlrimRegDate, the loop ends
   * at that row. The getString or getInt keys are RowMainID, ArticleType, ArticleTypeB, the three
   * prices, Building, TradeClass, MovingPossibleDay, RentEndDate, AgencyName, filename, AMemo and
   * Concern. Earlier rows are returned and later ones are dropped.
   */
  public ArrayList<OfferItem> parseOffers() {
    JSONObject json = this.json;
    
    ArrayList<OfferItem> list = new ArrayList<>();
    int index = 0;

    try {
      for(; index < json.getJSONArray("List").length(); ++index) {
        JSONObject row = json.getJSONArray("List").getJSONObject(index);
        
        int pkId = getIntOrNegative(row, "PK_ID");
        String rowMainId = row.getString("RowMainID");
        String articleType = row.getString("ArticleType");
        String articleTypeB = row.getString("ArticleTypeB");
        String salePrice = row.getString("SalePrice");
        String monthRentPrice = row.getString("MonthRentPrice");
        String depositPrice = row.getString("DepositPrice");
        String building = row.getString("Building");
        String tradeClass = row.getString("TradeClass");
        
        String regDate;
        // RegDate takes precedence, and a row without it must carry AlrimRegDate. Both are
        // objects, and only their date string is kept.
        if (row.has("RegDate")) {
          regDate = row.getJSONObject("RegDate").getString("date");
        } else {
          regDate = row.getJSONObject("AlrimRegDate").getString("date");
        }

        // EditDate is optional. The empty default makes the adapter hide textEditDate.
        String editDate = "";
        if (row.has("EditDate")) {
          editDate = row.getJSONObject("EditDate").getString("date");
        }

        String areaName = getStringOrEmpty(row, "areaName");
        int area = getIntOrNegative(row, "area");
        int pyeong = getIntOrNegative(row, "Pyeong");
        int roomCount = getIntOrNegative(row, "RoomCount");
        String salesFloor = getStringOrEmpty(row, "SalesFloor");

        // Builds an address prefix from SiDo, GuGun and Dong, each followed by a space and skipped
        // when isNotBlankOrZero rejects it. With SiDo "A", a blank GuGun and Dong "C", the result
        // is "A C ", trailing space included.
        String addrPrefix;
        if (App.isNotBlankOrZero(getStringOrEmpty(row, "SiDo"))) {
          addrPrefix = getStringOrEmpty(row, "SiDo") + " ";
        } else {
          addrPrefix = "";
        } 

        if (App.isNotBlankOrZero(getStringOrEmpty(row, "GuGun"))) {
          addrPrefix = addrPrefix + getStringOrEmpty(row, "GuGun") + " ";
        } 

        if (App.isNotBlankOrZero(getStringOrEmpty(row, "Dong"))) {
          addrPrefix = addrPrefix + getStringOrEmpty(row, "Dong") + " ";
        } 

        String addrStr = getStringOrEmpty(row, "address");
        String dongNo = getStringOrEmpty(row, "DongNo");
        String hoNo = getStringOrEmpty(row, "HoNo");
        String stateStr = getStringOrEmpty(row, "State");
        // Only the &amp; entity is unescaped. Other entities pass through unchanged.
        String contentStr = getStringOrEmpty(row, "Content").replaceAll("&amp;", "&");
        // These four values are required and trimmed, so the adapter's emptiness checks see the
        // trimmed text.
        String movingDay = row.getString("MovingPossibleDay");
        movingDay = movingDay.trim();
        String rentEndDate = row.getString("RentEndDate");
        rentEndDate = rentEndDate.trim();
        String agency = row.getString("AgencyName");
        agency = agency.trim();
        String fileName = row.getString("filename");
        fileName = fileName.trim();
        String regMemo = row.getString("AMemo");
        int concern = row.getInt("Concern");
        // isNull is true both when the key is missing and when it holds JSON null, so either case
        // gives an empty string without throwing.
        String memoRegDate = !row.isNull("MemoRegDate") ? row.getJSONObject("MemoRegDate").getString("date") : "";
        
        // Stays 0 when the key is absent. When the key is present, getIntOrNegative supplies the
        // value.
        int alrimSendPk = 0;
        if (row.has("Alrim_Send_PK_ID")) {
          alrimSendPk = getIntOrNegative(row, "Alrim_Send_PK_ID");
        }

        // Photo and AgencyID are read only when present and are then trimmed. Phone_2 is read when
        // present but is not trimmed.
        String photo = "";
        if (row.has("Photo")) {
          photo = getStringOrEmpty(row, "Photo");
          photo = photo.trim();
        }

        String phone = getStringOrEmpty(row, "Phone");
        String agencyAddr = getStringOrEmpty(row, "AgencyAddr");
        String agencyId = "";
        if (row.has("AgencyID")) {
          agencyId = getStringOrEmpty(row, "AgencyID");
          agencyId = agencyId.trim();
        }

        String phone2 = "";
        if (row.has("Phone_2")) {
          phone2 = getStringOrEmpty(row, "Phone_2");
        }

        String iringPhoto = getStringOrEmpty(row, "IringPhoto");
        String thumbnail = getStringOrEmpty(row, "NewPhotoThumb");

        // The arguments are positional and many are Strings, so a swapped pair still compiles. The
        // order here must match OfferItem's parameter list exactly: addrPrefix fills the lastAdr
        // slot and phone2 fills agencyPhone.
        OfferItem item = new OfferItem(pkId, rowMainId, articleType,  articleTypeB,
          salePrice, monthRentPrice,  depositPrice, building, tradeClass,
          regDate, editDate, areaName, area, pyeong, roomCount,
          salesFloor, stateStr, addrPrefix, addrStr, contentStr, movingDay, rentEndDate, agency, fileName, regMemo, concern, memoRegDate, alrimSendPk, photo, phone, agencyAddr, phone2,
          agencyId, dongNo, hoNo, iringPhoto, thumbnail);

        list.add(item);
      }
    } catch (Exception e) {
      // The stack trace is the only sign of a failed row. The caller gets a shorter list and
      // cannot tell it apart from a complete one.
      e.printStackTrace();
    }

    return list;
  }
  

  /**
   * Binds OfferItems to list_item_offer_public rows. The compactDates and showTime flags choose
   * how the registration date appears, and row and star taps go to the listener when one is set.
   */
  public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    /**
     * Optional. While it is null, row and star taps do nothing.
     */
    private OfferPublicItemListener listener;
    /**
     * compactDates wins over showTime: when it is true, the short date is shown whatever showTime
     * is. Both flags are read on each bind, so visible rows change only when rebound.
     */
    public boolean compactDates = false;
    public boolean showTime = false;
    /**
     * The caller's list itself, not a copy. getItemCount and onBindViewHolder read it live, so
     * changes to it must be followed by an adapter notify.
     */
    private ArrayList<OfferItem> items;
    private com.androidquery.AQuery imageLoader;
    private Context context;

    public Adapter(Context context, ArrayList<OfferItem> items) {
      this.context = context;
      this.items = items;
      // One AQuery per adapter, tied to the adapter's context and reused for every row's image
      // loads.
      this.imageLoader = new com.androidquery.AQuery(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row view itself.
      return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer_public, parent, false));
    }

    public void setListener(OfferPublicItemListener listener) {
      this.listener = listener;
    }

    @Override
    public int getItemCount() {
      return this.items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
      final OfferItem item = this.items.get(position);
      // iringPhoto is preferred, and thumbnail is used when isNotBlankOrZero rejects it. The
      // AQuery call turns on memory and file caching and sets no target width. It falls back to
      // no_image_public on failure, shows a freshly decoded no_image_public bitmap as the
      // placeholder, and fades the loaded image in.
      if (App.isNotBlankOrZero(item.iringPhoto)) {
        imageLoader.id(holder.img).image(item.iringPhoto, true, true, 0, R.drawable.no_image_public, BitmapFactory.decodeResource(this.context.getResources(), R.drawable.no_image_public), AQuery.FADE_IN);
      }
      else {
        imageLoader.id(holder.img).image(item.thumbnail, true, true, 0, R.drawable.no_image_public, BitmapFactory.decodeResource(this.context.getResources(), R.drawable.no_image_public), AQuery.FADE_IN);
      }
      
      // Any concern greater than 0 counts as starred.
      this.imageLoader.id(holder.imgStar).image(item.concern > 0 ? R.drawable.ic_star_on : R.drawable.ic_star_off);
      
      // Listeners are set again on every bind so they capture this row's item. getAdapterPosition
      // is read at tap time, so it reflects moves made since binding. It returns
      // RecyclerView.NO_POSITION (-1) if the row has been removed.
      holder.imgStar.setOnClickListener(view -> {
        if (listener != null) {
          listener.onFavoriteClick(item, holder.getAdapterPosition());
        }
      });

      // Area text is set only when area is positive, and pyeong is printed without its own check.
      // For area 84 and pyeong 25, the text joins areaName, a space, formatInt(84), "㎡ / ",
      // formatInt(25) and "평".
      if (App.isPositive(item.area)) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        holder.textArea.setText(item.areaName + " " + App.formatInt(item.area) + "㎡" + " / " + App.formatInt(item.pyeong) + "평");
      }
      else {
        // Cleared explicitly because the holder is recycled and would otherwise still show an
        // earlier row's area.
        holder.textArea.setText("");
      }
      
      String hoNo = "";
      String dongNo = "";
      // Suffixes are built only for present values: dongNo "101" and hoNo "1203" give "101동 " and
      // "1203호".
      if (App.isNotBlankOrZero(item.dongNo)) {
        dongNo = item.dongNo + "동 ";
      }

      if (App.isNotBlankOrZero(item.hoNo)) {
        hoNo = item.hoNo +"호";
      }
      
      // These article types are titled by building name with dong/ho numbers
      if (item.typeCode == 116 || item.typeCode == 118 || item.typeCode == 117 || item.typeCode == 577 || item.typeCode == 579 || item.typeCode == 578 ) {
        // With building "Tower" and the values above, the title is "Tower 101동 1203호". With
        // neither number present, it is "Tower " followed by nothing.
        holder.textName.setText(item.building + " " + dongNo + hoNo);
      }
      else {
        // Every other type is titled by its articleTypeB label. This includes typeCode 0, which
        // results when no CodeTable entry matched the label.
        holder.textName.setText(item.articleTypeB);
      }
      
      holder.textFloor.setText(item.salesFloor + "");
      // A roomCount of 3 shows "방3", and a count of 0 or less shows nothing.
      holder.textRoomCount.setText(item.roomCount > 0 ? "방" + item.roomCount : "");
      // The between view is visible only when the floor text passes isNotBlankOrZero and roomCount
      // is positive.
      holder.between.setVisibility(App.isNotBlankOrZero(item.salesFloor) && item.roomCount > 0 ? View.VISIBLE : View.GONE);
      holder.textDealType.setText(item.tradeClass);
      try {
        // Shows only the last space-separated word, in parentheses: "A B C" gives "(C)" and an
        // empty address gives "()". A null address throws, the catch skips it, and the recycled
        // view keeps its earlier text.
        String[] parts = item.address.split(" ");
        holder.textAddr.setText("(" + parts[parts.length - 1] + ")");
      }
      catch (Exception ignored) {
      }
      
      holder.textDesc.setText(item.content);
      // Each comma gains a following space, so "a,b" becomes "a, b".
      holder.textState.setText(item.state.replaceAll(",", ", "));
      // The text is cleared as well as hidden, so a recycled view holds no stale date.
      if (App.isEmptyOrZero(item.movingPossibleDay)) {
        holder.textAvailDate.setVisibility(View.GONE);
        holder.textAvailDate.setText("");
      }
      else {
        holder.textAvailDate.setVisibility(View.VISIBLE);
        holder.textAvailDate.setText(item.movingPossibleDay);
      }

      // There are three cases. With compactDates, yy-MM-dd is shown and visibility is left as it
      // was. Otherwise, a false showTime sets the same text but hides the view, and a true
      // showTime shows it with hours and minutes. Every case passes yyyy-MM-dd HH:mm:ss as the
      // source pattern.
      if (this.compactDates) {
        holder.textRegDate.setText("" + App.convertDateFormat(item.regDate, "yyyy-MM-dd HH:mm:ss", "yy-MM-dd"));
      }
      else if (showTime == false) {
        holder.textRegDate.setText("" + App.convertDateFormat(item.regDate, "yyyy-MM-dd HH:mm:ss", "yy-MM-dd"));
        holder.textRegDate.setVisibility(View.GONE);
      }
      else {
        holder.textRegDate.setVisibility(View.VISIBLE);
        holder.textRegDate.setText("" + App.convertDateFormat(item.regDate, "yyyy-MM-dd HH:mm:ss", "yy-MM-dd HH:mm"));
      }
      
      // editDate is empty when the row had no EditDate, and that hides the view.
      if (App.isNotBlankOrZero(item.editDate)) {
        holder.textEditDate.setText("" + App.convertDateFormat(item.editDate, "yyyy-MM-dd HH:mm:ss", "yy-MM-dd"));
        holder.textEditDate.setVisibility(View.VISIBLE);
      }
      else {
        holder.textEditDate.setVisibility(View.GONE);
      }
      
      // rentEndDate is shown as parsed, already trimmed, with no date conversion.
      if (App.isEmptyOrZero(item.rentEndDate)) {
        holder.textExpireDate.setText("");
        holder.textExpireDate.setVisibility(View.GONE);
      }
      else {
        holder.textExpireDate.setVisibility(View.VISIBLE);
        holder.textExpireDate.setText("만기 " + item.rentEndDate);
      }
      
      // The trade class picks the price. "매매" shows salePrice and "전세" shows depositPrice, and
      // both keep textDealType visible. Any other value, empty included, shows deposit and monthly
      // rent together and hides textDealType. The prices are strings passed to formatLong and
      // suffixed with 만원.
      if (item.tradeClass.equals("매매")) {
        holder.textDealType.setVisibility(View.VISIBLE);
        holder.textPrice.setText(App.formatLong(item.salePrice) + "만원");
      }
      else if (item.tradeClass.equals("전세")) {
        holder.textDealType.setVisibility(View.VISIBLE);
        holder.textPrice.setText(App.formatLong(item.depositPrice) + "만원");
      }
      else {
        holder.textDealType.setVisibility(View.GONE);
        holder.textPrice.setText("보증금 " + App.formatLong(item.depositPrice) + " / " + "월세 " + App.formatLong(item.monthRentPrice) + "만원");
      }

      
      holder.textAgencyPhone.setText(item.phone);
      com.evbetia.estatepro.util.ViewUtils.setTextOrHide(holder.textAgency, item.agencyName);
      // A row tap goes to the listener with the position read at tap time, as for the star.
      holder.rootView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (listener != null) { 
            listener.onItemClick(item, holder.getAdapterPosition());
          }
        }
      });
      holder.textAgencyPhone.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // ACTION_DIAL only opens the dialer with the number filled in. It places no call and
          // needs no call permission. It is started from the adapter's context.
          Uri uri = Uri.parse("tel:" + item.phone);
          Intent intent = new Intent("android.intent.action.DIAL", uri);
          context.startActivity(intent);
        }
      });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      public View rootView;
      @BindView(R.id.img)
      public ImageView img;
      @BindView(R.id.imgStar)
      public ImageView imgStar;
      @BindView(R.id.textName)
      public TextView textName;
      @BindView(R.id.textDealType)
      public TextView textDealType;
      @BindView(R.id.textArea)
      public TextView textArea;
      @BindView(R.id.between)
      public TextView between;
      @BindView(R.id.textFloor)
      public TextView textFloor;
      @BindView(R.id.textRoomCount)
      public TextView textRoomCount;
      @BindView(R.id.textPrice)
      public TextView textPrice;
      @BindView(R.id.textRegDate)
      public TextView textRegDate;
      @BindView(R.id.textEditDate)
      public TextView textEditDate;
      @BindView(R.id.textExpireDate)
      public TextView textExpireDate;
      @BindView(R.id.textAddr)
      public TextView textAddr;
      @BindView(R.id.textState)
      public TextView textState;
      @BindView(R.id.textDesc)
      public TextView textDesc;
      @BindView(R.id.textAvailDate)
      public TextView textAvailDate;
      @BindView(R.id.textAgencyPhone)
      public TextView textAgencyPhone;
      @BindView(R.id.textAgency)
      public TextView textAgency;

      public ViewHolder(View itemView) {
        super(itemView);
        // Must run before any field is read, because onBindViewHolder uses every bound view
        // without null checks.
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
      }
    }

    /**
     * Adds a gap below every row and handles no touch events.
     */
    public static class OfferListTouchListener extends RecyclerView.ItemDecoration {
      int spacing;
      public OfferListTouchListener(Context context) {
        // This is 1dp converted to pixels and truncated.
        // At density 2.75 that is 2px.
        this.spacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
      }

      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only bottom is set. RecyclerView passes outRect cleared, so the other sides stay 0.
        outRect.bottom = this.spacing ;
      }
    }
    
    /**
     * position may be RecyclerView.NO_POSITION if the row was removed before the tap.
     */
    public interface OfferPublicItemListener {
      void onItemClick(OfferItem item, int position);
      void onFavoriteClick(OfferItem item, int position);
    }
  }
  
  /**
   * A non-static inner class, so each OfferItem keeps a reference to the ApiOfferPublicList that
   * built it. Serializing an OfferItem writes that object too.
   */
  public class OfferItem implements Serializable {
    public String rowMainId;
    /**
     * Resolved from articleTypeB in the constructor, and 0 when no CodeTable entry matches. The
     * adapter compares it with a fixed set of type ids to choose the row title.
     */
    public int typeCode;
    public int pkId;
    public String articleType;
    public String articleTypeB;
    public String salePrice;
    public String monthRentPrice;
    public String depositPrice;
    public String building;
    public String tradeClass;
    public String regDate;
    public String editDate;
    public String areaName;
    public int area;
    public int pyeong;
    public int roomCount;
    public String salesFloor;
    public String state;
    public String address;
    public String dongNo;
    public String hoNo;
    public String content;
    public String movingPossibleDay;
    public String rentEndDate;
    public String agencyName;
    public String memo;
    public int concern;
    public int alrimSendPk;
    public String phone;
    public String iringPhoto;
    public String thumbnail;
    
    /**
     * Mostly a plain field copy. typeCode is looked up only after articleTypeB is assigned,
     * because the lookup reads this.articleTypeB.
     */
    public OfferItem(int pkId, String rowMainId, String articleType, String articleTypeB, String salePrice, String monthRentPrice,
                    String depositPrice, String building, String tradeClass, String regDate, String editDate, String areaName,
                    int area, int pyeong, int roomCount, String salesFloor, String state, String lastAdr, String address,
                    String content, String movingPossibleDay, String rentEndDate, String agencyName, String fileName, String memo,
                    int concern, String logRegDate, int alrimSendPk, String photo, String phone, String agencyAddr, String agencyPhone,
                    String agencyIdStr, String dongNo, String hoNo, String iringPhoto, String newPhotoThumb) {
      this.pkId = pkId;
      this.rowMainId = rowMainId;
      this.articleType = articleType;
      this.articleTypeB = articleTypeB;
      
      // CodeTable.articleTypes must be loaded before rows are built, or typeCode stays 0. Every
      // option is checked, so with duplicate labels the last match wins. A non-numeric option pkId
      // throws NumberFormatException, which ends parseOffers at this row.
      for (ArticleTypeData.ArticleOption option: CodeTable.articleTypes) {
        if (option.optionString.equals(this.articleTypeB)) {
          this.typeCode = Integer.parseInt(option.pkId);
        }
      }
      
      this.salePrice = salePrice;
      this.monthRentPrice = monthRentPrice;
      this.depositPrice = depositPrice;
      this.building = building;
      this.tradeClass = tradeClass;
      this.regDate = regDate;
      this.editDate = editDate;
      this.areaName = areaName;
      this.area = area;
      this.pyeong = pyeong;
      this.roomCount = roomCount;
      this.salesFloor = salesFloor;
      this.state = state;
      this.address = address;
      this.dongNo = dongNo;
      this.hoNo = hoNo;
      this.content = content;
      this.movingPossibleDay = movingPossibleDay;
      this.rentEndDate = rentEndDate;
      this.agencyName = agencyName;
      this.memo = memo;
      this.concern = concern;
      this.alrimSendPk = alrimSendPk;
      this.phone = phone;
      this.iringPhoto = iringPhoto;
      this.thumbnail = newPhotoThumb;

    }
  }
}
