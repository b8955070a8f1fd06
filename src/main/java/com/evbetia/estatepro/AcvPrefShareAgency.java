/*
 * Shows the agencies the user has blocked and lets the user add or remove entries through server
 * calls. onCreate binds the views, attaches an adapter over the shared blockedAgencies list and
 * requests that list. Replies arrive in handleApiResponse, keyed by request path: a list reply
 * refills the list, and a delete reply reports the outcome and then reloads. Adding opens a search
 * fragment on the back stack, and its callback pops the fragment and reloads. The back key pops
 * that fragment before it leaves the activity.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiBlockedAgency;
import com.evbetia.estatepro.fragment.FragPrefBlockedAgencySearch;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvPrefShareAgency extends AcvBase {
    /**
     * Built in setupList over the blockedAgencies object itself, so refilling that list in place
     * and then calling notifyDataSetChanged is what updates the view.
     */
    private ApiBlockedAgency.Adapter adapter;

    @BindView(R.id.list)
    public RecyclerView list;

    /**
     * Cleared and refilled in place rather than reassigned, because the adapter holds this same
     * list object.
     */
    private ArrayList<ApiBlockedAgency.AgencyItem> blockedAgencies
            = new ArrayList<>();

    /**
     * Joins the pkId of every checked item with commas and then drops the trailing comma. With
     * checked ids 12 and 40 the builder holds "12,40," and the method returns "12,40". With
     * nothing checked it returns an empty string.
     */
    private String getSelectedIdsCsv() {
        StringBuilder sb = new StringBuilder();
        for (ApiBlockedAgency.AgencyItem item : blockedAgencies) {
            if (item.checked) {
                sb.append(item.pkId + ",");
            }
        }
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApiBlockedAgency.Adapter(blockedAgencies);
        list.setAdapter(adapter);
    }

    /**
     * Does nothing unless checkResultValid accepts the body; otherwise it parses the body and
     * replaces the whole list with the parsed agencies.
     */
    private void onBlockedListLoaded(String body) {
        if (checkResultValid(body)) {
            ApiBlockedAgency api = new ApiBlockedAgency();
            api.parseJsonObject(body);

            blockedAgencies.clear();
            blockedAgencies.addAll(api.parseBlockedAgencies());

            for (ApiBlockedAgency.AgencyItem item : blockedAgencies) {

            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On success it shows a toast and reloads the list from the server so the removed rows
     * disappear; on failure it only shows a toast and leaves the list unchanged.
     */
    private void onDeleteResult(String body) {
        if (checkResultValid(body)) {
            Toast.makeText(this, "\uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4", Toast.LENGTH_SHORT).show();
            requestBlockedAgencies();
        }
        else {
            Toast.makeText(this, "\uc0ad\uc81c\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The path passed to requestApi is the same string that handleApiResponse switches on, so the
     * two must stay in step.
     */
    private void requestBlockedAgencies() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            json.put("ClerkID", getClerkId());
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            requestApi("/Public/appNotOpenMember.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops with a toast, before any request is sent, when no agency is checked.
     */
    private void requestDeleteAgencies() {
        String temp = getSelectedIdsCsv();
        if (temp.length() == 0) {
            Toast.makeText(this, "\ube44\uacf5\uac1c \ub9ac\uc2a4\ud2b8\uc5d0\uc11c \uc81c\uc678\ud560 \uc5c5\uccb4\ub97c \uc120\ud0dd\ud574 \uc8fc\uc138\uc694", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            // Sends all selected ids as one comma-joined string.
            json.put("PK_ID", getSelectedIdsCsv());
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            requestApi("/Public/appNotOpenMemberDel.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(final String body, String path) {
        // Base handling runs first; paths that are not listed here fall through the switch with no
        // action.
        super.handleApiResponse(body, path);
        switch (path) {
            case "/Public/appNotOpenMember.php":
                onBlockedListLoaded(body);
                break;
            case "/Public/appNotOpenMemberDel.php":
                onDeleteResult(body);
                break;
        }
    }

    /**
     * Opens the search fragment over loFrag with custom animations and adds it to the back stack,
     * so either the back key or the added callback can remove it.
     */
    @OnClick(R.id.btnAdd)
    public void onAdd() {
        FragPrefBlockedAgencySearch frag =
                FragPrefBlockedAgencySearch.newInstance(this);

        frag.setListener(new FragPrefBlockedAgencySearch.AddedListener() {
            @Override
            public void onAdded() {
                // Pops the search fragment and fetches the list again so that newly blocked
                // agencies appear.
                AcvPrefShareAgency.this.getSupportFragmentManager().popBackStack();
                AcvPrefShareAgency.this.requestBlockedAgencies();
            }
        });

        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        tran.setCustomAnimations(R.anim.enter_new, R.anim.enter_old,
                R.anim.exit_new, R.anim.exit_old);
        tran.replace(R.id.loFrag, frag);
        tran.addToBackStack("");
        tran.commit();
    }

    @OnClick(R.id.btnDel)
    public void onDel() {
        requestDeleteAgencies();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when getSupportFragmentManager().getBackStackEntryCount() returns zero or less.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_pref_share_agency);
        ButterKnife.bind(this);
        setupList();
        // setupList must run first because the list reply calls adapter.notifyDataSetChanged.
        requestBlockedAgencies();
    }
}
