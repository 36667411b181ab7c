/*
 * Shows one patient's entered-file records as a vertical list inside a fragment. newInstance
 * stores a BasicsEntity in the arguments under ARGUMENT_KEY. initView reads that entity back,
 * creates the presenter with this fragment as its callback, and hands it the patient id. List
 * results come in through onFileList and failures through onListError. Both paths use the adapter
 * that initRecyclerView builds, so the adapter must exist before a result is delivered.
 */
package com.velderio.valmerio.patient.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.presenter.PatientFileListPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.PatientEnterFileListEntity;
import com.velderio.valmerio.patient.adapter.PatientEnterFileAdapter;

import java.util.List;

import toast.ToastUtils;

import app.api.callback.DoctorApiCallbacks;

public class PatientEnterFileFragment extends BaseFragment<DoctorApiCallbacks.StatusCallback> implements DoctorApiCallbacks.PatientEnterFileListCallback {

    /**
     * The fully qualified class name is the bundle key, so newInstance and initView always agree
     * on it.
     */
    public static final String ARGUMENT_KEY = PatientEnterFileFragment.class.getName();

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created in initRecyclerView. onFileList dereferences it without a check.
     */
    public PatientEnterFileAdapter adapter;

    /**
     * 通过newInstance得到PatientEnterFileFragment的实例,进行初始传值
     */
    public static PatientEnterFileFragment newInstance(BasicsEntity basicsEntity){
        PatientEnterFileFragment fragment = new PatientEnterFileFragment();
        Bundle arguments = new Bundle();
        // The entity is stored as a Serializable. initView casts it back and calls getPatientId on
        // it, so it assumes this argument is present and not null.
        arguments.putSerializable(ARGUMENT_KEY,basicsEntity);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        // The adapter starts with null data. onFileList later either fills it or gives it an empty
        // view.
        adapter = new PatientEnterFileAdapter(R.layout.itemt_patient_enter_file_layut,null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Looks up the tapped row by position in the adapter's current data, then passes
                // that row's content date and patient id to the detail screen.
                PatientEnterFileDetailActivity.start(hostContext,
                        PatientEnterFileFragment.this.adapter.getData().get(position).getContentDate(),
                        PatientEnterFileFragment.this.adapter.getData().get(position).getPatientId());
            }
        });
    }

    @Override
    public void initView() {
        BasicsEntity basicsEntity = (BasicsEntity) getArguments().getSerializable(ARGUMENT_KEY);
        presenter = new PatientFileListPresenterImpl(this);
        // The presenter was built with this fragment as its callback, so it can report back to
        // onFileList or onListError.
        presenter.onStatusChanged(basicsEntity.getPatientId());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //设置列表
        initRecyclerView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_patient_enter_file;
    }

    @Override
    public void onFileList(List<PatientEnterFileListEntity> list) {
        // A null list and an empty list both take the else branch, which attaches an empty-state
        // view instead of new rows.
        if (list != null&&list.size()>0){
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            // Inflates the shared empty layout with no parent and sets its tip text before handing
            // it to the adapter.
            View view = LayoutInflater.from(hostContext)
                    .inflate(R.layout.common_null_data_layout, null);
            TextView nullTips = view.findViewById(R.id.tips_tv);
            nullTips.setText("当前暂无信息");
            adapter.setEmptyView(view);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListError(Throwable e) {
        // Both the cause and its message must be non-null here. If the message equals either code,
        // the outer exception's message is shown as a short toast. Any other cause goes to
        // handleLoginError.
        if (e.getCause().getMessage().equals("50001") || e.getCause().getMessage().equals("50000")){
            ToastUtils.show(hostContext,e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }
}
