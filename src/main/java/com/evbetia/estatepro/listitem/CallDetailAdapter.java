/*
 * Shows a call detail screen as one list. Row 0 is an editable client header and each later row is
 * a past call from the history list. Binding the header loads values from the AgencyData record
 * and the CodeTable lists into its views. It then attaches listeners that write the user's edits
 * straight back into that same record, which getApiCallEdit exposes. The group position is also
 * kept in selectedIndex so that a rebound header restores it, while history rows only display a
 * call's time and memo.
 */
package com.evbetia.estatepro.listitem;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentTextPhone;
import com.evbetia.estatepro.data.AgencyData;
import com.evbetia.estatepro.data.ApiCallList;
import com.evbetia.estatepro.data.CodeTable;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class CallDetailAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  // 0번 위치는 고객 정보 헤더, 나머지는 통화 이력
  private static final int VIEW_TYPE_HEADER = 0;
  private static final int VIEW_TYPE_LIST   = 1;

  /**
   * Used only to read the age spinner's string array from resources.
   */
  private final Context         context;
  /**
   * Group-spinner position, applied each time the header is bound. The group listener keeps it
   * at the position last chosen.
   */
  private int                   selectedIndex;
  /**
   * History rows; adapter row n shows items[n-1] because the header occupies row 0.
   */
  private final ArrayList<ApiCallList.CallItem> items;
  /**
   * The call this screen is about; only its phone number is read, for the header.
   */
  private final ApiCallList.CallItem callItem;
  /**
   * The header reads from this record and writes into it. Edits change this same object in place,
   * because the constructor keeps the reference it was given.
   */
  private final AgencyData    apiCallEdit;

  public CallDetailAdapter(Context context, int selectedIndex,
                           ArrayList<ApiCallList.CallItem> items, ApiCallList.CallItem item,
                           AgencyData apiCallEdit) {
    super();

    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(items, "arrayItem");
    Intrinsics.checkParameterIsNotNull(item, "item");
    Intrinsics.checkParameterIsNotNull(apiCallEdit, "apiCallEdit");
    this.context       = context;
    this.selectedIndex = selectedIndex;
    this.items         = items;
    this.callItem      = item;
    this.apiCallEdit   = apiCallEdit;
  }

  @Override
  public int getItemCount() {
    // One extra row for the header, so an empty history still yields a count of 1 and shows the
    // header alone.
    return items.size() + 1;
  }

  @Override
  public int getItemViewType(final int position) {
    // onBindViewHolder casts holders by this same position rule, so the two must change together.
    if (position == 0) return VIEW_TYPE_HEADER;
    return VIEW_TYPE_LIST;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
                               final int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");

    // This must match getItemViewType: position 0 always receives a CallDetailHeaderHolder, which
    // is what makes the cast below valid.
    if (position == 0) {
      final CallDetailHeaderHolder headerHolder
          = (CallDetailHeaderHolder) holder;

      // Each holder view came from findViewById and may be null, so every use below is guarded.
      ComponentTextPhone phone = headerHolder.getPhoneView();
      if (phone != null) {
        phone.setText(callItem.phone);
      }

      ComponentEditText text = headerHolder.getNameView();
      if (text != null) {
        text.setText(apiCallEdit.agencyName);
      }

      ComponentSpinner spinner = headerHolder.getGroupSpinner();
      if (spinner != null) {
        // The entries are loaded before setSelection(selectedIndex) runs. In the group listener,
        // entry 0 stands for no group and entry n for CodeTable.clientGroupItems[n-1].
        spinner.setSpinnerData(CodeTable.stringCache);
      }

      ComponentSpinner spinner_1 = headerHolder.getGroupSpinner();
      if (spinner_1 != null) {
        spinner_1.setSelection(selectedIndex);
      }

      ComponentSpinner spinner_2 = headerHolder.getAgeSpinner();
      if (spinner_2 != null) {
        spinner_2.setSpinnerData(
            context.getResources().getStringArray(R.array.client_ages)
        );
      }

      // Age is stored as a decade string; for example, "35" parses to 35, and 35 / 10 selects
      // entry 3. TextUtils.isEmpty is true for null, so a null or empty age leaves the spinner's
      // selection as it was. A non-numeric age makes parseInt throw NumberFormatException.
      if (!TextUtils.isEmpty(apiCallEdit.age)) {
        ComponentSpinner spinner_3 = headerHolder.getAgeSpinner();
        if (spinner_3 != null) {
          spinner_3.setSelection(Integer.parseInt(apiCallEdit.age) / 10);
        }
      }

      ComponentSpinner spinner_4 = headerHolder.getCounselorSpinner();
      if (spinner_4 != null) {
        spinner_4.setSpinnerData(CodeTable.stringList);
      }

      // This is a linear search over CodeTable.mappedItems, where Intrinsics.areEqual also treats
      // two nulls as equal. If nothing matches, or the list is empty, clerkPos stays 0 and the
      // first entry is selected.
      Collection clerks = CodeTable.mappedItems;
      Intrinsics.checkExpressionValueIsNotNull(clerks, "Options.arrayClerk");
      int size = clerks.size();

      // 현재 담당자와 일치하는 첫 항목을 선택
      int clerkPos = 0;
      for (int i = 0; i < size; i++) {
        if (Intrinsics.areEqual(
            apiCallEdit.agencyId, CodeTable.mappedItems.get(i).clerkId)) {
          clerkPos = i;
          break;
        }
      }

      ComponentSpinner spinner_5
          = headerHolder.getCounselorSpinner();
      if (spinner_5 != null) {
        spinner_5.setSelection(clerkPos);
      }
      ComponentEditText text_1
          = headerHolder.getAddressView();
      if (text_1 != null) {
        // A null address or memo fails the expression check and throws IllegalStateException
        // instead of showing empty text.
        String address = apiCallEdit.address;
        Intrinsics.checkExpressionValueIsNotNull(address, "item.Address");
        text_1.setVal(address);
      }
      EditText text_2 = headerHolder.getMemoView();
      if (text_2 != null) {
        String memo = apiCallEdit.memo;
        Intrinsics.checkExpressionValueIsNotNull(memo, "item.Memo");
        // Stored memos mark line breaks as <BR>, and every occurrence becomes a newline for
        // editing; for example, "a<BR>b" shows as two lines.
        text_2.setText(
            new Regex("<BR>").replace(memo, "\n")
        );
      }
      // The text watchers are attached once per holder, after the setText calls above, so loading
      // the initial values does not write them back into apiCallEdit. A rebind shows
      // apiCallEdit's own values, so the watchers write back what is already there.
      ComponentEditText text_3
          = headerHolder.getNameView();
      if (text_3 != null && !headerHolder.nameWatcherAdded) {
        headerHolder.nameWatcherAdded = true;
        text_3.addTextWatcher(
            new TextWatcher() {
              @Override
              public void afterTextChanged(Editable s) {
                Intrinsics.checkParameterIsNotNull(s, "s");
              }
              @Override
              public void beforeTextChanged(CharSequence s,
                                            int start, int count,
                                            int after) {
                Intrinsics.checkParameterIsNotNull(s, "s");
              }
              @Override
              public void onTextChanged(CharSequence s, int start,
                                        int before, int count) {
                Intrinsics.checkParameterIsNotNull(s, "s");
                String value = s.toString();
                // The whole current text is copied on every change, so agencyName always equals
                // what the field shows.
                CallDetailAdapter.this
                    .getApiCallEdit()
                    .agencyName = value;
              }
            }
        );
      }
      ComponentSpinner spinner_6
          = headerHolder.getGroupSpinner();
      if (spinner_6 != null) {
        spinner_6.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
              @Override
              public void onItemSelected(
                  AdapterView<?> parent, View view,
                  int position, long id) {
                Intrinsics.checkParameterIsNotNull(parent, "parent");
                String groupCode;
                // Entry 0 clears the group code, and entry n maps to clientGroupItems[n-1]; for
                // example, position 2 stores the code of clientGroupItems[1].
                if (position == 0) {
                  groupCode = "";
                } else {
                  groupCode = CodeTable.clientGroupItems
                      .get(position - 1).code;
                }
                CallDetailAdapter.this
                    .getApiCallEdit()
                    .groupCode = groupCode;
                // Remembered so that the next header bind restores this choice through
                // setSelection.
                selectedIndex = position;
              }
              @Override
              public void onNothingSelected(AdapterView<?> parent) {
                Intrinsics.checkParameterIsNotNull(parent, "parent");
              }
            }
        );
      }
      ComponentSpinner spinner_7
          = headerHolder.getAgeSpinner();
      if (spinner_7 != null) {
        spinner_7.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
              @Override
              public void onItemSelected(
                  AdapterView<?> parent, View view,
                  int position, long id) {
                Intrinsics.checkParameterIsNotNull(parent, "parent");
                // Position 0 leaves age untouched. Position n stores n*10 as a string, so position
                // 3 stores "30", which the bind step maps back to entry 3 (30 / 10).
                if (position > 0) {
                  CallDetailAdapter.this
                      .getApiCallEdit()
                      .age = position * 10 + "";
                }
              }
              @Override
              public void onNothingSelected(AdapterView<?> parent) {
                Intrinsics.checkParameterIsNotNull(parent, "parent");
              }
            }
        );
      }
      ComponentEditText text_4
          = headerHolder.getAddressView();
      if (text_4 != null && !headerHolder.addressWatcherAdded) {
        headerHolder.addressWatcherAdded = true;
        text_4.addTextWatcher(
            new TextWatcher() {
              @Override
              public void afterTextChanged(Editable editable) {
                Intrinsics.checkParameterIsNotNull(editable, "editable");
              }
              @Override
              public void beforeTextChanged(CharSequence charSequence,
                                            int before, int count, int after) {
                Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
              }
              @Override
              public void onTextChanged(CharSequence charSequence,
                                        int before, int after, int count) {
                Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
                String anyText = charSequence.toString();
                // Stores the full field text on each change, as the name watcher does.
                CallDetailAdapter.this
                    .getApiCallEdit()
                    .address = anyText;
              }
            }
        );
      }
      ComponentSpinner spinner_8
          = headerHolder.getCounselorSpinner();
      if (spinner_8 != null) {
        spinner_8.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
              @Override
              public void onItemSelected(AdapterView<?> adapterView,
                                         View view, int position, long id) {
                Intrinsics.checkParameterIsNotNull(adapterView, "adapterView");
                // The position indexes CodeTable.mappedItems directly, the same list the bind step
                // searched to choose clerkPos.
                String clerkId = CodeTable.mappedItems
                    .get(position).clerkId;
                CallDetailAdapter.this
                    .getApiCallEdit()
                    .agencyId = clerkId;
              }
              @Override
              public void onNothingSelected(AdapterView<?> adapterView) {
                Intrinsics.checkParameterIsNotNull(adapterView, "adapterView");
              }
            }
        );
      }

      EditText text_5 = headerHolder.getMemoView();
      if (text_5 != null && !headerHolder.memoWatcherAdded) {
        headerHolder.memoWatcherAdded = true;
        // This plain EditText takes a standard TextChangedListener. The once-only flag stops
        // rebinding from stacking copies, each of which would repeat the write.
        text_5.addTextChangedListener(
            new TextWatcher() {
              @Override
              public void afterTextChanged(Editable s) {
                Intrinsics.checkParameterIsNotNull(s, "s");
              }
              @Override
              public void beforeTextChanged(CharSequence s,
                                            int start, int count, int after) {
                Intrinsics.checkParameterIsNotNull(s, "s");
              }

              @Override
              public void onTextChanged(CharSequence s,
                                        int before, int start, int count) {
                Intrinsics.checkParameterIsNotNull(s, "s");
                String value = s.toString();
                // The text is stored as typed, with newline characters, and is not turned back
                // into <BR>.
                CallDetailAdapter.this
                    .getApiCallEdit()
                    .memo = value;
              }
            }
        );
      }
    } else {
      final CallHistoryViewHolder listHolder
          = (CallHistoryViewHolder) holder;

      // The index is the holder's adapter position minus the header row, so adapter row 1 shows
      // items[0].
      Object value = items.get(listHolder.getAdapterPosition() - 1);
      Intrinsics.checkExpressionValueIsNotNull(value, "arrayItem[listHolder.adapterPosition - 1]");

      final ApiCallList.CallItem historyItem
          = (ApiCallList.CallItem) value;

      TextView textView = listHolder.getTimeView();
      if (textView != null) {
        textView.setText(historyItem.regDate);
      }
      TextView text = listHolder.getMemoView();
      if (text != null) {
        text.setText(historyItem.memo);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");

    // Any view type other than VIEW_TYPE_HEADER gets a history row.
    if (viewType == VIEW_TYPE_HEADER) {
      View view
          = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.header_call_detail, parent, false
      );
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026ll_detail, parent, false)");
      return new CallDetailHeaderHolder(view);
    } else {
      View view
          = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.list_item_call_history, parent,
          false
      );
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026l_history, parent, false)");
      return new CallHistoryViewHolder(view);
    }
  }

  /**
   * Returns the same AgencyData passed to the constructor, which the header listeners keep
   * updating as the user edits.
   */
  public final AgencyData getApiCallEdit() {
    return apiCallEdit;
  }

  /**
   * Holds the header's views, any of which may be null when the layout lacks that id. It also
   * holds flags recording which text watchers this holder already carries.
   */
  public static final class CallDetailHeaderHolder extends RecyclerView.ViewHolder {
    private ComponentTextPhone   phoneView;
    private ComponentEditText    nameView;

    private ComponentSpinner groupSpinner;
    private ComponentSpinner ageSpinner;

    private ComponentEditText    addressView;
    private ComponentSpinner counselorSpinner;

    private EditText             memoView;

    /**
     * Set the first time a watcher is attached. A recycled holder keeps its watchers, so later
     * binds skip adding another.
     */
    private boolean nameWatcherAdded;
    private boolean addressWatcherAdded;
    private boolean memoWatcherAdded;

    public CallDetailHeaderHolder(View view) {
      super(view);

      Intrinsics.checkParameterIsNotNull(view, "v");

      TextView titleView = (TextView) view.findViewById(R.id.textTitle);
      phoneView   = (ComponentTextPhone) view.findViewById(R.id.textClientPhone);
      nameView    = (ComponentEditText) view.findViewById(R.id.etClientName);

      groupSpinner     = (ComponentSpinner) view.findViewById(R.id.spinnerGroup);
      ageSpinner     = (ComponentSpinner) view.findViewById(R.id.spinnerAge);

      addressView  = (ComponentEditText) view.findViewById(R.id.etAddr);
      counselorSpinner = (ComponentSpinner) view.findViewById(R.id.spinnerCounselor);

      memoView      = (EditText) view.findViewById(
          R.id.etMemo
      );
    }

    public final ComponentEditText getAddressView() {
      return addressView;
    }

    public final ComponentEditText getNameView() {
      return nameView;
    }

    public final EditText getMemoView() {
      return memoView;
    }

    public final ComponentSpinner getAgeSpinner() {
      return ageSpinner;
    }

    public final ComponentSpinner getCounselorSpinner() {
      return counselorSpinner;
    }

    public final ComponentSpinner getGroupSpinner() {
      return groupSpinner;
    }

    public final ComponentTextPhone getPhoneView() {
      return phoneView;
    }
  }

  /**
   * Holds one history row's time and memo views; either may be null when missing from the layout.
   */
  public static final class CallHistoryViewHolder extends RecyclerView.ViewHolder {
    private TextView timeView;
    private TextView memoView;

    public CallHistoryViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "v");
      this.timeView = (TextView) view.findViewById(R.id.textCallTime);
      this.memoView = (TextView) view.findViewById(R.id.textMemo);
    }

    public final TextView getTimeView() {
      return this.timeView;
    }

    public final TextView getMemoView() {
      return this.memoView;
    }
  }

  /**
   * Adds one density-independent pixel of space below every row, the header included.
   */
  public static final class SpacingItemDecoration
      extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");

      // 1dp를 픽셀 단위 간격으로 환산
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
      // The int cast truncates 1dp in pixels; for example, a density of 2.625 gives 2.625, which
      // becomes 2 px, and any density below 1 gives 0.
      spacing = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          1.0f,
          resources.getDisplayMetrics()
      );
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
      Intrinsics.checkParameterIsNotNull(outRect, "outRect");
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      Intrinsics.checkParameterIsNotNull(state, "state");
      outRect.bottom = spacing;
    }
  }
}
