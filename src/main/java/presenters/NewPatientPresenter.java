/*
 * Runs three independent requests for the patient-team screens and reports each one to its own
 * pair of view callbacks. The team list comes from ValmeRioRepository; a team's detail and the
 * read mark go through app.chat.DoctorRepository. No state is kept between calls, so the view
 * decides the order. Every stream goes through the view's getRxLifecycle transformer before
 * subscribing.
 */
package presenters;

import com.velderio.valmerio.bean.AddressBookEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;

import java.util.List;

import app.base.BasePresenter;
import app.chat.DoctorRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import valmerio.api.ValmeRioRepository;

/**
 * The patient teams page and the chat-history search: the doctor's teams, one team's detail before
 * its chat opens, and the read mark of the team's last unread message.
 */
public class NewPatientPresenter extends BasePresenter<FlockContract.View> implements FlockContract.Presenter {

    public NewPatientPresenter(FlockContract.View view) {
        super(view);
    }

    /**
     * 团队列表
     */
    @Override
    public void loadData() {
        // Takes no arguments; the list of AddressBookEntity teams goes to showAddressBookList and
        // a failure goes to onAddressBookError.
        ValmeRioRepository.getInstance().getTeamList()
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<AddressBookEntity>>() {
                    @Override
                    public void accept(List<AddressBookEntity> list) throws Exception {
                        view.showAddressBookList(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onAddressBookError(throwable);
                    }
                });
    }

    /**
     * 小组群详情
     */
    @Override
    public void getTeamDetail(String teamNo) {
        // teamNo is forwarded unchanged; the PatientTeamChatDetailEntity reaches
        // onTeamDetailSuccess.
        DoctorRepository.getInstance().getTeamDetail(teamNo)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<PatientTeamChatDetailEntity>() {
                    @Override
                    public void accept(PatientTeamChatDetailEntity entity) throws Exception {
                        view.onTeamDetailSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onTeamDetailError(throwable);
                    }
                });
    }

    /**
     * 标记消息已读
     */
    @Override
    public void updateUnreadMessage(long time, String serverId) {
        // The repository call takes the time first and the serverId second, matching this method's
        // own parameter order. Success goes to the generic onDataSuccess, while failure has its
        // own onUnreadError.
        DoctorRepository.getInstance().markMessageRead(time, serverId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.onDataSuccess(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onUnreadError(throwable);
                    }
                });
    }
}
