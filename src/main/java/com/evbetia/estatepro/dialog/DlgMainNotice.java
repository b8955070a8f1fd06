/*
 * Shows notices as swipeable pages, with a title that follows the current page and buttons to hide
 * the notices for today or to close. newInstance stores the notice list and onCreateView inflates
 * the layout. onViewCreated binds the views, sets the first title, registers the page listener and
 * then installs NoticePagerAdapter, which builds one FragPageDlgMainNotice per notice. The buttons
 * only report to NoticeListener; nothing here dismisses the dialog.
 */
package com.evbetia.estatepro.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiNoticeList;
import com.evbetia.estatepro.fragment.FragPageDlgMainNotice;

import java.util.ArrayList;

public class DlgMainNotice extends DialogFragment {
    public DlgMainNotice() {
    }

    @BindView(R.id.textTitle)
    public TextView textTitle;
    @BindView(R.id.pager)
    public ViewPager pager;

    /**
     * Shared by the pager adapter and the page listener; null is treated as zero pages.
     */
    private ArrayList<ApiNoticeList.Notice> notices;
    private NoticeListener listener;

    public interface NoticeListener {
        void onHideToday();
        void onCancelled();
    }

    public static DlgMainNotice newInstance(ArrayList<ApiNoticeList.Notice> notices) {
        DlgMainNotice dlg = new DlgMainNotice();
        dlg.notices = notices;
        return dlg;
    }

    private class NoticePagerAdapter extends FragmentPagerAdapter {
        public NoticePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // A null list gives an empty pager instead of throwing.
            return notices == null ? 0 : notices.size();
        }
        @Override
        public Fragment getItem(int position) {
            return FragPageDlgMainNotice.newInstance(
                notices.get(position));
        }
    }

    public void setListener(NoticeListener listener) {
        this.listener = listener;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dlg_main_notice, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The page listener fires only on page changes, so the first title is set here. With no
        // notices, the title keeps whatever the layout gives it.
        if (notices != null && notices.size() > 0) {
            textTitle.setText(
                notices.get(0).title);
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes notices directly because getItem maps page n to notices.get(n).
                textTitle.setText(
                    notices.get(position).title);
            }
        });
        // The pages are built through this dialog's child fragment manager, so they belong to the
        // dialog rather than to the activity.
        pager.setAdapter(
            new NoticePagerAdapter(getChildFragmentManager()));
    }

    /**
     * Only informs the listener; hiding or closing is left to it.
     */
    @OnClick
    public void onToday() {
        if (listener != null) {
            listener.onHideToday();
        }
    }

    @OnClick
    public void onCancel() {
        if (listener != null) {
            listener.onCancelled();
        }
    }


}
