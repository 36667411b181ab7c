package com.velderio.valmerio.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.Detail2Entity;
import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.bean.UserListEntity;
import com.velderio.valmerio.home.adapter.UserListAdapter;

import java.util.List;

import app.contract.DoctorContracts.UserListPresenterContract;
import app.contract.DoctorContracts.UserListViewContract;
import app.presenter2.UserListPresenter;

/**
 * One tab of the user list: the users of one type (the page's receptStatus), loaded once when the
 * page's view is made.
 */
public class UserListFragment extends BaseFragment<UserListPresenterContract> implements UserListViewContract {
    public static final String pageArgKey = UserListFragment.class.getName();

    public RecyclerView recyclerView;
    public UserListAdapter adapter;
    public PageEntity page;

    public static UserListFragment newInstance(PageEntity page) {
        UserListFragment fragment = new UserListFragment();
        Bundle args = new Bundle();
        args.putSerializable(pageArgKey, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        page = (PageEntity) getArguments().getSerializable(pageArgKey);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        adapter = new UserListAdapter(R.layout.item_user_list_layout, null);
        recyclerView.setAdapter(adapter);
        presenter = new UserListPresenter(this);
        presenter.loadUserList(page.getReceptStatus());
    }

    @Override
    public void showUserList(List<UserListEntity> list) {
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
        } else {
            adapter.setEmptyView(R.layout.common_null_data_layout, recyclerView);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUserListError(Throwable t) {
        handleRequestError(t);
    }

    /** This page asks for no user detail; the list rows hold all it shows. */
    @Override
    public void showDetail2(Detail2Entity entity) {

    }

    @Override
    public void showDetail2Error(Throwable t) {
        handleRequestError(t);
    }

    /** This page marks no messages read. */
    @Override
    public void showData(DataBean dataBean) {

    }

    @Override
    public void showDataError(Throwable t) {
        handleRequestError(t);
    }
}
