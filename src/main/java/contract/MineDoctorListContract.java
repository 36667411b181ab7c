/*
 * Pairs a single parameterless loadData request with a view that receives either the doctor list
 * or the load's Throwable.
 */
package contract;

import app.base.BaseView;
import app.base.Subscribable;

import com.velderio.valmerio.bean.MineDoctorListEntity;

import java.util.List;

/** MVP contract of MineDoctorListActivity. */
public interface MineDoctorListContract {

    interface Presenter extends Subscribable {

        void loadData();
    }

    interface View extends BaseView {

        void showDoctorList(List<MineDoctorListEntity> list);

        void showError(Throwable t);
    }
}
