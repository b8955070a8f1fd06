/*
 * Shows the SMS send history as a spaced vertical list, with the rows read once from SmsDbHelper
 * when the activity is created.
 */
package com.evbetia.estatepro;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.data.SqlSmsHistory;
import com.evbetia.estatepro.data.SmsDbHelper;
import com.evbetia.estatepro.data.ItemSpacingDecoration;

/**
 * 설정 - 문자 발송 내역
 */
public class AcvPrefSMSHistory extends AcvBase {
  @BindView(R.id.list) public RecyclerView list;

  private SmsDbHelper repository;
  private SqlSmsHistory.Adapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acv_pref_smshistory);
    ButterKnife.bind(this);
    // The repository must exist before setupList runs, since setupList reads the history from it.
    repository = new SmsDbHelper(this);
    setupList();
  }

  private void setupList() {
    list.setLayoutManager(new LinearLayoutManager(this));
    list.addItemDecoration(new ItemSpacingDecoration(this));
    // The history is fetched once here, so the list does not change while the screen stays open;
    // reopening the screen reloads it.
    adapter = new SqlSmsHistory.Adapter(repository.getSmsHistory());
    adapter.setListener(item -> {
    });
    list.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

}
