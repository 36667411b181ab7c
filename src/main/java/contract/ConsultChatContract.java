package contract;

import app.base.BaseView;
import app.base.Subscribable;

import com.velderio.valmerio.bean.CommonPhrasesListEntity;
import com.velderio.valmerio.bean.DataBean;

import java.util.List;

/** The refuse-reason screen and the common-phrases editor that the consultation chats open. */
public interface ConsultChatContract {

    /** RefuseReasonPresenterImpl and RefuseReasonActivity. */
    interface RefuseReasonPresenter extends Subscribable {

        void refuseReception(Integer receptId, String reason);
    }

    interface RefuseReasonView extends BaseView {

        void onRefused(DataBean dataBean);

        void onRefuseError(Throwable throwable);
    }

    /** CommonPhrasesEditPresenterImpl and CommonPhrasesEditActivity. */
    interface CommonPhrasesEditPresenter extends Subscribable {

        void loadPhrases();

        /** Adds a phrase when id is null, else changes the phrase with that id. */
        void savePhrase(Integer id, String phraseText);

        void deletePhrase(Integer id);

        /** Stores the phrases' order: their ids, first to last. */
        void orderPhrases(List<Integer> idList);
    }

    interface CommonPhrasesEditView extends BaseView {

        void showPhrases(List<CommonPhrasesListEntity> phrases);

        /** A save, delete or reorder was accepted. */
        void onPhrasesChanged(DataBean dataBean);

        void onPhrasesError(Throwable throwable);
    }
}
