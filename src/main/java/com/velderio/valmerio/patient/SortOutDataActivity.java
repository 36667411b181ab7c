/*
 * Shows a patient's consultation record for one reception id: name, sex, age and diagnosis, a
 * rich-text description, and a three-column grid of image thumbnails that open in a swipeable
 * viewer. initData reads the id from the intent, creates the presenter and sends the first
 * request. Results come back through the DataArrangementCallback methods onArranged and
 * onSortedData, and failures come back through onArrangeError and onSaveError. onArranged fills
 * the patient fields and then makes a follow-up presenter call with the same id. The grid adapter
 * built in initRv is shared state, and both onSortedData and the item click handler need it to
 * exist already.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;
import app.presenter.DataArrangementPresenterImpl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataArrangementEntity;
import com.velderio.valmerio.bean.SortOutDataEntity;
import com.velderio.valmerio.im.activity.ConsultationInformationOrganizationActivity;
import com.velderio.valmerio.patient.adapter.DetailImgAdapter;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import utils.NetworkUtils;

import com.zzhoujay.richtext.callback.OnImageClickListener;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import com.bumptech.glide.Glide;

import toast.ToastUtils;

/**
 * 整理问诊资料
 */
public class SortOutDataActivity extends BaseActivity<DoctorApiCallbacks.PatientCountCallback> implements DoctorApiCallbacks.DataArrangementCallback {


    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.patient_name_tv)
    public TextView patientNameTv;
    @BindView(R.id.patient_sex_tv)
    public TextView patientSexTv;
    @BindView(R.id.patient_age_tv)
    public TextView patientAgeTv;
    @BindView(R.id.patient_disease_tv)
    public TextView patientDiseaseTv;
    @BindView(R.id.describe_tv)
    public TextView describeTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.null_data_tv)
    public TextView nullDataTv;
    @BindView(R.id.edit_bt)
    public Button editBt;

    /**
     * Grid adapter holding the image URL strings. initRv creates it and onSortedData fills it, so
     * initRv must have run before any data arrives.
     */
    public DetailImgAdapter detailAdapter;
    /**
     * Reception id taken from the launching intent, or -1 when the extra is absent. onArranged
     * reuses it for the follow-up request.
     */
    public Integer receptId;

    public static DetailImgAdapter getDetailAdapter(SortOutDataActivity activity) {
        return activity.detailAdapter;
    }

    @Override
    public void onSortedData(SortOutDataEntity data) {
        // A null result leaves every view as it was.
        if (data == null) {
            return;
        }
        // An empty or null description shows the placeholder text instead of rich text. Otherwise,
        // tapping an image inside the description goes through imageClickListener.
        if (!TextUtils.isEmpty(data.getDescp())) {
            // 去掉描述中的反斜杠后按富文本显示
            RichText.from(data.getDescp().replaceAll("\\\\", ""))
                    .scaleType(ImageHolder.ScaleType.center_crop)
                    .imageClick(imageClickListener)
                    .into(describeTv);
        } else {
            describeTv.setText("无");
        }
        // Picture is a comma-separated list of URLs: "a.jpg,b.jpg" gives two grid cells and
        // "a.jpg" gives one. When it is empty, the grid is hidden and the placeholder is shown.
        if (!TextUtils.isEmpty(data.getPicture())) {
            List<String> images = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getPicture())) {
                String picture = data.getPicture();
                if (picture.contains(",")) {
                    String[] split = picture.split(",");
                    for (String imgUrl : split) {
                        images.add(imgUrl);
                    }
                } else {
                    images.add(data.getPicture());
                }
            }
            // A value made only of commas, such as ",", splits to an empty array because trailing
            // empty strings are dropped. In that case this block is skipped, and the grid stays
            // visible but unchanged.
            if (images.size() > 0) {
                detailAdapter.setNewData(images);
                detailAdapter.notifyDataSetChanged();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            nullDataTv.setVisibility(View.VISIBLE);
            nullDataTv.setText("无");
        }
    }

    /**
     * Receives the image sources found in the description and the tapped index, and hands both to
     * ImagingReportActivity.
     */
    public OnImageClickListener imageClickListener = new OnImageClickListener() {
        @Override
        public void imageClicked(List<String> images, int position) {
            ImagingReportActivity.start(SortOutDataActivity.this, images, position);
        }
    };

    @Override
    public void onArranged(DataArrangementEntity data) {
        if (data != null) {
            //患者姓名
            patientNameTv.setText(data.getPatientName());
            //患者性别
            patientSexTv.setText(data.getPatientSex());
            //年龄
            patientAgeTv.setText(data.getPatientAge());
            //诊断
            patientDiseaseTv.setText(data.getPatientDisease());
            // The next request is issued only after the patient fields are filled, and it is again
            // keyed by receptId.
            presenter.onCount(this.receptId);
        }
    }

    @Override
    public void onSaveError(Throwable e) {
        // When the cause's message is one of these two codes, the outer exception's message is
        // shown as a toast. Any other cause goes to handleLoginError, and onArrangeError splits
        // the same way.
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onArrangeError(Throwable e) {
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Must run before onSortedData loads the description through RichText.
        RichText.initCacheDir(this);
        this.receptId = getIntent().getIntExtra("receptId", -1);
        // start never sets isEdit, so activities launched through it keep the edit button hidden.
        if (getIntent().getBooleanExtra("isEdit", false)) {
            editBt.setVisibility(View.VISIBLE);
        }
        // The presenter must exist before the request below, and its results arrive on this
        // activity's callback methods.
        this.presenter = new DataArrangementPresenterImpl(this);
        presenter.onRangeUpdated(2, this.receptId);
    }

    public final void initRv() {
        // Three thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(SortOutDataActivity.this, 3));
        // Starts with no data, and onSortedData supplies the list later.
        detailAdapter = new DetailImgAdapter(R.layout.item_detail_img_layout, null);
        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // stream() needs API 24, hence the annotation on the handler.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped thumbnail becomes the viewer's source view.
                RoundedImageView item_detaile_iv = view.findViewById(R.id.item_detaile_iv);
                // Adapter items are turned into strings, so the viewer receives a plain list of
                // URLs in grid order.
                List list = getDetailAdapter(SortOutDataActivity.this).getData().stream().map(Object::toString).collect(Collectors.toList());
                openImageViewer(SortOutDataActivity.this,position,item_detaile_iv,list,recyclerView);
            }
        });
    }

    @Override
    public void initView() {
        barTitle.setText("患者问诊信息");
        initRv();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sort_out_data;
    }


    @OnClick({R.id.back, R.id.edit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit_bt:
                //编辑
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                ConsultationInformationOrganizationActivity.start(this);
                break;
        }
    }

    public static void start(Context context, Integer receptId) {
        Intent intent = new Intent();
        intent.setClass(context, SortOutDataActivity.class);
        intent.putExtra("receptId", receptId);
        context.startActivity(intent);
    }
    /**
     * Opens an XPopup image viewer on mImageList at index i, with imageView as the source
     * thumbnail. Pages load through Glide, and the save button is hidden.
     */
    public final void showImageViewer(int i, RoundedImageView imageView, List<Object> mImageList, RecyclerView recyclerView) {
        XPopup.Builder builder = new XPopup.Builder(this);
        ImageViewerPopupView popupView = builder.asImageViewer(imageView,i, mImageList, new OnSrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(@NonNull ImageViewerPopupView view, int position) {
                // Posting defers the source update to the view's message queue. The source is the
                // thumbnail of the page shown, or the tapped one when that page's cell is not laid out.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        View cell = recyclerView.getLayoutManager().findViewByPosition(position);
                        view.updateSrcView(cell != null ? (ImageView) cell.findViewById(R.id.item_detaile_iv) : imageView);
                    }
                });
            }
        }, new XPopupImageLoader() {
            @Override
            public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                // Each page loads its URL with Glide into the viewer's own ImageView, so the
                // request is tied to this activity's lifecycle.
                Glide.with(SortOutDataActivity.this)
                        .load(url)
                        .into(imageView);
            }

            @Override
            public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                return null;
            }
        });
        popupView.isShowSaveButton(false).show();
    }
    /**
     * Static entry point used by the grid click handler, which only forwards to showImageViewer on
     * the given activity.
     */
    public static void openImageViewer(SortOutDataActivity sortOutDataActivity,int i, RoundedImageView imageView, List<Object> mImageList, RecyclerView recyclerView) {
        sortOutDataActivity.showImageViewer(i,imageView,mImageList,recyclerView);
    }
}
