/*
 * Lists the device's mobile-number contacts and adds the ones the user checks to the SMS block
 * list. onCreate creates the SmsDbHelper store before loadContacts, because loadContacts uses it
 * to pre-check numbers that are already blocked. The adapter is given the same NameValue objects
 * that onApply later reads the selected flags from. onApply inserts each selected contact, sets
 * RESULT_OK and finishes.
 */
package com.evbetia.estatepro;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiContact;
import com.evbetia.estatepro.data.SmsDbHelper;
import com.evbetia.estatepro.data.NameValue;
import com.evbetia.estatepro.data.BottomSpaceDecoration;

import java.util.ArrayList;

public class AcvPrefSMSBlockAddContact extends AcvBase {

    @BindView(R.id.list)
    public RecyclerView list;

    /**
     * This list is shared with the adapter; loadContacts clears and refills it before the adapter
     * is created.
     */
    private ArrayList<NameValue> contacts = new ArrayList<>();
    private SmsDbHelper blockStore;

    private void loadContacts() {
        contacts.clear();
        Cursor data = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

        String _prevPhone = "";

        // Only rows of type TYPE_MOBILE are kept.
        while (data.moveToNext()) {
            int type = data.getInt(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

            if (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                String mobile = data.getString(data.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER));

                String name = data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                // Rows are sorted by name, so only consecutive rows with the same raw number are
                // merged; the same number under two different names is listed twice.
                if (!_prevPhone.equals(mobile)) {
                    // "+82" is replaced by "0" before formatting, e.g. "+821012345678" becomes
                    // "01012345678". The formatted string is the key that is looked up in, and
                    // later stored in, the block list.
                    NameValue contact = new NameValue(PhoneNumberUtils.formatNumber(mobile.replaceAll("\\+82",
                            "0")), name);

                    contact.selected = blockStore.isBlocked(contact.key);
                    contacts.add(contact);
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
        blockStore = new SmsDbHelper(this);

        loadContacts();

        list.setLayoutManager(new LinearLayoutManager(this));
        ApiContact.Adapter adapter = new ApiContact.Adapter(contacts);
        list.addItemDecoration(new BottomSpaceDecoration(this));
        list.setAdapter(adapter);
    }

    @OnClick
    public void onApply() {
        // Contacts that were already blocked start out selected, so they are passed to
        // insertBlockedNumber again.
        for (NameValue item : contacts) {
            if (item.selected)
                blockStore.insertBlockedNumber(item.key, item.value);
        }

        setResult(RESULT_OK);
        finish();
    }
}
