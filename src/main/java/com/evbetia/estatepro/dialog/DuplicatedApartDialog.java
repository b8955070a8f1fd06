package com.evbetia.estatepro.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiOfferMineList;

import java.util.ArrayList;

/**
 * Lists the offers already registered for the same complex, dong and ho. data is the raw answer of
 * /MyArticle/apparticlechk.php; its "List" is shown with the offer list rows. Tapping a row hands
 * the offer to onMove, and 닫기 calls onClose. Dismissing is left to the listener.
 */
public class DuplicatedApartDialog extends androidx.fragment.app.DialogFragment {
    private String data;
    private DuplicatedApartListener listener;

    public interface DuplicatedApartListener {
        void onClose();
        void onMove(ApiOfferMineList.OfferItem item);
    }

    public DuplicatedApartDialog() {
    }

    public DuplicatedApartDialog(String data) {
        this.data = data;
    }

    public void setListener(DuplicatedApartListener listener) {
        this.listener = listener;
    }

    protected String title() {
        return "같은 동, 호수로 등록된 매물이 있습니다";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog the system rebuilt has lost its list and its listener, which only the form that
        // opened it holds, so it closes; saving again checks again.
        if (data == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_single_selector, null);

        TextView textTitle = dialogView.findViewById(R.id.textTitle);
        textTitle.setText(title());

        ApiOfferMineList api = new ApiOfferMineList();
        api.parse(data);
        ArrayList<ApiOfferMineList.OfferItem> items = api.parseItems();

        RecyclerView list = dialogView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        ApiOfferMineList.Adapter adapter = new ApiOfferMineList.Adapter(getActivity(), items, true);
        adapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener() {
            @Override
            public void onItemClick(ApiOfferMineList.OfferItem item, int position) {
                if (listener != null) listener.onMove(item);
            }

            @Override
            public void onNaverLinkClick(String url) {
            }

            @Override
            public void onStarClick(ApiOfferMineList.OfferItem item, int position) {
            }
        });
        list.setAdapter(adapter);

        builder.setView(dialogView);
        builder.setNegativeButton("닫기", (dialog, which) -> {
            if (listener != null) listener.onClose();
        });
        return builder.create();
    }
}
