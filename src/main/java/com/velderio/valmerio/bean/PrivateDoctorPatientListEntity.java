package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

/**
 * A patient of the private-doctor team list.
 */
public class PrivateDoctorPatientListEntity extends BaseEntity {
}
