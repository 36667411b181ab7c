/*
 * Defines the string codes for the assistant's inquiry stages, the private-doctor service stages
 * and a chat read marker. They are plain public constants with no behaviour or shared state.
 */
package app.doctor.constants;

/**
 * The waiting-for-receipt and ended stages exist once per flow, and each flow's constant has a
 * different value. An inquiry constant and a private-doctor constant are therefore never
 * interchangeable, even where their comments read the same.
 */
public class AssistantStatus {
    //问诊推荐
    public static final String inquiryRecommend = "ASSIS_INQUIRY_RECOMMEND";
    //待接诊
    public static final String inquiryWaitReceipt = "ASSIS_INQUIRY_WAIT_RECEPT";
    //待开始
    public static final String inquiryWaitStart = "ASSIS_INQUIRY_WAIT_START";
    //问诊中
    public static final String inquiryInquiring = "ASSIS_INQUIRY_INQUIRYING";
    //已结束
    public static final String inquiryEnd = "ASSIS_INQUIRY_END";
    //沟通进程
    public static final String inquiryChatProcess = "ASSIS_INQUIRY_CHAT_2PROCESS";
    //归档病例
    public static final String inquiryMedicalHistory = "ASSIS_INQUIRY_MEDICAL_HISTORY";
    //私人医生首页
    public static final String privateDoctorIndex = "ASSIS_INDEX_PRIVATE_DOCTOR";
    //待接诊
    public static final String privateDoctorWaitReceipt = "ASSIS_PRIVATE_DOCTOR_WAIT_RECEPT";
    //服务中
    public static final String privateDoctorProcessing = "ASSIS_PRIVATE_DOCTOR_PROCESSING";
    //已结束
    public static final String privateDoctorComplete = "ASSIS_PRIVATE_DOCTOR_COMPLETE";
    //已拒绝
    public static final String privateDoctorRefuse = "ASSIS_PRIVATE_DOCTOR_REFUSE";
    //消息已读
    public static final String chatMsgRead = "CHAT_MSG_READ";

}
