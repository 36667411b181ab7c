package com.velderio.valmerio.recommendeddoctor;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;

import java.util.List;
import java.util.function.BiConsumer;

import app.base.Subscribable;

/**
 * A title bar over a list that is loaded a page at a time: pulling refreshes it from the first
 * page, reaching its end loads the next one while there is one, and a tap opens the row.
 */
public abstract class PageListActivity<T extends Subscribable, E> extends BaseActivity<T> {
    public static final int PAGE_SIZE = 20;

    public ImageView back;
    public TextView barTitle;
    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<E, BaseViewHolder> adapter;
    public int page = 1;

    public abstract String title();

    public abstract BaseQuickAdapter<E, BaseViewHolder> createAdapter();

    /** Asks for the page; the answer is handed to showPage or showPageError. */
    public abstract void requestPage(int page);

    public abstract void open(E row);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_page_list;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        barTitle = findViewById(R.id.bar_title);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        barTitle.setText(title());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(view -> finish());
        smartRefreshLayout.setOnRefreshListener(layout -> load(1));
        smartRefreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> open(adapter.getData().get(position)));
        load(1);
    }

    public final void load(int page) {
        this.page = page;
        requestPage(page);
    }

    /** The rows of the page asked for last, and how many pages there are. */
    public final void showPage(List<E> rows, Integer pages) {
        smartRefreshLayout.finishRefresh(0);
        smartRefreshLayout.finishLoadMore(0);
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.common_null_data_layout, recyclerView);
        }
        smartRefreshLayout.setEnableLoadMore(pages != null && page < pages);
        adapter.notifyDataSetChanged();
    }

    public final void showPageError(Throwable t) {
        smartRefreshLayout.finishRefresh(0);
        smartRefreshLayout.finishLoadMore(0);
        handleRequestError(t);
    }

    /** Hands the time and server id of the team's newest unread message to read, if there is one. */
    public static void readLastUnread(String teamId, BiConsumer<Long, String> read) {
        NIMClient.getService(MsgService.class).queryUnreadMessageList(teamId, SessionTypeEnum.Team)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        if (messages != null && messages.size() > 0) {
                            IMMessage last = messages.get(messages.size() - 1);
                            read.accept(last.getTime(), String.valueOf(last.getServerId()));
                        }
                    }
                });
    }
}
