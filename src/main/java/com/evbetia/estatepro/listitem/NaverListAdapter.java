/*
 * Binds property records to check-box rows and keeps each record's checked flag in step with its
 * box. A row tap flips the box through CheckToggleClickListener, and the box's
 * CheckedChangeListener writes the new state into the item. Both paths therefore end in
 * ListItemDetail.setChecked. On every bind, the box first gets the current item's listener and is
 * then set from regionCode, which also sets the item's flag.
 */
package com.evbetia.estatepro.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * List of ListItemDetail rows, each with a check box. The box state is mirrored into the item's
 * checked flag.
 */
public final class NaverListAdapter
    extends RecyclerView.Adapter<NaverListAdapter.NaverViewHolder> {
  private final Context                 context;
  /**
   * Kept by reference; row n shows items[n].
   */
  private final ArrayList<ListItemDetail>    items;

  public interface NaverItemCallback {
  }

  /**
   * Looks up every row view once. Each lookup must succeed, or the expression check throws
   * IllegalStateException while the holder is being created.
   */
  public static final class NaverViewHolder
      extends RecyclerView.ViewHolder {
    private final View rootView;

    private CheckBox   checkBox;
    private TextView   typeView;
    private TextView   dealView;
    private TextView   addrView; // 주소
    private TextView   priceView; // 가격
    private TextView   areaView; // 면적
    private TextView   floorView; // 층수
    private TextView   buildingView; // 건물명
    private TextView   titleView; // 제목

    public NaverViewHolder(View view) {
      super(view);

      Intrinsics.checkParameterIsNotNull(view, "v");

      rootView = view;

      View checkView = view.findViewById(R.id.checkShow);
      Intrinsics.checkExpressionValueIsNotNull(checkView, "v.findViewById(R.id.checkShow)");
      checkBox = (CheckBox) checkView;

      View typeTextView = rootView.findViewById(R.id.textType);
      Intrinsics.checkExpressionValueIsNotNull(typeTextView, "v.findViewById(R.id.textType)");
      typeView = (TextView) typeTextView;


      View dealTextView = rootView.findViewById(R.id.textDeal);
      Intrinsics.checkExpressionValueIsNotNull(dealTextView, "v.findViewById(R.id.textDeal)");
      dealView = (TextView) dealTextView;

      View addrTextView = rootView.findViewById(R.id.textAddr);
      Intrinsics.checkExpressionValueIsNotNull(addrTextView, "v.findViewById(R.id.textAddr)");
      addrView = (TextView) addrTextView;

      View priceTextView = rootView.findViewById(R.id.textPrice);
      Intrinsics.checkExpressionValueIsNotNull(priceTextView, "v.findViewById(R.id.textPrice)");
      priceView = (TextView) priceTextView;

      View areaTextView = rootView.findViewById(R.id.textArea);
      Intrinsics.checkExpressionValueIsNotNull(areaTextView, "v.findViewById(R.id.textArea)");
      areaView = (TextView) areaTextView;

      View floorTextView = rootView.findViewById(R.id.textFloor);
      Intrinsics.checkExpressionValueIsNotNull(floorTextView, "v.findViewById(R.id.textFloor)");
      floorView = (TextView) floorTextView;

      View buildingTextView = rootView.findViewById(R.id.textBuilding);
      Intrinsics.checkExpressionValueIsNotNull(buildingTextView, "v.findViewById(R.id.textBuilding)");
      buildingView = (TextView) buildingTextView;

      View titleTextView = rootView.findViewById(R.id.textTitle);
      Intrinsics.checkExpressionValueIsNotNull(titleTextView, "v.findViewById(R.id.textTitle)");
      titleView = (TextView) titleTextView;
    }

    public final CheckBox getCheckBox() {
      return checkBox;
    }

    public final TextView getAddrView() {
      return addrView;
    }

    public final TextView getAreaView() {
      return areaView;
    }

    public final TextView getBuildingView() {
      return buildingView;
    }

    public final TextView getDealView() {
      return dealView;
    }

    public final TextView getFloorView() {
      return floorView;
    }

    public final TextView getPriceView() {
      return priceView;
    }

    public final TextView getTitleView() {
      return titleView;
    }

    public final TextView getTypeView() {
      return typeView;
    }

    public final View getRootView() {
      return rootView;
    }
  }

  public NaverListAdapter(Context context,
                          ArrayList<ListItemDetail> items) {
    super();

    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(items, "items");

    this.context = context;
    this.items   = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(NaverViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");

    // The index is the holder's adapter position rather than the position argument.
    Object value = items.get(holder.getAdapterPosition());
    Intrinsics.checkExpressionValueIsNotNull(value, "items[holder.adapterPosition]");

    ListItemDetail item = (ListItemDetail) value;
    // No null checks are needed here, because the holder's constructor already rejected any
    // missing view.
    holder.getTypeView().setText(item.getArticleTypeB());
    holder.getDealView().setText(item.getTradeClass());
    holder.getAddrView().setText(item.getLocation());
    // The formats match MineListAdapter; for example, price 5000 becomes "5000만원", and area 84
    // with pyeong 25 becomes "84㎡(25평)".
    holder.getPriceView().setText(item.getPrice() + "만원");
    holder.getAreaView().setText(item.getArea()
        + "㎡(" + item.getPyeong() + "평)");
    holder.getFloorView().setText(item.getSalesFloor() + "층");
    // The title view shows the getHoNo value with the 층 suffix; for example, 12 becomes "12층".
    holder.getTitleView().setText(item.getHoNo() + "층");
    holder.getBuildingView().setText(item.getBuilding());
    // Replaced on every bind. The toggle goes through setChecked, so it reaches the change
    // listener installed next.
    holder.getRootView().setOnClickListener(new CheckToggleClickListener(holder));
    // This listener is installed before setChecked so that the state written next goes to this
    // item. Otherwise a recycled holder's old listener would write it into the previously bound
    // item. Because regionCode decides the state on every bind, a box the user toggled shows the
    // regionCode value again when its row is rebound.
    holder.getCheckBox().setOnCheckedChangeListener(new CheckedChangeListener(item));
    // Checked only when regionCode equals "Y" exactly. A null or any other value unchecks the box,
    // and either result is written to checked through the listener above.
    holder.getCheckBox().setChecked(Intrinsics.areEqual(item.getRegionCode(), "Y"));
  }

  /**
   * Inflates the check-box row layout with attachToRoot set to false, so RecyclerView attaches the
   * row itself.
   */
  @Override
  public NaverViewHolder onCreateViewHolder(ViewGroup parent,
                                            int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");

    View view
        = LayoutInflater.from(context).inflate(
            R.layout.manager_mine_list_item_naver, parent, false
    );
    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026tem_naver, parent, false)");
    return new NaverViewHolder(view);
  }

  public final void setItemCallback(NaverItemCallback callback) {
  }
}
