/*
 * Lets the user pick one or more chats and share a video, identified by the videoId extra, to
 * them. initData creates an AddressBookPresenter and asks it for the full chat list, which arrives
 * in showAddressBook. A tap on a row flips its choice flag and adds or removes its teamNo in
 * selectedTeamNos and selectedTeamMap; these two collections carry the selection across reloads
 * and searches. A search filters the rows already shown, and clearing the search reloads
 * everything. The done button sends the selected team numbers together with the video id through
 * the presenter.
 */
package com.velderio.valmerio.publishvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract2.ViewContracts;
import app.presenter5.AddressBookPresenter;

import utils.DateUtils2;
import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AddressBookEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.patientmanagement.adapter.ForwardTeamListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import toast.ToastUtils;

/**
 * 分享到聊天
 */
public class ShareChatListActivity extends BaseActivity<ViewContracts.TagView> implements ViewContracts.AddressBookView {
@BindView(R.id.back)
    public ImageView back;
@BindView(R.id.bar_title)
    public TextView barTitle;
@BindView(R.id.bar_complete)
    public TextView barComplete;
@BindView(R.id.cancel_tv)
    public TextView cancelTv;
@BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
@BindView(R.id.search_et)
    public EditText searchEt;
@BindView(R.id.eliminate_iv)
    public ImageView eliminateIv;
@BindView(R.id.no_data_tv)
    public TextView noDataTv;
@BindView(R.id.record_rl)
    public LinearLayout recordRl;
    /**
     * Its data is both what the list shows and what filterChatList searches, so a second search
     * runs over the rows left by the first.
     */
    public ForwardTeamListAdapter chatAdapter;
    //存入最终选中的聊天id
    public HashSet<String> selectedTeamNos;
    /**
     * Mirrors selectedTeamNos, keyed by teamNo and mapping to the entity; every tap updates both.
     */
    public HashMap<String, AddressBookEntity> selectedTeamMap;
    /**
     * Holds -1 when the starting intent carries no videoId extra.
     */
    public Integer videoId;

    /**
     * The id travels as the videoId extra, which initData reads back.
     */
    public static void startShareChatList(Context context, Integer videoId) {
        Intent intent = new Intent();
        intent.setClass(context, ShareChatListActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_chat_list;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        ButterKnife.bind(this);
    }
    @Override
    public void initView() {
        back.setVisibility(View.GONE);
        cancelTv.setVisibility(View.VISIBLE);
        barComplete.setVisibility(View.VISIBLE);
        cancelTv.setText("取消");
        barTitle.setText("选择聊天");
        barComplete.setTextColor(getResources().getColor(R.color.green_new));
        barComplete.setText("完成");
        initRv();
        // Posted with a 500 ms delay, so focus and the keyboard are requested after initView has
        // returned rather than while the screen is still being set up.
        searchEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchEt.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEt, 0);
            }
        }, 500);
    }

    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear once showAddressBook delivers the list.
        chatAdapter = new ForwardTeamListAdapter(R.layout.item_forward_team_list_layout, null);
        recyclerView.setAdapter(chatAdapter);
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle: a chosen row has its teamNo removed from both selection collections and
                // an unchosen row has it added to both; then the row's flag is flipped and only
                // that row is redrawn.
                if (chatAdapter.getData().get(position).isChoice()) { //如果是选中状态的
                    // The loop removes every entry equal to this row's teamNo; a HashSet holds at
                    // most one.
                    Iterator<String> iterTeamNo = selectedTeamNos.iterator();
                    while (iterTeamNo.hasNext()) {
                        String targetNo = iterTeamNo.next();
                        if (targetNo.equals(chatAdapter.getData().get(position).getTeamNo())) {
                            iterTeamNo.remove();
                        }
                    }
                    selectedTeamMap.remove(chatAdapter.getData().get(position).getTeamNo());
                } else { //非选中状态的
                    selectedTeamNos.add(chatAdapter.getData().get(position).getTeamNo());
                    selectedTeamMap.put(chatAdapter.getData().get(position).getTeamNo(), chatAdapter.getData().get(position));
                }
                chatAdapter.getData().get(position).setChoice(!chatAdapter.getData().get(position).isChoice());
                chatAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initListener() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the key-down event is handled, so one press searches once and not again on
                // key-up. An action delivered with no KeyEvent also searches.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    filterChatList(searchEt.getText().toString());
                    // 隐藏软键盘
                    DateUtils2.hideSoftInput(ShareChatListActivity.this);
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the clear icon and the record area and reloads the full
                // list, so deleting the search text by hand also undoes a filter.
                if (!TextUtils.isEmpty(s)) {
                    eliminateIv.setVisibility(View.VISIBLE);
                } else {
                    eliminateIv.setVisibility(View.GONE);
                    recordRl.setVisibility(View.GONE);
                    //重新加载全部聊天
                    presenter.onTagsCleared();
                }
            }
        });
    }

    @Override
    public void initData() {
        videoId = getIntent().getIntExtra("videoId", -1);
        selectedTeamNos = new HashSet<>();
        selectedTeamMap = new HashMap<>();
        // The presenter must exist before onTagsCleared runs, and before any click or text change
        // that uses it.
        presenter = new AddressBookPresenter(ShareChatListActivity.this);
        presenter.onTagsCleared();
    }

    @OnClick({R.id.bar_complete, R.id.cancel_tv, R.id.eliminate_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv: //取消
                finish();
                break;
            case R.id.bar_complete: //完成（分享）
                // With no network the tap does nothing and shows no message.
                if (!NetworkUtils.isAvailable()) {
                    return;
                }
                if (selectedTeamNos.size() > 0) {
                    // Sends a one-element list with the video id and a copy of the selected team
                    // numbers; showAddressBookResult closes the screen when the returned DataBean
                    // reports a result.
                    presenter.onTagsChanged(Collections.singletonList(videoId), new ArrayList<>(selectedTeamNos));
                } else {
                    ToastUtils.showToast(ShareChatListActivity.this, "请最少选择一个聊天", 0);
                }
                break;
            // Clears the text, hides recordRl and requests the full list again.
            case R.id.eliminate_iv: //删除搜索内容
                eliminateIv.setVisibility(View.GONE);
                searchEt.setText("");
                recordRl.setVisibility(View.GONE);
                //重新加载全部聊天
                presenter.onTagsCleared();
                break;
        }
    }

    /**
     * Keeps the rows whose display name contains str, comparing case-sensitively. For teamType 3
     * the name is the doctor remark, falling back to the user name; for other types it is the
     * remark, falling back to the team name. Rows with no name never match, and an empty str
     * matches every named row. Example: the search "ab" over rows named "abc" and "xyz" keeps only
     * "abc".
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void filterChatList(String str) {
        List<AddressBookEntity> chatMatchList = new ArrayList<>();
        if (chatAdapter.getData().size() > 0) {
            for (AddressBookEntity userBaseInfoEntity : chatAdapter.getData()) {
                String name;
                if (userBaseInfoEntity.getTeamType() == 3) {
                    name = !TextUtils.isEmpty(userBaseInfoEntity.getDoctorRemarkUser()) ? userBaseInfoEntity.getDoctorRemarkUser() : userBaseInfoEntity.getUserName();
                } else {
                    name = !TextUtils.isEmpty(userBaseInfoEntity.getDoctorRemarkUser()) ? userBaseInfoEntity.getDoctorRemarkUser() : userBaseInfoEntity.getTeamName();
                }
                if (!TextUtils.isEmpty(name) && name.contains(str)) {
                    chatMatchList.add(userBaseInfoEntity);
                }
            }
        }
        //搜索到的数据，也需要给选中状态
        chatMatchList.forEach(this::markChoiceFromIds);

        if (chatMatchList.size() > 0) {
            chatAdapter.setNewData(chatMatchList);
            chatAdapter.notifyDataSetChanged();
        } else {
            // No match: the list is emptied, and the empty view repeats the search text, coloured
            // with HTML font tags.
            chatAdapter.setNewData(null);
            View view = LayoutInflater.from(ShareChatListActivity.this).inflate(R.layout.common_null_data_layout, null);
            TextView textView = view.findViewById(R.id.tips_tv);
            String str1 = "<font color='#333333'>没有找到“</font><font color='#0FC285'>" + searchEt.getText().toString() + "</font><font color = '#333333'>”相关聊天</font>";
            textView.setText(Html.fromHtml(str1));
            chatAdapter.setEmptyView(view);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * List.forEach needs API 24, hence the RequiresApi annotation here and on filterChatList.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showAddressBook(List<AddressBookEntity> teamList) {
        // Choices are restored from selectedTeamMap by teamNo, so a selection survives a reload. A
        // null or empty list only installs a "no chats" empty view.
        if (teamList != null && teamList.size() > 0) {
            //给初始化的数据找回选中状态
            teamList.forEach(this::markChoiceFromMap);
            chatAdapter.setNewData(teamList);
            chatAdapter.notifyDataSetChanged();
        } else {
            View view = LayoutInflater.from(ShareChatListActivity.this).inflate(R.layout.common_null_data_layout, null);
            TextView textView = view.findViewById(R.id.tips_tv);
            textView.setText("暂无聊天");
            chatAdapter.setEmptyView(view);
        }
    }

    //初始化找回选中数据
    private void markChoiceFromMap(AddressBookEntity addressBookEntity) {
        // Only sets the flag and never clears it, so an entity that is already marked stays
        // marked.
        if (selectedTeamMap.containsKey(addressBookEntity.getTeamNo())) {
            addressBookEntity.setChoice(true);
        }
    }

    /**
     * 给搜索到的数据设置选中状态
     *
     * @param addressBookEntity
     */
    private void markChoiceFromIds(AddressBookEntity addressBookEntity) {
        // Checks by teamNo against the set, so a match is marked even when it is a different
        // object from the one that was tapped.
        if (selectedTeamNos.contains(addressBookEntity.getTeamNo())) {
            addressBookEntity.setChoice(true);
        }
    }

    @Override
    public void showAddressBookError(Throwable throwable) {
        // Codes 50000 and 50001, read from the cause's message, show the throwable's own message
        // as a toast; anything else goes to handleLoginError. Expects a cause with a non-null
        // message.
        if (throwable.getCause().getMessage().equals("50000")
                || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.showToast(this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void showAddressBookFailure(Throwable throwable) {
        // Uses the same code check and branches as showAddressBookError.
        if (throwable.getCause().getMessage().equals("50000")
                || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.showToast(this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void showAddressBookResult(DataBean dataBean) {
        // A null DataBean or a false result leaves the screen open with no message.
        if (dataBean != null && dataBean.isResult()) {
            ToastUtils.showToast(ShareChatListActivity.this, "分享成功", 0);
            finish();
        }
    }
}
