package com.velderio.valmerio.bean;

/**
 * Request body for one page of my patients: the same page request as MinePatientListBodyEntity,
 * sent to the patient list of the chat module.
 */
public class BodyMinePatientListEntity extends MinePatientListBodyEntity {
}
