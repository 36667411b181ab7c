/*
 * Loads and edits the doctor's common phrases of one category through repository Flowables that
 * are bound to the view's lifecycle. loadPhrases delivers the list to showPhrases. Save, delete
 * and reorder all go through change(), so every edit reports to onPhrasesChanged, and every
 * failure, whether from a load or an edit, reaches onPhrasesError.
 */
package app.presenter;

import app.base.BasePresenter;
import app.remote.DoctorRepository;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;
import com.velderio.valmerio.bean.DataBean;
import contract.ConsultChatContract;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import valmerio.api.ValmeRioRepository;

import java.util.List;

/** The doctor's common phrases (category 1, the one the chats list). */
public class CommonPhrasesEditPresenterImpl extends BasePresenter<ConsultChatContract.CommonPhrasesEditView> implements ConsultChatContract.CommonPhrasesEditPresenter {

    /**
     * Sent with both the list request and the edit request; delete and reorder address phrases by
     * id alone, so they do not carry it.
     */
    public static final int CATEGORY = 1;

    public CommonPhrasesEditPresenterImpl(ConsultChatContract.CommonPhrasesEditView view) {
        super(view);
    }

    @Override
    public void loadPhrases() {
        DoctorRepository.getInstance().getCommonPhrasesList(CATEGORY).compose(view.getRxLifecycle()).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
            @Override
            public void accept(List<CommonPhrasesListEntity> phrases) throws Exception {
                view.showPhrases(phrases);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.onPhrasesError(throwable);
            }
        });
    }

    @Override
    public void savePhrase(Integer id, String phraseText) {
        // Goes to DoctorRepository, while delete and reorder go to ValmeRioRepository; all three
        // still answer through change().
        change(DoctorRepository.getInstance().editCommonPhrases(CATEGORY, id, phraseText));
    }

    @Override
    public void deletePhrase(Integer id) {
        change(ValmeRioRepository.getInstance().deleteCommonPhrases(id));
    }

    @Override
    public void orderPhrases(List<Integer> idList) {
        // idList is passed whole in one request, so its order is what the repository receives.
        change(ValmeRioRepository.getInstance().orderCommonPhrases(idList));
    }

    /**
     * Common subscriber of the three edits. compose(view.getRxLifecycle()) ties the request to the
     * view before subscribing, and the error consumer keeps a failed request away from RxJava's
     * global error handler.
     */
    private void change(Flowable<DataBean> request) {
        request.compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                view.onPhrasesChanged(dataBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.onPhrasesError(throwable);
            }
        });
    }
}
