/*
 * Shows the numbers blocked from SMS in a list and lets the user delete them or add more. The
 * activity loads the blocked list from SmsDbHelper into a static list that the nested adapter
 * reads for its count and rows. Each delete, and each return from the add-contact screen, reloads
 * that list from the database and redraws. Delete taps flow from a row's button through the
 * adapter's listener back to the activity, which owns the database access.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.BottomSpaceDecoration;
import com.evbetia.estatepro.data.NameValue;
import com.evbetia.estatepro.data.SmsDbHelper;

import java.util.ArrayList;

/**
 * 설정 - 문자 - 차단 리스트 보기
 */
public class AcvPrefSMSBlockList extends AcvBase {
  /**
   * Static, so it is shared with the static Adapter and outlives any one activity; onCreate clears
   * it first so rows from an earlier instance do not linger.
   */
  private static ArrayList<NameValue> blockedContacts = new ArrayList<>();

  private SmsDbHelper repository;
  private AcvPrefSMSBlockList.Adapter adapter;

  @BindView(R.id.list) public RecyclerView list;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acv_pref_sms_block_list);
    ButterKnife.bind(this);

    blockedContacts.clear();
    repository = new SmsDbHelper(this);
    blockedContacts.addAll(repository.getBlockedList());

    list.setLayoutManager(new LinearLayoutManager(this));
    list.addItemDecoration(new BottomSpaceDecoration(this));
    adapter = new AcvPrefSMSBlockList.Adapter();
    // After a delete the whole list is reread rather than one row being removed, so the view
    // matches what the database holds.
    adapter.setListener(phoneno -> {
      repository.deleteBlockedNumber(phoneno);
      blockedContacts.clear();
      blockedContacts.addAll(repository.getBlockedList());
      adapter.notifyDataSetChanged();
    });
    list.setAdapter(adapter);
  }

  @OnClick
  public void onAddContact() {
    startActivityForResultWithAnim(AcvPrefSMSBlockAddContact.class, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 0 matches the add-contact launch. The result code is not checked, so the list
    // reloads even if that screen was cancelled. The null check skips the reload when onCreate has
    // not set the repository.
    if (requestCode == 0 && repository != null) {
      blockedContacts.clear();
      blockedContacts.addAll(repository.getBlockedList());
      adapter.notifyDataSetChanged();
    }
  }

  public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    private OnDeleteListener listener;

    public interface OnDeleteListener {
      void onDelete(String phoneno);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.textPhoneNo) public TextView textPhoneNo;
      @BindView(R.id.textName) public TextView textName;
      @BindView(R.id.btnDel) public ImageButton btnDel;

      public ViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
      }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new AcvPrefSMSBlockList.Adapter.ViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sms_blocked, parent, false));
    }

    @Override
    public int getItemCount() {
      return blockedContacts.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      int pos = holder.getAdapterPosition();
      // Each row shows the entry's value as the name and its key as the phone number; the key is
      // what a delete passes back.
      NameValue contact = blockedContacts.get(pos);

      holder.textName.setText(contact.value);
      holder.textPhoneNo.setText(contact.key);
      holder.btnDel.setOnClickListener(v -> {
        // With no listener set, tapping delete does nothing.
        if (listener != null) {
          listener.onDelete(contact.key);
        }
      });
    }

    public void setListener(OnDeleteListener listener) { this.listener = listener; }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    boolean allow = true;
    // Any single denied permission turns allow off; an empty result array leaves it true, so no
    // message shows.
    for (int i : grantResults) {
      if (i != PackageManager.PERMISSION_GRANTED) {
        allow = false;
      }
    }

    if (!allow) {
      Toast.makeText(this, "권한 허가 후 이용 가능합니다", Toast.LENGTH_SHORT).show();
    }
  }

}
