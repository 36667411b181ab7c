package presenters;

import app.base.BasePresenter;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import contract.FlockContract;
import io.reactivex.functions.Consumer;

/**
 * 聊天记录 Presenter: the detail of the team a found message belongs to, and the read report of
 * its unread messages.
 */
public class ChatRecordsPresenter extends BasePresenter<FlockContract.View> implements FlockContract.Presenter {
    public ChatRecordsPresenter(FlockContract.View view) {
        super(view);
    }

    @Override
    public void queryTeamDetail(String teamNo) {
        DoctorRepository.getInstance().getTeamDetail(teamNo)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<PatientTeamChatDetailEntity>() {
                    @Override
                    public void accept(PatientTeamChatDetailEntity entity) throws Exception {
                        view.onDetailLoaded(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onLoadError(throwable);
                    }
                });
    }

    @Override
    public void queryUnread(long time, String serverId) {
        DoctorRepository.getInstance().markMessageRead(time, serverId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.onDataLoaded(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }
}
