/*
 * Lists the mobile numbers of the phone's contacts and lets the user pick one. onCreate attaches
 * an adapter over the shared contacts list. loadContacts refills that list from the contacts
 * provider when the permission is already held or is granted later, and a notify call then redraws
 * it. onApply scans the same list for a selected entry.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiContact;
import com.evbetia.estatepro.data.BottomSpaceDecoration;
import com.evbetia.estatepro.data.NameValue;

import java.util.ArrayList;

/**
 * Contact picker of the SMS dialog (DlgSms, request code 37). It lists the mobile numbers of the
 * phone's contacts, and apply returns the first checked number as the "PHONE_NO" extra.
 */
public class AcvSmsContact extends AcvBase {

    @BindView(R.id.list)
    public RecyclerView list;

    /**
     * The adapter shares this list by reference, so loadContacts must clear and refill this same
     * instance rather than assign a new one.
     */
    private ArrayList<NameValue> contacts = new ArrayList<>();
    private ApiContact.Adapter adapter;

    /**
     * Lists mobile numbers only, sorted by display name, in the same form as
     * AcvPrefSMSBlockAddContact.
     */
    private void loadContacts() {
        contacts.clear();
        Cursor data = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // A null cursor leaves the list cleared and empty.
        if (data == null) return;

        // Holds the number from the previous mobile row. A number repeated on consecutive rows is
        // listed once, but the same number on rows further apart appears again.
        String _prevPhone = "";

        while (data.moveToNext()) {
            int type = data.getInt(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

            // Only mobile entries are kept; home, work and other phone types are skipped.
            if (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                String mobile = data.getString(data.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER));

                String name = data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                if (!_prevPhone.equals(mobile)) {
                    // Each "+82" in the number is replaced by "0" before formatNumber, so
                    // "+821012345678" is formatted from "01012345678". onApply later returns the
                    // entry's key as the phone number.
                    contacts.add(new NameValue(PhoneNumberUtils.formatNumber(mobile.replaceAll("\\+82",
                            "0")), name));
                }

                _prevPhone = mobile;
            }
        }

        data.close();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.acv_pref_smsblock_add_contact);

        ButterKnife.bind(this);

        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApiContact.Adapter(contacts);
        list.addItemDecoration(new BottomSpaceDecoration(this));
        list.setAdapter(adapter);

        // Without the contacts permission the list stays empty until it is granted.
        if (checkContactsPermission(true)) {
            loadContacts();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only an answer for request code 3 whose first result is a grant reloads the list. A
        // denial or an empty result leaves the list empty.
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btnApply)
    public void onApply() {
        // Only the first selected entry in list order is returned, and the screen then closes.
        // With nothing selected, a toast is shown and the screen stays open.
        for (NameValue item : contacts) {
            if (item.selected) {
                Intent data = new Intent();
                data.putExtra("PHONE_NO", item.key);
                setResult(RESULT_OK, data);
                finish();
                return;
            }
        }

        Toast.makeText(this, "연락처를 선택해 주세요", Toast.LENGTH_SHORT).show();
    }
}
