/*
 * Connects an address-book screen to the repository. A tag change shares the given ids and names
 * and hands back a DataBean, while clearing tags reloads the team list. Each request comes from
 * ValmeRioRepository's singleton and passes through the view's getRxLifecycle() transformer.
 * Results go to one view callback and the Throwable to another.
 */
package app.presenter5;

import app.base.BasePresenter;
import app.contract2.ViewContracts;
import com.velderio.valmerio.bean.AddressBookEntity;
import com.velderio.valmerio.bean.DataBean;
import valmerio.api.ValmeRioRepository;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Acts as the TagView for the screen while reporting to an AddressBookView, which is a distinct
 * contract.
 */
public class AddressBookPresenter extends BasePresenter<ViewContracts.AddressBookView> implements ViewContracts.TagView {

    public AddressBookPresenter(ViewContracts.AddressBookView view) {
        super(view);
    }

    /**
     * ids and names go to shareZalleLia as given, as two parallel lists.
     */
    @Override
    public void onTagsChanged(List<Integer> ids, List<String> names) {
        ValmeRioRepository.getInstance().shareZalleLia(ids,names)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.showAddressBookResult(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showAddressBookError(throwable);
                    }
                });
    }

    @Override
    public void onTagsCleared() {
        // With no arguments, the request is the complete team list from getTeamList.
        ValmeRioRepository.getInstance().getTeamList()
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<AddressBookEntity>>() {
                    @Override
                    public void accept(List<AddressBookEntity> addressBookEntities) throws Exception {
                        view.showAddressBook(addressBookEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A list-load failure goes to showAddressBookFailure, not to the
                        // showAddressBookError used by onTagsChanged, so the view can tell the two
                        // apart.
                        view.showAddressBookFailure(throwable);
                    }
                });
    }
}
