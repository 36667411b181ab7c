/*
 * Presenter for the address-book screen that connects the view to ValmeRioRepository, where each
 * public method starts one repository request and routes its outcome to a matching pair of view
 * callbacks. loadAddressBook fetches the team list for showAddressBook or showAddressBookError,
 * and uploadData sends a chat-record share reported through showUploadData or showUploadError. The
 * view passed to the constructor receives every callback and also supplies the lifecycle
 * transformer applied to each request.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.AddressBookEntity;
import com.velderio.valmerio.bean.DataBean;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import java.util.List;
import com.alibaba.fastjson.JSONObject;

/**
 * 通讯录 Presenter
 */
public class AddressBookPresenter extends BasePresenter<FlockContract.TeamListView> implements FlockContract.TeamListPresenter {
    public AddressBookPresenter(FlockContract.TeamListView view) {
        super(view);
    }


    @Override
    public void loadAddressBook() {
        ValmeRioRepository.getInstance().getTeamList()
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<AddressBookEntity>>() {
                    @Override
                    public void accept(List<AddressBookEntity> list) throws Exception {
                        // Runs once per emitted list; with RxJava 2's two-consumer subscribe, an
                        // exception thrown here goes to the error consumer below rather than
                        // escaping.
                        view.showAddressBook(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showAddressBookError(throwable);
                    }
                });
    }

    @Override
    public void uploadData(JSONObject jsonObject, String classify, List<String> userIdList, String groupId, List<Integer> medicalReportIds) {
        // All five arguments reach shareChatRecord unchanged and in the same order, with no null
        // or emptiness checks here.
        ValmeRioRepository.getInstance().shareChatRecord(jsonObject, classify, userIdList, groupId, medicalReportIds)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.showUploadData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showUploadError(throwable);
                    }
                });

    }
}
