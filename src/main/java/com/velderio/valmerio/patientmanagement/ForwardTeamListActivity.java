/*
 * Lets the user pick one or more group chats and share an attachment to them. start() passes a
 * JSON string and a share type as extras; initData reads them and asks the presenter for the team
 * list, which arrives in onTeamListLoaded and fills the adapter built by initRv. Row taps toggle
 * both an entity's choice flag and its team number in selectedTeamNos, and that set is the
 * selection of record: it survives keyword filtering and list reloads, and rows are re-marked from
 * it. The done button sends the parsed JSON, share type and chosen team numbers to the presenter,
 * and onShareResult closes the screen on success.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.DateUtils2;
import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AddressBookEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.patientmanagement.adapter.ForwardTeamListAdapter;

import contract.FlockContract;

import app.presenter3.AddressBookPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import toast.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

/**
 * @Name 分享我的群组-群组列表
 */
public class ForwardTeamListActivity extends BaseActivity<FlockContract.TeamListPresenter> implements FlockContract.TeamListView {

    /**
     * Raw attachment text from the "attstr" extra; it is parsed with fastjson only when done is
     * tapped, not on entry.
     */
    public String attStr;
    public String shareType;
    /**
     * Team numbers of the chosen chats; as a set it holds each team at most once however often
     * rows are re-marked.
     */
    public HashSet<String> selectedTeamNos;

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.cancel_tv)
    public TextView cancelTv;
    @BindView(R.id.hospital_iv)
    public ImageView hospitalIv;
    @BindView(R.id.hospital_search_et)
    public EditText hospitalSearchEt;
    @BindView(R.id.hospital_eliminate_iv)
    public ImageView hospitalEliminateIv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created in initRv; onTeamListLoaded and filterByKeyword both use it, so initRv must run
     * before the first list arrives.
     */
    public ForwardTeamListAdapter adapter;

    public List<AddressBookEntity> contacts;

    /**
     * The extra keys "attstr" and "type" must match those read in initData.
     */
    public static void start(Context context, String attStr, String shareType) {
        Intent intent = new Intent();
        intent.setClass(context, ForwardTeamListActivity.class);
        intent.putExtra("attstr", attStr);
        intent.putExtra("type", shareType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forward_team_list;
    }

    @Override
    public void initListener() {
        //输入框内容监听
        hospitalSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Marked for API 24 because it calls filterByKeyword, which uses List.forEach.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is handled when it arrives with no key event or with an ACTION_DOWN
                // key event. Other key events return false and leave the action to default
                // handling. Returning true consumes it.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                    // Filtering runs only on this action, not per keystroke; the keyboard is
                    // hidden afterwards.
                    filterByKeyword(hospitalSearchEt.getText().toString());
                    DateUtils2.hideSoftInput(ForwardTeamListActivity.this);
                    return true;
                }
                return false;
            }
        });
        hospitalSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon; it does not filter.
                if (!TextUtils.isEmpty(s)) {
                    //展示清空图标
                    hospitalEliminateIv.setVisibility(View.VISIBLE);
                } else {
                    hospitalEliminateIv.setVisibility(View.GONE);
                    // Emptying the field reloads the full list from the presenter, which is what
                    // undoes a filter, because filterByKeyword replaces the adapter's data with
                    // the matching subset.
                    presenter.loadAddressBook();
                }
            }
        });
    }

    @Override
    public void initData() {
        attStr = getIntent().getStringExtra("attstr");
        shareType = getIntent().getStringExtra("type");
        selectedTeamNos = new HashSet<>();
        contacts = new ArrayList<>();
        presenter = new AddressBookPresenter(this);
        presenter.loadAddressBook();
    }

    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear when onTeamListLoaded calls setNewData.
        adapter = new ForwardTeamListAdapter(R.layout.item_forward_team_list_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Toggle example: an unselected row with team number "T1" adds "T1" to the set and
                // flips the flag to true; tapping again removes "T1" and flips it back. The set is
                // updated before the flag flips, so both branches read the old flag.
                if (adapter.getData().get(position).isChoice()) {
                    // Removes every stored entry equal to the row's team number; in a HashSet at
                    // most one can match.
                    Iterator<String> iterator = selectedTeamNos.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (next.equals(adapter.getData().get(position).getTeamNo())) {
                            iterator.remove();
                        }
                    }
                } else {
                    selectedTeamNos.add(adapter.getData().get(position).getTeamNo());
                }
                adapter.getData().get(position).setChoice(!adapter.getData().get(position).isChoice());
                //刷新UI
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initView() {
        back.setVisibility(View.GONE);
        cancelTv.setVisibility(View.VISIBLE);
        cancelTv.setText("取消");
        barComplete.setVisibility(View.VISIBLE);
        barComplete.setTextColor(getResources().getColor(R.color.green_new));
        barComplete.setText("完成");
        barTitle.setText("选择聊天");
        initRv();
        // Focus and the keyboard request wait 500 ms instead of running inside initView, so the
        // field is attached and laid out when the keyboard is asked for.
        hospitalSearchEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                hospitalSearchEt.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(hospitalSearchEt, 0);
            }
        }, 500);
    }

    @OnClick({R.id.cancel_tv, R.id.bar_complete, R.id.hospital_eliminate_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.bar_complete:
                // Without a connection the tap is ignored, with no message.
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                if (selectedTeamNos.size() <= 0) {
                    ToastUtils.show(ForwardTeamListActivity.this, "请选择要分享群", Toast.LENGTH_SHORT);
                    return;
                }
                //分享到指定群
                JSONObject json = JSON.parseObject(attStr);
                // The set is copied into a list, so the team order sent is unspecified; the last
                // two arguments are null for this share path.
                presenter.uploadData(json, shareType, new ArrayList<>(selectedTeamNos), null, null);
                break;
            case R.id.hospital_eliminate_iv:
                hospitalEliminateIv.setVisibility(View.GONE);
                // Setting empty text fires afterTextChanged, which hides the icon and reloads the
                // full list.
                hospitalSearchEt.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestError(Throwable err) {
        // Expects err to carry a cause with a message: only the cause messages "50000" and "50001"
        // show the outer error's message as a toast, and any other is passed to handleLoginError.
        String msg = err.getCause().getMessage();
        if (!msg.equals("50000") && !msg.equals("50001")) {
            handleLoginError(err.getCause());
        } else {
            ToastUtils.show(this, err.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onLoadError(Throwable err) {
        // Same rule as onRequestError, applied to load failures.
        String msg = err.getCause().getMessage();
        if (!msg.equals("50000") && !msg.equals("50001")) {
            handleLoginError(err.getCause());
        } else {
            ToastUtils.show(this, err.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void filterByKeyword(String keyword) {
        List<AddressBookEntity> filtered = new ArrayList<>();
        // Filters the adapter's current rows, not a stored full list, so a second search narrows
        // the previous result until clearing the field reloads everything.
        for (AddressBookEntity c : adapter.getData()) {
            String name;
            // Team type 3 shows the doctor's remark, else the user name; other types show the
            // remark, else the team name. Example: remark empty, team name "Ward A", keyword
            // "Ward" keeps the row. Matching is a case-sensitive substring test, and a row whose
            // chosen name is empty never matches.
            if (c.getTeamType() == 3) {
                //3私人
                name = !TextUtils.isEmpty(c.getDoctorRemarkUser()) ? c.getDoctorRemarkUser() : c.getUserName();
            } else {
                name = !TextUtils.isEmpty(c.getDoctorRemarkUser()) ? c.getDoctorRemarkUser() : c.getTeamName();
            }
            if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
                filtered.add(c);
            }
        }
        // Re-marks rows whose team number is selected; it only sets flags, never clears them.
        filtered.forEach(this::applySelection);
        // The data is cleared first; when nothing matches it stays empty, so the empty view shows
        // with the searched text highlighted in the tip.
        adapter.setNewData(null);
        if (filtered.size() > 0) {
            adapter.setNewData(filtered);
            adapter.notifyDataSetChanged();
        } else {
            View nullView = LayoutInflater.from(this).inflate(R.layout.common_null_data_layout, null);
            TextView tips = (TextView) nullView.findViewById(R.id.tips_tv);
            tips.setText(Html.fromHtml("<font color='#333333'>没有找到“</font>"
                    + "<font color='#0FC285'>" + hospitalSearchEt.getText().toString() + "</font>"
                    + "<font color = '#333333'>”相关聊天</font>"));
            adapter.setEmptyView(nullView);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 应用勾选关系
     */
    private void applySelection(AddressBookEntity c) {
        // Sets the flag only when the team number is selected; other rows keep their current flag.
        if (selectedTeamNos.contains(c.getTeamNo())) {
            c.setChoice(true);
        }
    }

    private void applySelectionFromList(AddressBookEntity c) {
        if (selectedTeamNos.contains(c.getTeamNo())) {
            c.setChoice(true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onTeamListLoaded(List<AddressBookEntity> result) {
        // Freshly loaded entities know nothing of earlier taps, so flags are restored from the set
        // when it holds any team. A null or empty result only sets the empty view and leaves the
        // adapter's data unchanged.
        if (null != result && result.size() > 0) {
            if (selectedTeamNos.size() > 0) {
                //处理勾选关系
                result.forEach(this::applySelectionFromList);
            }
            adapter.setNewData(result);
            adapter.notifyDataSetChanged();
        } else {
            View nullView = LayoutInflater.from(this).inflate(R.layout.common_null_data_layout, null);
            TextView tips = (TextView) nullView.findViewById(R.id.tips_tv);
            tips.setText("暂无群聊");
            adapter.setEmptyView(nullView);
        }
    }

    @Override
    public void onShareResult(DataBean result) {
        // A null or unsuccessful result leaves the screen open with no message.
        if (result != null && result.isResult()) {
            ToastUtils.show(ForwardTeamListActivity.this, "分享成功", Toast.LENGTH_SHORT);
            finish();
        }
    }
}
