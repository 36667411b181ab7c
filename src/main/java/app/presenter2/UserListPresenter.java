/*
 * Fetches a doctor's user list and one user's detail, and sends a mark-read request, routing each
 * outcome to its own pair of view callbacks. Each method pulls a stream from a repository
 * singleton, composes it with the view's getRxLifecycle transformer, and subscribes with success
 * and error consumers. The methods are independent: a detail load does not wait for the list, so
 * the view must match each showDetail2 result to the user it asked about.
 */
package app.presenter2;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.Detail2Entity;
import com.velderio.valmerio.bean.UserListEntity;

import java.util.List;

import app.api.AssistantRepository;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import app.contract.DoctorContracts.UserListPresenterContract;
import app.contract.DoctorContracts.UserListViewContract;
import io.reactivex.functions.Consumer;

public class UserListPresenter extends BasePresenter<UserListViewContract> implements UserListPresenterContract{

    public UserListPresenter(UserListViewContract iView) {
        super(iView);
    }

    /**
     * 用户列表
     *
     * @param doctorId
     */
    @Override
    public void loadUserList(Integer doctorId) {
        // doctorId is a boxed Integer passed through without a null check.
        AssistantRepository.getInstance().getUserList(doctorId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<UserListEntity>>() {
                    @Override
                    public void accept(List<UserListEntity> data) throws Exception {
                        view.showUserList(data);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showUserListError(throwable);
                    }
                }
        );
    }

    /**
     * 用户详情
     *
     * @param userId
     */
    @Override
    public void loadDetail2(Integer userId) {
        // Each call subscribes anew. If two users are requested in quick succession, both
        // responses reach showDetail2 in the order they complete, not the order they were
        // requested.
        AssistantRepository.getInstance().getDetail2(userId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<Detail2Entity>() {
                    @Override
                    public void accept(Detail2Entity data) throws Exception {
                        view.showDetail2(data);
                    }
                }
                        ,new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showDetail2Error(throwable);
                    }
                }
        );
    }

    /**
     * 标记消息已读
     *
     * @param consultId
     * @param jxyzUid
     */
    @Override
    public void loadData(Long consultId, String jxyzUid) {
        // The result is reported via showData and showDataError, separate from the list and detail
        // callbacks.
        DoctorRepository.getInstance().markMessageRead(consultId,jxyzUid)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                               @Override
                               public void accept(DataBean data) throws Exception {
                                   view.showData(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.showDataError(throwable);
                            }
                        });
    }

}
