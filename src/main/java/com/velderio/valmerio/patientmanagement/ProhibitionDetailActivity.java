/*
 * Shows a patient's mute details and lets the user lift the mute after a confirmation. start packs
 * the patient data into Intent extras. initData reads them back, creates a ProhibitionPresenter
 * with this activity as its view and requests the detail, and initView fills the header and builds
 * the three-column evidence grid. Results return through the FlockContract.View callbacks:
 * showDetail fills the time range, reason and images, and onUnmuteSuccess closes the screen.
 * initData must run before initView, and both before showDetail, because each step reads what the
 * earlier ones create.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.ProhibitionDetailEntity;
import com.velderio.valmerio.patientmanagement.adapter.ProhibitionDetailImageAdapter;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.lxj.xpopup.XPopup;

import contract.FlockContract;

import app.presenter3.ProhibitionPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import app.doctor.constants.ResultCodes;

import utils.DateUtils2;
import utils.NetworkUtils;

import com.bumptech.glide.Glide;

import toast.ToastUtils;

public class ProhibitionDetailActivity extends BaseActivity<FlockContract.Presenter> implements FlockContract.View {


    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.user_head_iv)
    public RoundedImageView userHeadIv;
    @BindView(R.id.user_name_tv)
    public TextView userNameTv;
    @BindView(R.id.user_status_tv)
    public TextView userStatusTv;
    @BindView(R.id.user_sex_age_tv)
    public TextView userSexAgeTv;
    @BindView(R.id.start_end_time_tv)
    public TextView startEndTimeTv;
    @BindView(R.id.reason_tv)
    public TextView reasonTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    /**
     * teamNo and userAccountId identify the patient both when the detail is loaded and when the
     * mute is lifted.
     */
    public String teamNo;

    public String avatarUrl;

    public String userName;

    public String userSex;

    public String userAge;

    public Integer userAccountId;

    public ProhibitionDetailImageAdapter imageAdapter;

    /**
     * Holds one entry per comma-separated item of the evidence string. It is refilled in place on
     * each showDetail.
     */
    public List<Object> evidenceList;



    /**
     * The extra keys must match initData, and the avatar travels under "hadeUrl". A null
     * userAccountId is stored as no value and reads back as -1.
     */
    public static void start(Context context, String teamNo,  String hadeUrl, String userName, String sex, String age, Integer userAccountId) {
        Intent intent = new Intent();
        intent.setClass(context, ProhibitionDetailActivity.class);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("hadeUrl", hadeUrl);
        intent.putExtra("userName", userName);
        intent.putExtra("userSex", sex);
        intent.putExtra("userAge", age);
        intent.putExtra("userAccountId", userAccountId);
        context.startActivity(intent);

    }

    @Override
    public void onError(Throwable e) {
        // Only a cause message of exactly 50000 or 21001 produces a toast, and that toast shows
        // the exception's own message. Every other cause goes to handleLoginError.
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("21001")) {
            ToastUtils.show(ProhibitionDetailActivity.this, e.getMessage(),0);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onUnmuteSuccess(DataBean data) {
        // The toast, the event and finish happen only when data is non-null and isResult() is
        // true; otherwise nothing happens.
        if (data != null && data.isResult()){
            ToastUtils.show(ProhibitionDetailActivity.this, "解除禁言成功", 0);
            NetworkUtils.sendEvent(ResultCodes.CODE_101);
            finish();
        }
    }

    @Override
    public void showDetail(ProhibitionDetailEntity data) {
        if (data != null){
            // The range is set only when both times are present; otherwise startEndTimeTv keeps
            // its previous text.
            if (data.getMuzzleEndTime() != null && data.getMuzzleStartTime() != null){
                startEndTimeTv.setText(DateUtils2.formatTime(data.getMuzzleStartTime(), "yyyy-MM-dd HH:mm") + "至" + DateUtils2.formatTime(data.getMuzzleEndTime(), "yyyy-MM-dd HH:mm"));
            }
            reasonTv.setText(data.getMuzzleReason());
            // A null or empty evidence string leaves the images already in the grid untouched.
            if (!TextUtils.isEmpty(data.getMuzzleEvidence())){
                if (evidenceList.size() > 0){
                    evidenceList.clear();
                }
                // For example, "a.jpg,b.jpg" gives two entries and "a.jpg" gives one. String.split
                // drops trailing empty items, so "a.jpg," also gives one, while "a.jpg,,b.jpg"
                // keeps an empty middle entry.
                if (data.getMuzzleEvidence().contains(",")){
                    String[] split = data.getMuzzleEvidence().split(",");
                    for (String evidence : split) {
                        evidenceList.add(evidence);
                    }

                }else {
                    evidenceList.add(data.getMuzzleEvidence());
                }
                imageAdapter.setNewData(evidenceList);
                imageAdapter.notifyDataSetChanged();
            }

        }


    }

    @Override
    public void onDetailError(Throwable e) {
        // Unlike onError, only 50000 produces a toast here; 21001 goes to handleLoginError.
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.show(ProhibitionDetailActivity.this, e.getMessage(),0);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void initData() {
        teamNo = getIntent().getStringExtra("teamNo");
        avatarUrl = getIntent().getStringExtra("hadeUrl");
        userName = getIntent().getStringExtra("userName");
        userSex = getIntent().getStringExtra("userSex");
        userAge = getIntent().getStringExtra("userAge");
        // -1 is the fallback when the extra is missing or was stored as null.
        userAccountId = getIntent().getIntExtra("userAccountId", -1);
        evidenceList = new ArrayList<>();
        // The presenter is given this activity as its view, and the detail request is sent as soon
        // as the ids are read.
        presenter = new ProhibitionPresenter(this);
        presenter.loadProhibitionDetail(teamNo, userAccountId);
    }

    public final void initRv() {
        // The grid has three columns, so five evidence images lay out as a row of three and a row
        // of two.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ProhibitionDetailImageAdapter(R.layout.item_prohibition_detail_image_layout, null);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped cell's image view becomes the viewer's source view. The adapter's
                // whole data list becomes the gallery, opened at the tapped position.
                RoundedImageView imageView = view.findViewById(R.id.image);
                showImageViewer(imageView, position, imageAdapter.getData());
            }
        });

    }


    public final void showImageViewer(RoundedImageView imageView, int postion, List list) {
        XPopup.Builder builder = new XPopup.Builder(this);
        ImageViewerPopupView popupView = builder.asImageViewer(imageView, postion, list, false, false, -1, -1, -1, false, new OnSrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {
                // Posting moves the lookup to a later turn of the main loop. If the item at the
                // new position is off screen, findViewByPosition returns null and the originally
                // tapped view is used instead.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        popupView.isShowSaveButton(false);
                        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
                        popupView.updateSrcView(itemView != null ? (ImageView) itemView.findViewById(R.id.image) : imageView);
                    }
                });
            }
        }, new XPopupImageLoader() {
            @Override
            public void loadImage(int position, @NonNull Object image, @NonNull ImageView imageView) {
                // Each evidence entry is passed to Glide as is, so entries must be something Glide
                // can load, such as the strings split out in showDetail.
                Glide.with(ProhibitionDetailActivity.this)
                        .load(image)
                        .into(imageView);
            }

            @Override
            public File getImageFile(@NonNull Context context, @NonNull Object image) {
                return null;
            }
        });
        popupView.show();

    }


    @Override
    public void initView() {
        // The avatar loads only when a URL was passed. Sex and age are joined as, for example, "M
        // / 30", and a missing value prints as "null".
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(this)
                    .load(avatarUrl)
                    .into(userHeadIv);
        }
        userNameTv.setText(userName);
        userSexAgeTv.setText(userSex + " / " + userAge);
        barTitle.setText("禁言");
        initRv();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_prohibition_detail;
    }

    @Override
    public void initListener() {


    }

    /**
     * secure_bt does nothing when NetworkUtils reports no network. Otherwise it asks for
     * confirmation before any request is made.
     */
    @OnClick({R.id.back, R.id.secure_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.secure_bt:
                //解除禁言
                if (!NetworkUtils.isNetworkAvailable()){
                    return;
                }
                showUnmuteDialog();
                break;
        }
    }

    public final void showUnmuteDialog() {
        // Confirming sends the unmute request with the same teamNo and userAccountId used for the
        // detail. Cancelling only closes the dialog.
        new XPopup.Builder(this).asConfirm("", "是否确认解除对该患者的禁言\n",
                "我再想想", "确认解除", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.setProhibition(teamNo, userAccountId);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, false).show();
    }


}
