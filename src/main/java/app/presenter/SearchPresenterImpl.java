/*
 * Runs a combined search for a key through DoctorRepository.searchSynthesize. It keeps at most one
 * tracked search alive, so only the latest key's answer or error reaches the view.
 */
package app.presenter;

import com.velderio.valmerio.bean.SearchSynthesizeEntity;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SearchPresenterImpl extends BasePresenter<DoctorApiCallbacks.SearchCallback>
        implements DoctorApiCallbacks.PatientTagCallback {
    public SearchPresenterImpl(DoctorApiCallbacks.SearchCallback view) { super(view); }

    /** The search whose answer is awaited; a newer search cancels it. */
    private Disposable search;

    @Override
    public void onTagged(String key) {
        // The field is null only before the first search. Disposing a search that already finished
        // does nothing, so no completion check is needed. Example: keys "a" then "ab" sent in
        // quick succession dispose the "a" request, and only the "ab" result reaches
        // onSearchResult.
        if (search != null) {
            search.dispose();
        }
        search = DoctorRepository.getInstance().searchSynthesize(key)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<SearchSynthesizeEntity>() {
                            @Override public void accept(SearchSynthesizeEntity response) throws Exception {
                                view.onSearchResult(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) throws Exception {
                                view.onSearchError(throwable);
                            }
                        }
                );
    }

}
