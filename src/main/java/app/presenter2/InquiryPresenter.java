/*
 * Fetches one page of the inquiry list and sends a mark-read request, then hands each outcome to
 * the view. Both methods follow one path: a repository singleton returns a reactive stream, the
 * view's getRxLifecycle transformer is applied, and the subscription calls either a success method
 * or an error method on the view. The only state they share is the inherited view field.
 */
package app.presenter2;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.InquiryPageListEntity;

import app.api.AssistantRepository;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import app.contract.DoctorContracts.InquiryPresenterContract;
import app.contract.DoctorContracts.InquiryViewContract;
import io.reactivex.functions.Consumer;

public class InquiryPresenter extends BasePresenter<InquiryViewContract> implements InquiryPresenterContract{

    public InquiryPresenter(InquiryViewContract iView) {
        super(iView);
    }

    /**
     * 问诊列表
     *
     * @param page
     * @param take
     * @param sort
     */
    @Override
    public void loadInquiryPage(int page, int take, int sort) {
        // page, take and sort go to the repository unchanged, with no range check here. Each call
        // opens its own subscription, so two quick calls can both reach showInquiryPage, in
        // whatever order they complete.
        AssistantRepository.getInstance().getInquiryPageList(page,take,sort)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<InquiryPageListEntity>() {
                               @Override
                               public void accept(InquiryPageListEntity data) throws Exception {
                                   view.showInquiryPage(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures reach the view as the raw Throwable; nothing here
                                // retries or maps them.
                                view.showInquiryPageError(throwable);
                            }
                        });
    }

    /**
     * 问诊未读忽略
     *
     * @param consultId
     * @param jxyzUid
     */
    @Override
    public void loadData(Long consultId, String jxyzUid) {
        // consultId and jxyzUid are passed through unchecked, and the boxed Long may be null.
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
