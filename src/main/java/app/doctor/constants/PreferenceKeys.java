/*
 * Collects the string keys under which the app stores and reads back values, such as login and
 * messaging credentials, certification image paths and form fields, permission request times, and
 * the current chat, call or patient context. Each constant is only a key, and the calling code
 * decides which store holds the value and what type it has. Keys match as exact, case-sensitive
 * strings, and the values mix snake_case, upper-case and camelCase, so copy a value rather than
 * retyping it. Changing a key's string leaves anything saved under the old string unread.
 */
package app.doctor.constants;

/**
 * Any static constants declared in base.BaseConstants are also reachable through this class name.
 * A field here with the same name would hide the inherited one.
 */
public class PreferenceKeys extends base.BaseConstants {
    /** 用户令牌 */
    public static final String userToken = "user_token";
    /** 登录标示 */
    public static final String userLogin = "user_login";

    /** 登录手机号 */
    public static final String userPhone = "user_phone";

    /** 用户名称 */
    public static final String userName = "user_name";

    /** 云信账号id */
    public static final String yunxinAccid = "yunxin_accid";
    /** 云信登录token */
    public static final String yunxinToken = "yunxin_token";

    /** 云信助理账号id */
    public static final String assistantDoctorYunxinAccid = "assistant_doctor_yunxin_accid";

    /**
     * The value repeats the field name in camelCase, rather than the snake_case used by the keys
     * above.
     */
    public static final String doctorServerId = "doctorServerId";

    /**
     * A separate entry from doctorServerId, so the two values are read and written independently.
     */
    public static final String syncDoctorServerId = "syncDoctorServerId";

    /**
     * Differs from syncDoctorServerId only by the common_time_ prefix, so it addresses its own
     * entry and never overwrites that one.
     */
    public static final String commonTimeSyncDoctorServerId = "common_time_syncDoctorServerId";

    public static final String appTag = "hljy";

    public static final String recommendDoctor = "recommend_doctor";

    /**
     *  认证，上传的图片地址
     */
    //认证，上传的图片地址 头像
    public static final String headImage = "HEADE_IMAGE";
    //认证，上传的图片地址 身份证正面
    public static final String idPortraitImage = "ID_PORTRAIT_IMAGE";
    //认证，上传的图片地址 身份证反面
    public static final String idEmblemImage = "ID_EMBLEM_IMAGE";
    //认证，上传的图片地址 执业证书
    public static final String practiceCertificateImage = "PRACTICE_CERTIFICATE_IMAGE_IMAGE";
    //认证，上传的图片地址 执业证书2
    public static final String practiceCertificateImage2 = "PRACTICE_CERTIFICATE_IMAGE2_IMAGE";
    //认证，上传的图片地址 执业证书3
    public static final String practiceCertificateImage3 = "PRACTICE_CERTIFICATE_IMAGE3_IMAGE";
    //认证，上传的图片地址 资格证书
    public static final String qualificationCertificateImage = "QUALIFICATION_CERTIFICATE_IMAGE";
    //认证，上传的图片地址 资格证书2
    public static final String qualificationCertificateImage2 = "QUALIFICATION_CERTIFICATE2_IMAGE";
    //认证，上传的图片地址 职称证书
    public static final String jobTitleCertificateImage = "JOBTITLE_CERTIFICATE_IMAGE";
    //认证，上传的图片地址 职称证书2
    public static final String jobTitleCertificateImage2 = "JOBTITLE_CERTIFICATE2_IMAGE";

    /**
     * 认证，个人信息的key
     */
    //科室
    public static final String attestationDepartment = "attestation_department";
    //科室
    public static final String attestationDepartment2 = "attestation_department";
    //科室名称
    public static final String attestationDepartmentName = "attestation_department_name";
    //职位
    public static final String attestationPositional = "ATTESTATION_POSITIONAL";
    //职位名称
    public static final String attestationPositionalName = "ATTESTATION_POSITIONAL_NAME";
    //医院 id
    public static final String attestationHospitalId = "ATTESTATION_HOSPITAL_ID";
    //医院 名称
    public static final String attestationHospitalName = "ATTESTATION_HOSPITAL_NAME";
    //认证信息
    public static final String attestationInformation = "ATTESTATION_INFORMATION";
    //身份证号
    public static final String attestationIdCode = "ATTESTATION_ID_CODE";
    //身份证真实姓名
    public static final String attestationIdName = "ATTESTATION_ID_NAME";
    //个人简介
    public static final String attestationIntroduce = "ATTESTATION_INTRODUCE";
    /**
     *病人管理团队成员
     */
    public static final String patientManagementTeamNumber = "patient_management_team_mumber";

    public static final String groupId = "group_id";

    /**
     * A separate key from patientDetailId and patientRecordId below, so the three hold independent
     * entries.
     */
    public static final String patientId = "patientId";

    //搜索记录
    public static final String searchRecord = "search_record";

    //上传视频图片路径
    public static final String uploadVideoImagePath = "upload_video_image_path";

    public static final String autographId = "autograph_id";

    public static final String systemNotificationAccid = "system_notification_accid";

    /////////////////////消息
    public static final String messageBizType = "messageBizType";

    /**
     * Paired with messageBizType. Both differ from the plain bizType and bizNo keys further down,
     * so writing one pair leaves the other untouched.
     */
    public static final String messageBizNo = "messageBizNo";

    //撤回的消息
    public static final String storageWithdrawMessage = "storage_withdraw_message";

    //撤回的消息类型
    public static final String storageWithdrawMessageType = "storage_withdraw_message_type";

    public static final String homeAgreementTipsDialog = "home_agreement_tips_dialog";

    public static final String scrolledPosition = "scrolled_position";

    public static final String updateAppLong = "update_app_long";

    //打开消息弹框时间
    public static final String openMsgDialogTime = "open_msg_dialog_time";

    //语音录制开始时间
    public static final String recordAudioTime = "record_audio_time";
    //拨打电话时间
    public static final String callPhoneTime = "call_phone_time";
    //是否允许了打回拨电话
    public static final String isCallPhonePermission = "is_call_phone_permission";
    //录屏弹框
    public static final String audioVideoRoomScreenShareTip = "audio_video_room_screen_share_tip";
    //音视频悬浮窗
    public static final String onKeydownAudioVideoFloatWindow = "on_keydow_audio_video_float_window";
    //摄像头、录音权限
    public static final String permissionCameraRecodeAudio = "permission_camera_recode_audio";
    //相机和读取存储权限时间
    public static final String cameraAndReadExternalStorageTime = "camera_and_read_external_storage_time";
    //写入存储权限时间
    public static final String writeExternalStorageTime = "write_external_stopage_time";
    //拨打电话权限时间
    public static final String permissionCallPhoneTime = "permission_call_phone_time";
    //是否已请求权限
    public static final String isRequestPermissions = "IS_REQUEST_PERMISSIONS";
    //请求权限的时间
    public static final String requestPermissionsTime = "REQUEST_PERMISSIONS_TIME";

    //音视频房间id
    public static final String audioVideoRoomId = "audio_video_room_id";
    //跳转提示
    public static final String jumpTip = "jump_tip";
    //倒计时
    public static final String countDown = "count_down";

    public static final String patientDetailId = "patient_detail_id";

    public static final String userCallStatus = "user_call_status";
    //通话用户云信id
    public static final String userCallYunxinId = "user_call_yunxin_id";
    //电话绑定id
    public static final String phoneBindingId = "phone_binding_id";
    //病例id
    public static final String medRecordId = "medRecordId";
    /**
     * bizType, bizNo and purNo keep their camelCase field names as values, while patientRecordId
     * switches to snake_case.
     */
    public static final String bizType = "bizType";
    public static final String bizNo = "bizNo";
    public static final String purNo="purNo";
    public static final String patientRecordId = "patient_record_id";
    //问诊类型
    public static final String consultationType = "consultation_type";
    //患者虚拟电话
    public static final String patientFictitousPhone = "patient_fictitous_phone";

    //是否为群组及目标账号
    public static final String isTeamAndToaccid = "is_team_and_toaccid";

    //诊断代码
    public static final String diagnosisCode = "diagnosis_code";

    //诊断名称
    public static final String diagnosisName = "diagnosis_name";

    //患者云信Id
    public static final String patientYxAccountId = "patient_yx_account_id";

    //患者云信名称
    public static final String patientYxName = "patient_yx_name";

    /**
     * Uses the camelCase field name as its value, as do doctorYxAccid and doctorYxName below.
     */
    public static final String isPrepare = "isPrepare";

    //医护云信ID
    public static final String doctorYxAccid = "doctorYxAccid";

    //医护云信名称
    public static final String doctorYxName = "doctorYxName";

    //患者接诊状态
    public static final String patientAcceptTreatmentStatus = "patient_accept_treatment_status";


    //服务费用
    public static final String serverFee = "server_fee";

    //服务是否开通
    public static final String serverIsOpen = "server_is_open";

    /**
     * The value mixes snake_case and camelCase, so it has to be copied exactly for stored entries
     * to match.
     */
    public static final String userAuthStatus = "user_authStatus";

    public static final String businessStatus = "business_status";

    /** 助理身份 */
    public static final String assistantIdentity = "assistant_identity";



}
