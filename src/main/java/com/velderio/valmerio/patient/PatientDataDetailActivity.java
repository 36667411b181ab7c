/*
 * Shows one patient data summary, found by the archiveNo intent extra, and lets the user view its
 * images, delete it or open the edit screen. initData sets up the RichText cache and asks the
 * presenter for the details, which arrive in onPatientDataDetail and fill the diagnosis text, the
 * rich-text description and a three-column image grid. Tapping a grid cell opens a swipeable
 * full-screen viewer, and tapping an image inside the description opens ImagingReportActivity.
 * Delete asks for confirmation, calls the presenter, and onData posts a refresh event and closes
 * the screen once the result flag is true. Server errors whose cause carries one of two codes are
 * shown as a toast, and all others go to handleLoginError.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.PatientDataDetailPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientDataDetailEntity;
import com.velderio.valmerio.patient.adapter.DetailImgAdapter;
import com.liys.dialoglib.LDialog;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import utils.NetworkUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.bumptech.glide.Glide;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PatientDataDetailActivity extends BaseActivity<DoctorApiCallbacks.DeleteCallback> implements DoctorApiCallbacks.PatientDataDetailCallback {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.diagnosis_tv)
    public TextView diagnosisTv;
    @BindView(R.id.describe_tv)
    public TextView describeTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.null_data_tv)
    public TextView nullDataTv;
    /**
     * Read once in initData and used both for loading the details and for the delete request.
     */
    public String archiveNo;
    public DetailImgAdapter adapter;
    public PatientDataDetailEntity detailEntity;
    /**
     * Opens ImagingReportActivity with every image URL from the description and the index of the
     * tapped one.
     */
    public OnImageClickListener imageClickListener = new OnImageClickListener() {
        @Override
        public void imageClicked(List<String> list, int position) {
            ImagingReportActivity.start(PatientDataDetailActivity.this, list, position);
        }
    };


    /**
     * The archive number travels as the archiveNo extra, which initData reads back.
     */
    public static void start(Context context, String archiveNo) {
        Intent intent = new Intent();
        intent.setClass(context, PatientDataDetailActivity.class);
        intent.putExtra("archiveNo", archiveNo);
        context.startActivity(intent);
    }


    @Override
    public void onError(Throwable throwable) {
        // The cause's message is compared with two fixed codes; for those the outer exception's
        // own message is shown, and every other cause is passed to handleLoginError.
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void initData() {
        //初始化ImgLoader
        RichText.initCacheDir(this);
        //获取档案编号
        archiveNo = getIntent().getStringExtra("archiveNo");
        // The presenter's reply arrives either in onPatientDataDetail or in onFailure.
        presenter = new PatientDataDetailPresenter(this);
        //根据档案编号获取患者资料详情
        presenter.onChanged(archiveNo);
    }

    @Override
    public void onData(DataBean r) {
        // A null or false result leaves the screen open with no feedback; a true result broadcasts
        // DATA_SUMMARY_REFRESH so other screens can reload, and then closes this one.
        if (r != null && r.isResult()) {
            NetworkUtils.postEvent(ResultCodes.DATA_SUMMARY_REFRESH);
            finish();
        }
    }

    @Override
    public void onPatientDataDetail(PatientDataDetailEntity detailEntity) {
        // A null entity changes nothing, so the views keep their layout defaults.
        if (detailEntity != null) {
            this.detailEntity = detailEntity;

            if (!TextUtils.isEmpty(detailEntity.getDisease())) {
                diagnosisTv.setText(detailEntity.getDisease());
            } else {
                diagnosisTv.setText("");
            }
            if (!TextUtils.isEmpty(detailEntity.getDesc())) {
                // The regex removes every backslash before rendering, so an escaped src=\"a.png\"
                // becomes src="a.png"; images are center-cropped, and a tap goes to
                // imageClickListener.
                RichText.from(detailEntity.getDesc().replaceAll("\\\\", "")).scaleType(ImageHolder.ScaleType.center_crop).imageClick(imageClickListener).into(describeTv);
            } else {
                describeTv.setText("");
            }
            //处理获取的影像数据
            List<String> paths = new ArrayList<>();
            if (!TextUtils.isEmpty(detailEntity.getPicture())) {
                //判断是否含有逗号，有逗号进行逗号分割
                if (detailEntity.getPicture().contains(",")) {
                    // "a.jpg,b.jpg" gives two paths, and split drops trailing empty entries, so
                    // "a.jpg," gives one; an empty entry between two commas is kept.
                    String[] pics = detailEntity.getPicture().split(",");
                    for (String path : pics) {
                        paths.add(path);
                    }
                } else {
                    //没有逗号直接添加
                    paths.add(detailEntity.getPicture());
                }
            }
            // With no paths the grid is hidden and the empty-state text is shown in its place;
            // nothing here reverses that if later data has images.
            if (paths.size() > 0) {
                adapter.setNewData(paths);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                nullDataTv.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_data_detail;
    }

    @Override
    public void initView() {
        barTitle.setText("");

        //初始化RecyclerView
        initRv();
    }

    @Override
    public void initListener() {

    }

    /**
     * 初始化RecyclerView
     */
    public final void initRv() {
        // Three image columns; the adapter stays empty until onPatientDataDetail supplies the
        // paths.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DetailImgAdapter(R.layout.item_detail_img_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoundedImageView imgView = (RoundedImageView) view.findViewById(R.id.item_detaile_iv);
                // The viewer expects a list of Object, so the String paths are copied into a new
                // list; this stream call is why the method requires API 24.
                List<Object> sourceUrls = PatientDataDetailActivity.this.adapter.getData().stream().map(s -> s.toString()).collect(Collectors.toList());
                openImageViewer(position, imgView, sourceUrls, recyclerView);
            }
        });
    }


    /**
     * rv is the tapped cell's image and is used for the opening animation and as the fallback
     * target.
     */
    public final void openImageViewer(final int startPosition, final RoundedImageView rv, final List<Object> sourceUrls,
                                 final RecyclerView recyclerView) {
        new XPopup.Builder(this).asImageViewer(rv, startPosition, sourceUrls, new OnSrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(@NonNull ImageViewerPopupView view, final int position) {
                // The lookup is posted to the RecyclerView so it runs after any pending layout; a
                // cell scrolled off screen gives null, and the original tapped view is used in its
                // place.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        View cell = recyclerView.getLayoutManager().findViewByPosition(position);
                        view.updateSrcView(cell != null ? (ImageView) cell.findViewById(R.id.item_detaile_iv) : rv);
                    }
                });
            }
        }, new XPopupImageLoader() {
            @Override
            public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                // Each page is loaded by Glide, tied to this activity's lifecycle.
                Glide.with(PatientDataDetailActivity.this).load(url).into(imageView);
            }

            @Override
            public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                return null;
            }
        }).enableDrag(false).show();
    }

    @OnClick({R.id.back, R.id.delete_bt, R.id.edit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete_bt:
                // Offline, the delete tap is ignored and no dialog appears.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                //删除患者资料总结
                confirmDelete(archiveNo);
                break;
            case R.id.edit_bt:
                // The edit screen is started without the archive number.
                AddPatientDataSummarizeActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * presenter.delete runs only from the confirm button; the cancel listener is null, so
     * cancelling just closes the dialog.
     */
    public final void confirmDelete(String archiveNo) {
        //删除前弹窗确认
        new XPopup.Builder(this).asConfirm("", "\u662f\u5426\u786e\u8ba4\u5220\u9664\u6b64\u60a3\u8005\u8d44\u6599\u603b\u7ed3\u5185\u5bb9\uff0c \n\u5220\u9664\u4e4b\u540e\u65e0\u6cd5\u6062\u590d\u3002\n", "", "", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.delete(archiveNo);
            }
        }, null, false).show();
    }

    @Override
    public void onDestroy() {
        // Releases the RichText work set up in initData for this activity.
        super.onDestroy();
        //移除ImgLoader订阅
        RichText.clear(this);
    }

    public final void showSummarizeDialog() {
        // The dialog dims the background at a mask value of 0.6.
        LDialog loadingDialog1 = LDialog.newInstance(this, R.layout.patient_data_summarize_edit_dialog_layout);
        loadingDialog1.setMaskValue(0.6f);
        Button copyBt = (Button) loadingDialog1.getView(R.id.copy_bt);
        TextView cancelTv = (TextView) loadingDialog1.getView(R.id.cancel_tv);
        copyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拷贝文本到剪切板
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copy button puts text on the clipboard and shows a toast, but leaves the
                // dialog open; only the cancel text dismisses it.
                cm.setText("");
                ToastUtils.show(PatientDataDetailActivity.this, "", 0);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog1.dismiss();
            }
        });
        loadingDialog1.show();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Maps errors in the same way as onError, so the toast-or-handleLoginError rule applies to
        // both callbacks.
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }
}
