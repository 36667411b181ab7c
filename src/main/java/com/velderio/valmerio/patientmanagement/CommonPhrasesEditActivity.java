/*
 * Shows the doctor's common phrases in a list and lets one be added, edited, deleted or moved up.
 * initView wires the adapter's edit and delete callbacks and asks the presenter for the list,
 * which comes back through showPhrases. The save button, delete and move-up calls each go to the
 * presenter, and every successful result comes back through onPhrasesChanged. That method resets
 * the input, posts three events so chat screens reload, and asks for the list again. editingId is
 * the one piece of shared state: onEdit sets it, savePhrase reads it, and a success clears it.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.doctor.constants.ResultCodes;
import app.presenter.CommonPhrasesEditPresenterImpl;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.patientmanagement.adapter.CommonPhrasesEditAdapter;

import contract.ConsultChatContract;
import toast.ToastUtils;
import utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 编辑常用语：lists the doctor's common phrases; adds one, changes or deletes a phrase, and moves a
 * phrase up. Every accepted change is told to the open chats, which reload their phrase lists.
 */
public class CommonPhrasesEditActivity extends BaseActivity<ConsultChatContract.CommonPhrasesEditPresenter> implements ConsultChatContract.CommonPhrasesEditView {
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.empty_tv)
    public TextView emptyTv;
    @BindView(R.id.phrases_rv)
    public RecyclerView phrasesRv;
    @BindView(R.id.phrase_et)
    public EditText phraseEt;
    @BindView(R.id.save_bt)
    public Button saveBt;

    /**
     * Holds the rows in their current order; moveUp reads its data to build the id order sent to
     * the server.
     */
    public CommonPhrasesEditAdapter adapter;
    /** The phrase being changed, or null while a new one is typed. */
    public Integer editingId;

    /**
     * Opens the editor with no extras; the phrase list is fetched from the server on open.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CommonPhrasesEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as start, kept as a second entry point.
     */
    public static void launch(Context context) {
        start(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_common_phrases_edit;
    }

    @Override
    public void initData() {
        // The presenter must exist before initView, which calls loadPhrases on it.
        presenter = new CommonPhrasesEditPresenterImpl(this);
    }

    @Override
    public void initView() {
        barTitle.setText("编辑常用语");
        phrasesRv.setLayoutManager(new LinearLayoutManager(this));
        // The subclass adds the move-up click on each bind; position is the bind-time index, which
        // stays valid because every change reloads the whole list.
        adapter = new CommonPhrasesEditAdapter(this, new ArrayList<>()) {
            @Override
            public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {
                super.onBindViewHolder(viewHolder, position);
                viewHolder.itemView.findViewById(R.id.move_up_ll).setOnClickListener(v -> moveUp(position));
            }
        };
        adapter.setActionListener(new CommonPhrasesEditAdapter.OnPhraseActionListener() {
            @Override
            public void onEdit(int position, int id, String phraseText) {
                // Setting editingId switches the save button from adding to updating this phrase
                // until a success resets it.
                editingId = id;
                phraseEt.setText(phraseText);
                // Puts the cursor after the loaded text so typing continues at the end.
                phraseEt.setSelection(phraseEt.length());
                saveBt.setText("保存修改");
            }

            @Override
            public void onDelete(int position, int id) {
                // With no network the delete is dropped without a request.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                presenter.deletePhrase(id);
            }
        });
        phrasesRv.setAdapter(adapter);
        // The list starts empty and is filled when the presenter calls showPhrases.
        presenter.loadPhrases();
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.back, R.id.save_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save_bt:
                // Trimming means whitespace-only input counts as empty and is refused with a
                // toast.
                String text = phraseEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show(this, "请输入常用语", 0);
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // A null editingId asks the presenter for a new phrase; a number asks it to
                // replace that phrase's text.
                presenter.savePhrase(editingId, text);
                break;
        }
    }

    /** Swaps the phrase with the one above it and stores the new order. */
    public final void moveUp(int position) {
        // Row 0 has nothing above it, so moving it up is ignored, as is any move without a
        // network.
        if (position <= 0 || !NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // The full id list in display order is sent, not just the two ids. For example, ids [5, 8,
        // 3] with position 2 become [5, 3, 8].
        List<Integer> ids = new ArrayList<>();
        for (CommonPhrasesListEntity phrase : adapter.getData()) {
            ids.add(phrase.getId());
        }
        Collections.swap(ids, position, position - 1);
        presenter.orderPhrases(ids);
    }

    @Override
    public void showPhrases(List<CommonPhrasesListEntity> phrases) {
        // Replaces all rows; the empty hint shows only when the server returned no phrases.
        adapter.setNewData(phrases);
        emptyTv.setVisibility(phrases.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPhrasesChanged(DataBean dataBean) {
        // A missing body or a false result leaves the input and the edit state as they were, so
        // the user can retry.
        if (dataBean != null && dataBean.isResult()) {
            editingId = null;
            phraseEt.setText("");
            saveBt.setText("添加");
            // The chats listen under different codes; each is posted once.
            NetworkUtils.postEvent(ResultCodes.COMMON_PHRASES_ADDED);
            NetworkUtils.postEvent(ResultCodes.COMMON_PHRASES_SAVED);
            NetworkUtils.postEvent(ResultCodes.CODE_107);
            // Reloads so the list shows the server's state after the add, edit, delete or reorder.
            presenter.loadPhrases();
        }
    }

    @Override
    public void onPhrasesError(Throwable throwable) {
        // Failures go to the base activity's shared request-error handling.
        handleRequestError(throwable);
    }
}
