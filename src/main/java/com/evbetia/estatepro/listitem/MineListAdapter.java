/*
 * Lists property records as rows showing type, deal class, location, building, registration date,
 * price, area and floor. A tap on a row goes to an optional OnItemClickListener together with that
 * row's item. Row views are looked up once per holder and each may be null, so every text update
 * is guarded. The click listener is read only when a tap happens.
 */
package com.evbetia.estatepro.listitem;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MineListAdapter
    extends RecyclerView.Adapter<MineListAdapter.MineViewHolder> {
  private final Context context;
  /**
   * Kept by reference, so row n always shows whatever the caller's list holds at index n.
   */
  private final ArrayList<ListItemDetail> items;

  public interface OnItemClickListener {
    void onItemClick(ListItemDetail item);
  }

  /**
   * Optional, and looked up on each click, so it can be set or changed after rows are bound.
   */
  private OnItemClickListener listener;

  public MineListAdapter(Context context, ArrayList<ListItemDetail> items) {
    super();

    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(items, "items");

    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final OnItemClickListener getListener() {
    return listener;
  }

  @Override
  public void onBindViewHolder(MineViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");

    // The index is the holder's adapter position rather than the position argument.
    Object value = items.get(holder
        .getAdapterPosition());
    Intrinsics.checkExpressionValueIsNotNull(value, "items[holder.adapterPosition]");

    final ListItemDetail item
        = (ListItemDetail) value;

    TextView textView = holder.getTypeView();
    if (textView != null) {
      textView.setText(item.getArticleTypeB());
    }

    TextView text = holder.getDealView();
    if (text != null) {
      text.setText(item.getTradeClass());
    }

    TextView text_1 = holder.getAddrView();
    if (text_1 != null) {
      text_1.setText(item.getLocation());
    }

    TextView text_2 = holder.getBuildingView();
    if (text_2 != null) {
      text_2.setText(item.getBuilding());
    }

    TextView text_3 = holder.getRegDateView();
    if (text_3 != null) {
      text_3.setText(item.getRegDate());
    }

    TextView text_4 = holder.getPriceView();
    if (text_4 != null) {
      // Price gets the 만원 unit suffix; for example, 5000 becomes "5000만원".
      text_4.setText(item.getPrice() + "만원");
    }

    TextView text_5 = holder.getAreaView();
    if (text_5 != null) {
      // Area and its pyeong value share one line; for example, area 84 with pyeong 25 gives
      // "84㎡(25평)".
      text_5.setText(item.getArea() + "㎡("
          + item.getPyeong() + "평)");
    }

    TextView text_6 = holder.getFloorView();
    if (text_6 != null) {
      // Floor gets the 층 suffix; for example, 3 becomes "3층".
      text_6.setText(item.getSalesFloor() + "층");
    }

    // The root view is the inflated row itself and is never null, so it needs no check. Each bind
    // replaces the previous listener, so a tap always reports the item bound last.
    holder.getRootView().setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View clickedView) {
            OnItemClickListener listener = MineListAdapter
                .this.getListener();
            if (listener != null) {
              listener.onItemClick(item);
            }
          }
        }
    );
  }

  @Override
  public MineViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");

    // Inflates with the adapter's context and attachToRoot set to false, so RecyclerView adds the
    // row itself.
    View view = LayoutInflater.from(context).inflate(
        R.layout.manager_mine_list_item, parent, false
    );
    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026list_item, parent, false)");
    return new MineViewHolder(view);
  }

  public final void setListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Caches the row views, and any lookup can be null when the id is absent from the layout.
   */
  public static final class MineViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;

    private TextView typeView;
    private TextView dealView;
    private TextView addrView; // 주소
    private TextView priceView; // 가격
    private TextView buildingView; // 건물명
    private TextView areaView; // 면적
    private TextView floorView; // 층수
    private TextView regDateView; // 등록일

    public MineViewHolder(View view) {
      super(view);

      Intrinsics.checkParameterIsNotNull(view, "v");

      rootView = view;
      typeView = (TextView) view.findViewById(R.id.textType);
      dealView = (TextView) rootView.findViewById(R.id.textDeal);
      addrView = (TextView) rootView.findViewById(R.id.textAddr);
      priceView = (TextView) rootView.findViewById(R.id.textPrice);
      buildingView = (TextView) rootView.findViewById(R.id.textBuilding);
      areaView = (TextView) rootView.findViewById(R.id.textArea);
      floorView = (TextView) rootView.findViewById(R.id.textFloor);
      regDateView = (TextView) rootView.findViewById(R.id.textRegDate);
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

    public final TextView getRegDateView() {
      return regDateView;
    }

    public final TextView getTypeView() {
      return typeView;
    }

    public final View getRootView() {
      return rootView;
    }
  }

  /**
   * Adds 2 raw pixels below every row; the value is not in density-independent units.
   */
  public static final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkParameterIsNotNull(outRect, "outRect");
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      Intrinsics.checkParameterIsNotNull(state, "state");
      // The base call zeroes all offsets first, so only the bottom gap is non-zero.
      super.getItemOffsets(outRect, view, parent, state);
      outRect.bottom = 2;
    }
  }
}
