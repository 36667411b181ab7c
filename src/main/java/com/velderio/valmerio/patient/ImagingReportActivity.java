/*
 * Shows a list of image strings as a full-screen horizontal pager with a "current/total" counter.
 * start passes the list as a Serializable extra along with a starting position. initData reads the
 * list, which initRv and initListener then need. initRv sets up the pager and jumps to the start
 * page, and a page listener keeps the current number up to date.
 */
package com.velderio.valmerio.patient;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.PanelStateListener;

import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.patient.adapter.ImagingReportItemAdapter;
import com.velderio.valmerio.widget.ViewPagerLayoutManager;

import java.io.Serializable;
import java.util.List;

public class ImagingReportActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;
    @BindView(R.id.current_tv)
    public TextView currentTv;
    @BindView(R.id.total_tv)
    public TextView totalTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public List<String> imageList;
    public ViewPagerLayoutManager pageLayoutManager;

    public static void start(Context context, List<String> list, Integer position) {

        Intent intent = new Intent();
        intent.setClass(context, ImagingReportActivity.class);
        // The cast needs a list that implements Serializable; any other list throws
        // ClassCastException.
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", position);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_imaging_report;
    }


    @Override
    public void initView() {

        initRv();

    }

    @Override
    public void applyImmersionIfEnabled() {

        // Transparent status and navigation bars let the images fill the screen.
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init();
    }

    @Override
    public void initListener() {

        // An empty list leaves both counter texts as the layout set them.
        if (imageList.size() > 0) {

            currentTv.setText("1");
            // For 5 images starting at position 2, this shows "3" and "/5". A missing or zero
            // position shows "1" and "/5".
            if (getIntent().getIntExtra("position", 0)>0) {
                currentTv.setText("" + (getIntent().getIntExtra("position", 0) + 1));
                totalTv.setText("/" + imageList.size());
            }else {
                currentTv.setText("1");
                totalTv.setText("/" + imageList.size());
            }
        }

    }

    @Override
    public void initData() {

        imageList = (List<String>) getIntent().getSerializableExtra("list");

    }

   public final void initRv(){

       pageLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.HORIZONTAL, false);

       recyclerView.setOnFlingListener(null);

       recyclerView.setLayoutManager(pageLayoutManager);

       ImagingReportItemAdapter adapter = new ImagingReportItemAdapter(R.layout.item_imaging_report_layout, imageList);

       recyclerView.setAdapter(adapter);

       pageLayoutManager.setOnViewPagerListener(new PanelStateListener() {
           @Override
           public void onPanelOpened(int position, boolean isOverScrolled) {

               // Page positions start at zero and the counter starts at one, so page 0 shows "1".
               currentTv.setText("" + (position + 1));

           }

           @Override
           public void onPanelToggled(boolean isOverScrolled,int position) {

           }

           @Override
           public void onPanelClosed() {

           }
       });

       // Position 0 is already the first page, so only a later start needs a scroll.
       if (getIntent().getIntExtra("position", 0)>0){

           recyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));

       }

   }



    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }
}
