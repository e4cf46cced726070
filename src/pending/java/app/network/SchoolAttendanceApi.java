package app.network;

import com.ap.schoolattendance.FCM.FCMMessaging;
import com.ap.schoolattendance.FCM.NotificationResponse;
import com.ap.schoolattendance.beans.ApprovalRequest;
import com.ap.schoolattendance.beans.ApprovalResponse;
import com.ap.schoolattendance.beans.AttClassSectionFetchReq;
import com.ap.schoolattendance.beans.AttClassSectionFetchRes;
import com.ap.schoolattendance.beans.AttDataFetchRequest;
import com.ap.schoolattendance.beans.AttDataFetchResponse;
import com.ap.schoolattendance.beans.AttDataSubRequest;
import com.ap.schoolattendance.beans.AttDataSubResponse;
import com.ap.schoolattendance.beans.AttReportsRequest;
import com.ap.schoolattendance.beans.AttReportsResponse;
import com.ap.schoolattendance.beans.BaselineAssessmentDataRequest;
import com.ap.schoolattendance.beans.BaselineAssessmentDataResponse;
import com.ap.schoolattendance.beans.BaselineAssessmentDataSubmitRequest;
import com.ap.schoolattendance.beans.ByjusLearningProgSubRequest;
import com.ap.schoolattendance.beans.ByjusTeacherSubReq;
import com.ap.schoolattendance.beans.CaptchaRequest;
import com.ap.schoolattendance.beans.CaptchaResponse;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpRequest;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpResponse;
import com.ap.schoolattendance.beans.ChangePasswordRequest;
import com.ap.schoolattendance.beans.ChangePasswordResponse;
import com.ap.schoolattendance.beans.ChangePasswordVerifyOtpRequest;
import com.ap.schoolattendance.beans.ChangePasswordVerifyOtpResponse;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.DataRequest;
import com.ap.schoolattendance.beans.DaywiseEggChikkiResponse;
import com.ap.schoolattendance.beans.DeclareLocalHolidayRequest;
import com.ap.schoolattendance.beans.DeclareLocalHolidayResponse;
import com.ap.schoolattendance.beans.DeclareLocalHolidaySubmissionRequest;
import com.ap.schoolattendance.beans.DeclareLocalHolidaySubmissionResponse;
import com.ap.schoolattendance.beans.DeleteClassTeacherRequest;
import com.ap.schoolattendance.beans.DeleteTaggedDeviceReq;
import com.ap.schoolattendance.beans.DeviceDetailsRequest;
import com.ap.schoolattendance.beans.DeviceDetailsResponse;
import com.ap.schoolattendance.beans.DeviceDetailsSubmissionReq;
import com.ap.schoolattendance.beans.DeviceDetailsSubmissionRes;
import com.ap.schoolattendance.beans.DeviceTaggingSubmissionRequest;
import com.ap.schoolattendance.beans.DeviceTaggingSubmissionResponse;
import com.ap.schoolattendance.beans.DisplayAppsRequest;
import com.ap.schoolattendance.beans.DisplayAppsResponse;
import com.ap.schoolattendance.beans.DistrictMandalSchoolReq;
import com.ap.schoolattendance.beans.DistrictMandalSchoolRes;
import com.ap.schoolattendance.beans.DistrictMandalsResponse;
import com.ap.schoolattendance.beans.EmployeeRegistrationRequest;
import com.ap.schoolattendance.beans.EmployeeReportRequest;
import com.ap.schoolattendance.beans.EmployeeReportResponse;
import com.ap.schoolattendance.beans.ExamsModel.Base64ImageDataRequest;
import com.ap.schoolattendance.beans.ExamsModel.Base64ImageDataResponse;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterDataRequest;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.ExamsModel.ExamSubmissionRequest;
import com.ap.schoolattendance.beans.ExamsModel.ExamSubmissionResponse;
import com.ap.schoolattendance.beans.FCMNotificationsRequest;
import com.ap.schoolattendance.beans.FCMNotificationsResponse;
import com.ap.schoolattendance.beans.FCMStatusRequest;
import com.ap.schoolattendance.beans.FCMStatusResponse;
import com.ap.schoolattendance.beans.FLNAssessmentGrade1and2Request;
import com.ap.schoolattendance.beans.FLNTrainingSubmissionRequest;
import com.ap.schoolattendance.beans.FLNTrainingSubmissionResponse;
import com.ap.schoolattendance.beans.FetchDeviceTaggingDataRequest;
import com.ap.schoolattendance.beans.FetchDeviceTaggingDataResponse;
import com.ap.schoolattendance.beans.FetchMediumClassesRequest;
import com.ap.schoolattendance.beans.FetchStudentsRequest;
import com.ap.schoolattendance.beans.FetchTISEmployeeResponse;
import com.ap.schoolattendance.beans.FetchTeachersRequest;
import com.ap.schoolattendance.beans.FetchTeachersResponse;
import com.ap.schoolattendance.beans.FlnAttendanceSubRequest;
import com.ap.schoolattendance.beans.FlnAttendedDataResponse;
import com.ap.schoolattendance.beans.ForgetPasswordAnswerValidateRequest;
import com.ap.schoolattendance.beans.ForgetPasswordAnswerValidateResponse;
import com.ap.schoolattendance.beans.ForgetPasswordResetPasswordRequest;
import com.ap.schoolattendance.beans.ForgetPasswordResetPasswordResponse;
import com.ap.schoolattendance.beans.ForgotPasswordVerifyUserRequest;
import com.ap.schoolattendance.beans.ForgotPasswordVerifyUserResponse;
import com.ap.schoolattendance.beans.GODataRequest;
import com.ap.schoolattendance.beans.GetAssessmentDataRequest;
import com.ap.schoolattendance.beans.GetAssessmentDataResponse;
import com.ap.schoolattendance.beans.GetAtalDataRequest;
import com.ap.schoolattendance.beans.GetCaptcha;
import com.ap.schoolattendance.beans.GetCaptchaResponse;
import com.ap.schoolattendance.beans.academicmonitoring.GetChildrenDataReq;
import com.ap.schoolattendance.beans.academicmonitoring.GetChildrenDataRes;
import com.ap.schoolattendance.beans.GetLanguageResponse;
import com.ap.schoolattendance.beans.GetLanguagesRequest;
import com.ap.schoolattendance.beans.GetCalriNexQuizQuestionsRequest;
import com.ap.schoolattendance.beans.GetCalriNexQuizQuestionsResponse;
import com.ap.schoolattendance.beans.GetTeachToolsUrlsRequest;
import com.ap.schoolattendance.beans.GetTeachToolsUrlsResponse;
import com.ap.schoolattendance.beans.GovtGODataResponse;
import com.ap.schoolattendance.beans.HMAbstractDataFetchRequest;
import com.ap.schoolattendance.beans.HMAbstractDataResponse;
import com.ap.schoolattendance.beans.HMAttendanceDataFetchingRequest;
import com.ap.schoolattendance.beans.HMAttendanceDataFetchingResponse;
import com.ap.schoolattendance.beans.IFSTabletSubResponse;
import com.ap.schoolattendance.beans.IfsSubmissionRequest;
import com.ap.schoolattendance.beans.InfraTransferGetSchoolsRequest;
import com.ap.schoolattendance.beans.InfraTransferMandalResponse;
import com.ap.schoolattendance.beans.InfraTransferSchoolsResponse;
import com.ap.schoolattendance.beans.InfraTransferSubmissionRequest;
import com.ap.schoolattendance.beans.LeaveApplySubmissionRequest;
import com.ap.schoolattendance.beans.LeaveApplySubmissionResponse;
import com.ap.schoolattendance.beans.LeaveApproverDataRequest;
import com.ap.schoolattendance.beans.LeaveDataRequest;
import com.ap.schoolattendance.beans.LeaveDataResponse;
import com.ap.schoolattendance.beans.LeaveDetails;
import com.ap.schoolattendance.beans.LeaveDetailsReportRequest;
import com.ap.schoolattendance.beans.LeaveDetailsReportResponse;
import com.ap.schoolattendance.beans.LeaveFormDataRequest;
import com.ap.schoolattendance.beans.LeaveFormDataResponse;
import com.ap.schoolattendance.beans.LeaveFormDataSubmissionRequest;
import com.ap.schoolattendance.beans.LeaveHolidayDataRequest;
import com.ap.schoolattendance.beans.LeaveHolidayDataResponse;
import com.ap.schoolattendance.beans.LocationNameRequest;
import com.ap.schoolattendance.beans.LocationNameResponse;
import com.ap.schoolattendance.beans.LogOutRequest;
import com.ap.schoolattendance.beans.LoginRequest;
import com.ap.schoolattendance.beans.LoginResponse;
import com.ap.schoolattendance.beans.MapClassTeacherRequest;
import com.ap.schoolattendance.beans.MediumClassesResponse;
import com.ap.schoolattendance.beans.MisconceptionSubmissionRequest;
import com.ap.schoolattendance.beans.MisconceptionSubmissionResponse;
import com.ap.schoolattendance.beans.MyProfileResponse;
import com.ap.schoolattendance.beans.NotificationMonthWiseReportRequest;
import com.ap.schoolattendance.beans.NotificationMonthWiseResponse;
import com.ap.schoolattendance.beans.NotificationRecipentDataResponse;
import com.ap.schoolattendance.beans.NotificationRecipientDataRequest;
import com.ap.schoolattendance.beans.NotificationReportRequest;
import com.ap.schoolattendance.beans.NotificationReportResponse;
import com.ap.schoolattendance.beans.OMRNoSubmissionRequest;
import com.ap.schoolattendance.beans.OMRNoSubmissionResponse;
import com.ap.schoolattendance.beans.PreferentialTeachersResponse;
import com.ap.schoolattendance.beans.QrSubscriptionTaggingSubRequest;
import com.ap.schoolattendance.beans.QuestionsDataRequest;
import com.ap.schoolattendance.beans.QuestionsFormResponse;
import com.ap.schoolattendance.beans.SSCResultsResponse;
import com.ap.schoolattendance.beans.SchoolInspectionPDFRes;
import com.ap.schoolattendance.beans.SchoolInspectionRequest;
import com.ap.schoolattendance.beans.SchoolInspectionRes;
import com.ap.schoolattendance.beans.SchoolLocationRequest;
import com.ap.schoolattendance.beans.SchoolVisitSubmissionRequest;
import com.ap.schoolattendance.beans.SchoolsDataRequest;
import com.ap.schoolattendance.beans.SchoolsDataResponse;
import com.ap.schoolattendance.beans.ServiceResponse;
import com.ap.schoolattendance.beans.SignUpRequest;
import com.ap.schoolattendance.beans.SignUpResponse;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponse;
import com.ap.schoolattendance.beans.SmcPrePopulatedResponse;
import com.ap.schoolattendance.beans.StudentDetailsOfExamReq;
import com.ap.schoolattendance.beans.StudentDetailsOfExamRes;
import com.ap.schoolattendance.beans.StudentMarksEntrySubRequest;
import com.ap.schoolattendance.beans.StudentMarksResponse;
import com.ap.schoolattendance.beans.StudentMobileNoSubRequest;
import com.ap.schoolattendance.beans.StudentMobileNoSubmissionResponse;
import com.ap.schoolattendance.beans.StudentSubjectRequest;
import com.ap.schoolattendance.beans.StudentSubjectResponse;
import com.ap.schoolattendance.beans.StudentTabTaggedDetailsResponse;
import com.ap.schoolattendance.beans.StudentsResponse;
import com.ap.schoolattendance.beans.SubjectDetailsResponse;
import com.ap.schoolattendance.beans.SubjectTeacherRequest;
import com.ap.schoolattendance.beans.SubjectTeacherResponse;
import com.ap.schoolattendance.beans.SubmissionResponse;
import com.ap.schoolattendance.beans.SubmitClassTeacherMappingReq;
import com.ap.schoolattendance.beans.SubmitImagesRequest;
import com.ap.schoolattendance.beans.SubmitImagesResponse;
import com.ap.schoolattendance.beans.SubmitMappedLanguage;
import com.ap.schoolattendance.beans.SubmitTISData;
import com.ap.schoolattendance.beans.SubmitCalriNexQuizRequest;
import com.ap.schoolattendance.beans.SuperAppLoginRequest;
import com.ap.schoolattendance.beans.SuperAppLoginResponse;
import com.ap.schoolattendance.beans.TabletQRRequest;
import com.ap.schoolattendance.beans.TabletQRResponse;
import com.ap.schoolattendance.beans.TeacherAttByDateRequest;
import com.ap.schoolattendance.beans.TeacherAttByMonthRequest;
import com.ap.schoolattendance.beans.TeacherAttByMonthResponse;
import com.ap.schoolattendance.beans.TeacherAttLogsSubRequest;
import com.ap.schoolattendance.beans.TeacherAttSubRequest;
import com.ap.schoolattendance.beans.TeacherAttSubResponse;
import com.ap.schoolattendance.beans.TeachersAttDataResponse;
import com.ap.schoolattendance.beans.TeachersDataRequest;
import com.ap.schoolattendance.beans.TeachersDataResponse;
import com.ap.schoolattendance.beans.TextBookClassesRequest;
import com.ap.schoolattendance.beans.TextBookClassesResponse;
import com.ap.schoolattendance.beans.TextBookTitleRequest;
import com.ap.schoolattendance.beans.TextBookTitleResponse;
import com.ap.schoolattendance.beans.TextBookTitleSubmissionReq;
import com.ap.schoolattendance.beans.TextBookTitleSubmissionRes;
import com.ap.schoolattendance.beans.TokenRegistrationRepsonse;
import com.ap.schoolattendance.beans.TokenRegistrationRequest;
import com.ap.schoolattendance.beans.UntagOrTagTabRequest;
import com.ap.schoolattendance.beans.UpdateLeaveRequest;
import com.ap.schoolattendance.beans.UpdateLeaveResponse;
import com.ap.schoolattendance.beans.UpdatePasswordRequest;
import com.ap.schoolattendance.beans.UpdateProfileRequest;
import com.ap.schoolattendance.beans.UpdateReadStatusRequest;
import com.ap.schoolattendance.beans.UpdateReadStatusResponse;
import com.ap.schoolattendance.beans.ValidateCaptchaRequest;
import com.ap.schoolattendance.beans.ValidateCaptchaResponse;
import com.ap.schoolattendance.beans.VendorIssueQuestionRequest;
import com.ap.schoolattendance.beans.academicmonitoring.ApplicationFormReq;
import com.ap.schoolattendance.beans.academicmonitoring.ApplicationFormRes;
import com.ap.schoolattendance.beans.academicmonitoring.ApproveAppFormReq;
import com.ap.schoolattendance.beans.academicmonitoring.ClassSelectionDataMasterRes;
import com.ap.schoolattendance.beans.academicmonitoring.ClassesSelectionDataRequest;
import com.ap.schoolattendance.beans.academicmonitoring.CulturalCompetitionsSubmissionRequest;
import com.ap.schoolattendance.beans.academicmonitoring.CulturalCompetitionsSubmissionResponse;
import com.ap.schoolattendance.beans.academicmonitoring.DailyPracticeSubRequest;
import com.ap.schoolattendance.beans.academicmonitoring.DailyPracticeSubResponse;
import com.ap.schoolattendance.beans.academicmonitoring.EventRequest;
import com.ap.schoolattendance.beans.academicmonitoring.EventResponse;
import com.ap.schoolattendance.beans.academicmonitoring.FetchClassDetailsDataRequest;
import com.ap.schoolattendance.beans.academicmonitoring.FetchClassDetailsDataResponse;
import com.ap.schoolattendance.beans.academicmonitoring.GameNameRequest;
import com.ap.schoolattendance.beans.academicmonitoring.GameNameResponse;
import com.ap.schoolattendance.beans.academicmonitoring.GetApplicationFormRequest;
import com.ap.schoolattendance.beans.academicmonitoring.GetApplicationFormResponse;
import com.ap.schoolattendance.beans.academicmonitoring.GetEventRequest;
import com.ap.schoolattendance.beans.academicmonitoring.GetEventResponse;
import com.ap.schoolattendance.beans.academicmonitoring.GetNearbySchoolsData;
import com.ap.schoolattendance.beans.academicmonitoring.GetNearbySchoolsRequest;
import com.ap.schoolattendance.beans.academicmonitoring.GetSubjectsRequest;
import com.ap.schoolattendance.beans.academicmonitoring.GetSubjectsResponse;
import com.ap.schoolattendance.beans.academicmonitoring.HMDataEntrySubmissionRequest;
import com.ap.schoolattendance.beans.academicmonitoring.HMDataEntrySubmissionResponse;
import com.ap.schoolattendance.beans.academicmonitoring.HMVsPcmRequest;
import com.ap.schoolattendance.beans.academicmonitoring.LPACountRequest;
import com.ap.schoolattendance.beans.academicmonitoring.LPACountResponse;
import com.ap.schoolattendance.beans.academicmonitoring.LessonApprovalSubmitRequest;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationClassesRequest;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationClassesResponse;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationSubjectsRequest;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationSubjectsResponse;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationSubmissionRequest;
import com.ap.schoolattendance.beans.academicmonitoring.MassDrillRequest;
import com.ap.schoolattendance.beans.academicmonitoring.PTMSubmissionRequest;
import com.ap.schoolattendance.beans.academicmonitoring.PendingLPRequest;
import com.ap.schoolattendance.beans.academicmonitoring.PendingLPResponse;
import com.ap.schoolattendance.beans.academicmonitoring.RejectedLessonPlanRequest;
import com.ap.schoolattendance.beans.academicmonitoring.RejectedLessonPlanResponse;
import com.ap.schoolattendance.beans.academicmonitoring.RejectedLessonPlanSubmitRequest;
import com.ap.schoolattendance.beans.academicmonitoring.STISubmissionRequest;
import com.ap.schoolattendance.beans.academicmonitoring.SchoolGamesDataResponse;
import com.ap.schoolattendance.beans.academicmonitoring.SchoolGamesGetRequest;
import com.ap.schoolattendance.beans.academicmonitoring.SchoolGamesModuleSubRequest;
import com.ap.schoolattendance.beans.academicmonitoring.SportsCompetitionSubRequest;
import com.ap.schoolattendance.beans.academicmonitoring.TFRegistrationRequest;
import com.ap.schoolattendance.beans.academicmonitoring.TFStudentsListRequest;
import com.ap.schoolattendance.beans.academicmonitoring.TFTeamsListRequest;
import com.ap.schoolattendance.beans.academicmonitoring.TFTeamsListResponse;
import com.ap.schoolattendance.beans.academicmonitoring.TeamFormationResponse;
import com.ap.schoolattendance.beans.bank_details.DeleteAccountDetailsRequest;
import com.ap.schoolattendance.beans.bank_details.FetchBankDetailsRequest;
import com.ap.schoolattendance.beans.bank_details.FetchBankDetailsResponse;
import com.ap.schoolattendance.beans.bank_details.SubmitBankDetailsResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.beans.ptm.ChildrenResponse;
import com.ap.schoolattendance.beans.ptm.ClassesResponse;
import com.ap.schoolattendance.beans.ptm.ParentATTAbstractResponse;
import com.ap.schoolattendance.beans.ptm.PtmInviteesParentsResponse;
import com.ap.schoolattendance.beans.ptm.PtmInviteesSmcTeachersResponse;
import com.ap.schoolattendance.beans.ptm.PtmInviteesSubRequest;
import com.ap.schoolattendance.beans.ptm.SubmitParentAttRequest;
import com.ap.schoolattendance.beans.ptm.videoDetailsPTM;
import com.ap.schoolattendance.beans.school_tranfer.GetDynamicQuestionsForSchoolWillingnessRequest;
import com.ap.schoolattendance.beans.school_tranfer.GetDynamicQuestionsForSchoolWillingnessResponse;
import com.ap.schoolattendance.beans.school_tranfer.SchoolTransferListingRequest;
import com.ap.schoolattendance.beans.school_tranfer.SchoolTransferListingResponse;
import com.ap.schoolattendance.beans.school_tranfer.SubmitDynamicQuestionsBasedOnSchoolIdRequest;
import com.ap.schoolattendance.beans.school_tranfer.SubmitDynamicQuestionsBasedOnSchoolIdResponse;
import com.ap.schoolattendance.beans.scoialaudit.SocialAuditResponse;
import com.ap.schoolattendance.beans.scoialaudit.SocialAuditSubmissionRequest;
import com.ap.schoolattendance.beans.smc.ConductAgendaQuestionsResponse;
import com.ap.schoolattendance.beans.smc.SMCAgendaResponse;
import com.ap.schoolattendance.beans.smc.ScheduledSMCMeetingDatesResponse;
import com.ap.schoolattendance.beans.smc.SmcDesignationResponse;
import com.ap.schoolattendance.beans.SmcElectionConductionSubRequest;
import com.ap.schoolattendance.beans.SmcRegistrationQuestionRequest;
import com.ap.schoolattendance.beans.smc.SubmitAgendaRequest;
import com.ap.schoolattendance.beans.SubmitSmcQuestionsRequest;
import com.ap.schoolattendance.beans.sports.AgeCategoryDataRequest;
import com.ap.schoolattendance.beans.sports.AgeCategoryDataResponse;
import com.ap.schoolattendance.beans.academicmonitoring.ClassDataRequest;
import com.ap.schoolattendance.beans.sports.ClassDataResponse;
import com.ap.schoolattendance.beans.academicmonitoring.GameRegChildernDataReq;
import com.ap.schoolattendance.beans.sports.GamesDataRequest;
import com.ap.schoolattendance.beans.sports.GamesDataResponse;
import com.ap.schoolattendance.beans.sports.SubmitChildrenRegistrationReq;
import com.ap.schoolattendance.beans.academicmonitoring.SubmitChildrenRegistrationRes;
import com.ap.schoolattendance.beans.sports.TFStudentsListResponse;
import com.ap.schoolattendance.beans.studentmarksandattendance.CalculatePercentageRequest;
import com.ap.schoolattendance.beans.studentmarksandattendance.GetMarksPercent;
import com.ap.schoolattendance.beans.studentmarksandattendance.GetYearsSubjExamsReq;
import com.ap.schoolattendance.beans.studentmarksandattendance.GetYearsSubjExamsResponse;
import com.ap.schoolattendance.beans.studentmarksandattendance.MonthDataResponse;
import com.ap.schoolattendance.beans.studentmarksandattendance.ViewStudentAttendanceResponse;
import com.ap.schoolattendance.beans.studentmarksandattendance.ViewStudentMarksResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicCycleDataRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicCycleDataResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.AllocateUnAllocateTeacherRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.DashboardFetchingRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.DashboardFetchingResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.FeedbackFormOptionsResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.FocusMonthResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.GetAttendanceRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.GetAttendanceResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataFetchingRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationProgressDetailRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationProgressDetailResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsDataFetchingResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.PATeacherScoreCardResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceMaterialDataResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.ScoreCardFetchingResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.CalriNexObservationMasterDataRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.CalriNexObservationMasterDataResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherObservationsResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherScoreCardRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherWiseObservationDataResponse;
import com.ap.schoolattendance.beans.yoga.AddStudentQuestionsResponse;
import com.ap.schoolattendance.beans.yoga.AddStudentRequest;
import com.ap.schoolattendance.beans.yoga.ClassSectionResponse;
import com.ap.schoolattendance.beans.yoga.GetStudentsRequest;
import com.ap.schoolattendance.beans.yoga.GetStudentsResponse;
import com.ap.schoolattendance.beans.yoga.StudentDetailSubmissionRequest;
import com.ap.schoolattendance.workflow.SendNotificationActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.GetTeachingMethodsRequest;
import com.ap.schoolattendance.workflow.academicmonitoring.SubmissionRequest;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit service for the attendance server and for Firebase Cloud Messaging. Every call here is
 * a POST. Many methods share one path and differ only in request and response class, so for those
 * the request body alone tells the server what to do. The response class must match what the
 * server returns for that body. Paths have no leading slash, so Retrofit appends them to the base
 * URL's path, which must end in "/" for its last segment to be kept. Each returned Call runs once;
 * clone it to run it again.
 */
public interface SchoolAttendanceApi {
    @POST("AuthCheck/Captcha")
    Call<CaptchaResponse> fetchCaptcha(@Body CaptchaRequest captchaRequest);

    /**
     * Captcha validation posts to the general DataFetch path, not to AuthCheck/Captcha where
     * fetchCaptcha gets the captcha.
     */
    @POST("DataFetch/LoadData")
    Call<ValidateCaptchaResponse> validateCaptcha(@Body ValidateCaptchaRequest validateCaptchaRequest);

    /**
     * UserValidate/UserValidate also serves the password, profile, forgot-password, sign-up, OTP,
     * captcha-image and subject calls. Only the request class separates them on the wire.
     */
    @POST("UserValidate/UserValidate")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    /**
     * AttendanceLoad/AttendanceLoadDetails serves dozens of fetch methods in this interface. The
     * path cannot pick the data set, so a new request class sent here must carry whatever the
     * server uses to choose the reply.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<StudentsResponse> fetchStudents(@Body FetchStudentsRequest fetchStudentsRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<FetchTeachersResponse> fetchTeachers(@Body FetchTeachersRequest fetchTeachersRequest);

    /**
     * One of two logout calls taking LogOutRequest. This one posts to the single sign-on logout
     * path; logout() posts the same class to DataFetch/LoadData.
     */
    @POST("SingleSignOnLogout/LoadData")
    Call<SubmissionResponse> submitLogoutRequest(@Body LogOutRequest logOutRequest);

    /**
     * SubmitAttendanceDetails/SubmitAttendanceDetails takes many unrelated submissions, each with
     * its own reply class. As with the fetch path, the request class alone identifies the
     * operation.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<AttDataSubResponse> submitAttData(@Body AttDataSubRequest attDataSubRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<DeviceDetailsResponse> fetchDeviceDetails(@Body DeviceDetailsRequest deviceDetailsRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<SubmitImagesResponse> submitSchoolLocation(@Body SchoolLocationRequest schoolLocationRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<SubmitImagesResponse> submitTeacherAttLogs(@Body TeacherAttLogsSubRequest teacherAttLogsSubRequest);

    @POST("SubmitTeacherRegistration/SubmitTeacherRegistartionDetails")
    Call<SubmitImagesResponse> submitTeacherRegistrationImages(@Body SubmitImagesRequest submitImagesRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ServiceResponse> mapClassTeacher(@Body MapClassTeacherRequest mapClassTeacherRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ApprovalResponse> submitApproval(@Body ApprovalRequest approvalRequest);

    @POST("TeacherRegistration/TeacherDetails")
    Call<SubmitImagesResponse> registerEmployee(@Body EmployeeRegistrationRequest employeeRegistrationRequest);

    /**
     * submitDynamicFetchData has the same path, request type and response type. The two send
     * identical requests for the same CommonRequest.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitDynamicFetchRequest(@Body CommonRequest commonRequest);

    /**
     * The DataFetch/LoadData logout. It shares its request class and reply type with
     * submitLogoutRequest but reaches a different server path.
     */
    @POST("DataFetch/LoadData")
    Call<SubmissionResponse> logout(@Body LogOutRequest logOutRequest);

    @POST("SingleSignOn/LoadData")
    Call<SuperAppLoginResponse> superAppLogin(@Body SuperAppLoginRequest superAppLoginRequest);

    @POST("UserValidate/UserValidate")
    Call<ChangePasswordVerifyOtpResponse> verifyChangePasswordOtp(@Body ChangePasswordVerifyOtpRequest changePasswordVerifyOtpRequest);

    @POST("UserValidate/UserValidate")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    @POST("UserValidate/UserValidate")
    Call<ChangePasswordResponse> updateProfile(@Body UpdateProfileRequest updateProfileRequest);

    @POST("UserValidate/UserValidate")
    Call<ForgetPasswordResetPasswordResponse> updatePassword(@Body UpdatePasswordRequest updatePasswordRequest);

    @POST("UserValidate/UserValidate")
    Call<ForgotPasswordVerifyUserResponse> verifyForgotPasswordUser(@Body ForgotPasswordVerifyUserRequest forgotPasswordVerifyUserRequest);

    @POST("UserValidate/UserValidate")
    Call<ForgetPasswordAnswerValidateResponse> validateForgetPasswordAnswer(@Body ForgetPasswordAnswerValidateRequest forgetPasswordAnswerValidateRequest);

    @POST("UserValidate/UserValidate")
    Call<ForgetPasswordResetPasswordResponse> resetForgetPassword(@Body ForgetPasswordResetPasswordRequest forgetPasswordResetPasswordRequest);

    /**
     * fetchStudentAttendance and fetchStudentMarks post CommonRequest to the same DataFetch path.
     * The request contents must match the reply class each method expects.
     */
    @POST("DataFetch/LoadData")
    Call<ViewStudentAttendanceResponse> fetchStudentAttendance(@Body CommonRequest commonRequest);

    @POST("DataFetch/LoadData")
    Call<ViewStudentMarksResponse> fetchStudentMarks(@Body CommonRequest commonRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<FCMNotificationsResponse> fetchFcmNotifications(@Body FCMNotificationsRequest fcmNotificationsRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<StudentMarksResponse> fetchStudentMarksReport(@Body CommonRequest commonRequest);

    @POST("LearningProgress/LoadData")
    Call<UpdateReadStatusResponse> updateReadStatus(@Body UpdateReadStatusRequest updateReadStatusRequest);

    @POST("DynamicFetch/LoadData")
    Call<FetchTISEmployeeResponse> fetchTisEmployee(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<SmcPrePopulatedResponse> fetchSmcPrePopulated(@Body CommonRequest commonRequest);

    /**
     * Tag or untag status is sent on the DynamicFetch/LoadData path and answered with the generic
     * CommonResponse.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonResponse>  submitStudentTabTagStatus(@Body UntagOrTagTabRequest untagOrTagTabRequest);
    @POST("DynamicFetch/LoadData")
    Call<StudentTabTaggedDetailsResponse> fetchStudentTabTagged(@Body CommonRequest commonRequest);

    /**
     * Takes the same AttDataFetchRequest as fetchAttData but posts to the day-wise flag path. One
     * request object can be sent to either, and each path gives its own reply class.
     */
    @POST("AttendanceLoad/DaywiseFlagDetails")
    Call<DaywiseEggChikkiResponse> fetchDaywiseFlags(@Body AttDataFetchRequest attDataFetchRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<QuestionsFormResponse> fetchQuestionsForm(@Body QuestionsDataRequest questionsDataRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> submitSchoolVisit(@Body SchoolVisitSubmissionRequest schoolVisitSubmissionRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitTisData(@Body SubmitTISData submitTISData);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<DeclareLocalHolidaySubmissionResponse> submitLocalHoliday(@Body DeclareLocalHolidaySubmissionRequest declareLocalHolidaySubmissionRequest);

    /**
     * DistrictMandalSchoolReq is also sent to AttendanceLoad by fetchInfraTransferMandals and
     * fetchDistrictMandalSchools, and to LearningProgress by fetchLearningProgressMandals. The
     * reply class changes with the method, and DistrictMandalsResponse is shared with
     * fetchLearningProgressMandals.
     */
    @POST("LightHouse/LoadData")
    Call<DistrictMandalsResponse> fetchLightHouseMandals(@Body DistrictMandalSchoolReq districtMandalSchoolReq);
    /**
     * fetchLightHouseCommon, uploadLightHouseData, fetchLightHouseData and submitLightHouseData
     * all post CommonRequest here and parse CommonResponse. They differ only by name, and the
     * CommonRequest contents decide the operation.
     */
    @POST("LightHouse/LoadData")
    Call<CommonResponse> fetchLightHouseCommon(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<ClassesResponse> fetchLightHouseClasses(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<PreferentialTeachersResponse> fetchPreferentialTeachers(@Body CommonRequest commonRequest);

    @POST("LearningProgress/LoadData")
    Call<CommonResponse> submitLearningProgressForm(@Body CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission);

    /**
     * fetchDynamicFetchQuestions, fetchDynamicFetchQuestionnaire and fetchDynamicQuestionnaire
     * share this path and these types. Which questions come back depends only on the CommonRequest
     * contents.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchDynamicQuestions(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitDynamicFetchData(@Body CommonRequest commonRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<FetchDeviceTaggingDataResponse> fetchDeviceTaggingData(@Body FetchDeviceTaggingDataRequest fetchDeviceTaggingDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveDetails> fetchLeaveDetails(@Body DataRequest dataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<SubjectTeacherResponse> fetchSubjectTeachers(@Body SubjectTeacherRequest subjectTeacherRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<SchoolsDataResponse> fetchSchools(@Body SchoolsDataRequest schoolsDataRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> submitClassTeacherMapping(@Body SubmitClassTeacherMappingReq submitClassTeacherMappingReq);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<SubmitImagesResponse> submitLeaveForm(@Body LeaveFormDataSubmissionRequest leaveFormDataSubmissionRequest);

    /**
     * fetchLeaveFormData and fetchLeaveApproverData take different request classes but parse the
     * same LeaveFormDataResponse.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveFormDataResponse> fetchLeaveFormData(@Body LeaveFormDataRequest leaveFormDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveFormDataResponse> fetchLeaveApproverData(@Body LeaveApproverDataRequest leaveApproverDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveHolidayDataResponse> fetchLeaveHolidays(@Body LeaveHolidayDataRequest leaveHolidayDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<DeclareLocalHolidayResponse> declareLocalHoliday(@Body DeclareLocalHolidayRequest declareLocalHolidayRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<NotificationReportResponse> fetchNotificationReport(@Body NotificationReportRequest notificationReportRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<NotificationMonthWiseResponse> fetchNotificationMonthWise(@Body NotificationMonthWiseReportRequest notificationMonthWiseReportRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveDataResponse> fetchLeaveData(@Body LeaveDataRequest leaveDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveDetailsReportResponse> fetchLeaveDetailsReport(@Body LeaveDetailsReportRequest leaveDetailsReportRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LocationNameResponse> fetchLocationName(@Body LocationNameRequest locationNameRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<AttDataFetchResponse> fetchAttData(@Body AttDataFetchRequest attDataFetchRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<HMAttendanceDataFetchingResponse> fetchHmAttendanceData(@Body HMAttendanceDataFetchingRequest hmAttendanceDataFetchingRequest);

    @POST("HMModuleDataEntry/HMApprovalTeacherTaggingDetails")
    Call<HMDataEntrySubmissionResponse> submitHMApproval(@Body HMDataEntrySubmissionRequest hmDataEntrySubmissionRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<HMAbstractDataResponse> fetchHmAbstractData(@Body HMAbstractDataFetchRequest hmAbstractDataFetchRequest);

    @POST("SingleSignOn/LoadData")
    Call<FlnAttendedDataResponse> fetchFlnAttendedData(@Body CommonRequest commonRequest);

    @POST("SingleSignOn/LoadData")
    Call<CommonResponse> submitFlnAttendance(@Body FlnAttendanceSubRequest flnAttendanceSubRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<StudentMobileNoSubmissionResponse> submitStudentMobileNo(@Body StudentMobileNoSubRequest studentMobileNoSubRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ServiceResponse> submitByjusLearningProgress(@Body ByjusLearningProgSubRequest byjusLearningProgSubRequest);

    @POST("LearningProgress/LoadData")
    Call<FetchBankDetailsResponse> fetchBankDetails(@Body FetchBankDetailsRequest fetchBankDetailsRequest);

    /**
     * Bank account deletion posts to LightHouse/LoadData, while fetchBankDetails posts to
     * LearningProgress/LoadData. The reply is parsed as SubmitBankDetailsResponse.
     */
    @POST("LightHouse/LoadData")
    Call<SubmitBankDetailsResponse> deleteAccountDetails(@Body DeleteAccountDetailsRequest deleteAccountDetailsRequest);

    @POST("DynamicFetch/LoadData")
    Call<GetLanguageResponse> fetchLanguages(@Body CommonRequest commonRequest);

    @POST("AcademicMonitoring/Academic")
    Call<ClassDataResponse> fetchClassData(@Body ClassDataRequest classDataRequest);

    @POST("AcademicMonitoring/Academic")
    Call<AgeCategoryDataResponse> fetchAgeCategories(@Body AgeCategoryDataRequest ageCategoryDataRequest);

    @POST("AcademicMonitoring/Academic")
    Call<GamesDataResponse> fetchGames(@Body GamesDataRequest gamesDataRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmitChildrenRegistrationRes> submitChildrenRegistration(@Body SubmitChildrenRegistrationReq submitChildrenRegistrationReq);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> submitQrSubscriptionTagging(@Body QrSubscriptionTaggingSubRequest qrSubscriptionTaggingSubRequest);

    @POST("LearningProgress/LoadData")
    Call<GovtGODataResponse> fetchGoData(@Body GODataRequest goDataRequest);

    /**
     * A fetch-named call posted to the submission path SubmitAttendanceDetails, with its own
     * FCMStatusResponse reply.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<FCMStatusResponse> fetchFcmStatus(@Body FCMStatusRequest fcmStatusRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> uploadLightHouseData(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> fetchLightHouseData(@Body CommonRequest commonRequest);

    /**
     * An upload that goes through the JSON fetch path rather than the multipart calls. The
     * converter serializes the whole Base64ImageDataRequest as the body.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<Base64ImageDataResponse> uploadLevelOneBase64Images(@Body Base64ImageDataRequest base64ImageDataRequest);

    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchAtalData(@Body GetAtalDataRequest getAtalDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<EmployeeReportResponse> fetchEmployeeReport(@Body EmployeeReportRequest employeeReportRequest);

    @Multipart
    @POST("LightHouseFileSubmissionWithData/SubmitData")
    Call<CommonResponse> submitLightHouseFilesWithData(
            @Part MultipartBody.Part[] formField,
            @Part MultipartBody.Part data1, // For LightHouse file submission
            @Part MultipartBody.Part data2,
            @Part MultipartBody.Part data3,
            @Part("Data") okhttp3.RequestBody Data);
    /**
     * Same part layout and null handling as submitLightHouseFilesWithData. Only the server path
     * separates the two, so the same arguments can go to either.
     */
    @Multipart
    @POST("FileSubmissionWithData/SubmitData")
    Call<CommonResponse> submitFilesWithData(
            @Part MultipartBody.Part[] formField,
            @Part MultipartBody.Part data1,
            @Part MultipartBody.Part data2,
            @Part MultipartBody.Part data3,
            @Part("Data") okhttp3.RequestBody Data);
    /**
     * One text part and one file, sent in that order. Part names go out exactly as written, so
     * this part is lowercase "data", unlike the "Data" part of the other file calls.
     */
    @Multipart
    @POST("LightHouseDynamicFileSubmission/DynamicFileUpload")
    Call<CommonResponse> uploadLightHouseFile(
            @Part("data") okhttp3.RequestBody data,
            @Part MultipartBody.Part formField);
    /**
     * Same part layout and null handling as the other file-with-data calls, posted to the
     * learning-progress file path.
     */
    @Multipart
    @POST("LearningProgressFileSubmissionWithData/SubmitData")
    Call<CommonResponse> submitLearningProgressFilesWithData(
            @Part MultipartBody.Part[] formField,
            @Part MultipartBody.Part data1, // For Learnings Progress file submission
            @Part MultipartBody.Part data2,
            @Part MultipartBody.Part data3,
            @Part("Data") okhttp3.RequestBody Data);

    /**
     * fetchLearningProgressDynamic has the same path and types, so the two send identical requests
     * for the same CommonRequest.
     */
    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchLearningProgressQuestions(@Body CommonRequest commonRequest);

    /**
     * fetchLightHouseDynamicQuestions has the same path and types as this method.
     */
    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchLightHouseQuestions(@Body CommonRequest commonRequest);

    /**
     * The reply is parsed as GetLanguageResponse. fetchLanguages, fetchVendorLanguages,
     * fetchCalriNexLanguages and fetchSmcRegistrationQuestions use the same class, so a field
     * change there affects all five.
     */
    @POST("DynamicFetch/LoadData")
    Call<GetLanguageResponse> fetchVendorIssueQuestions(@Body VendorIssueQuestionRequest vendorIssueQuestionRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitLightHouseQuestionnaire(@Body CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission);

    @POST("LearningProgress/LoadData")
    Call<CommonResponse> submitHealthImmunizationLearningProgress(@Body CommonDynamicQuestionaireSubmission healthImmunizationLearningProgressDynamicQuestionaireSubmission);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<MediumClassesResponse> fetchMediumClasses(@Body FetchMediumClassesRequest fetchMediumClassesRequest);

    @POST("AcademicMonitoring/Academic")
    Call<GameNameResponse> fetchGameName(@Body GameNameRequest gameNameRequest);

    @POST("Assessments/LoadData")
    Call<SubjectDetailsResponse> fetchSubjectDetails(@Body CommonRequest commonRequest);

    @POST("LearningProgress/LoadData")
    Call<MyProfileResponse> fetchMyProfile(@Body CommonRequest commonRequest);

    @POST("AcademicMonitoring/Academic")
    Call<ClassSelectionDataMasterRes> fetchClassSelectionData(@Body ClassesSelectionDataRequest classesSelectionDataRequest);

    @POST("AcademicMonitoring/Academic")
    Call<CulturalCompetitionsSubmissionResponse> submitCulturalCompetitions(@Body CulturalCompetitionsSubmissionRequest culturalCompetitionsSubmissionRequest);

    @POST("AcademicMonitoring/Academic")
    Call<DailyPracticeSubResponse> submitDailyPractice(@Body DailyPracticeSubRequest dailyPracticeSubRequest);

    @POST("AcademicMonitoring/Academic")
    Call<EventResponse> submitEvent(@Body EventRequest eventRequest);

    @POST("AcademicMonitoring/Academic")
    Call<LPACountResponse> getLpaCount(@Body LPACountRequest lpaCountRequest);

    @POST("AcademicMonitoring/Academic")
    Call<TFStudentsListResponse> fetchTeamFormationStudents(@Body TFStudentsListRequest tfStudentsListRequest);

    @POST("AcademicMonitoring/Academic")
    Call<TeamFormationResponse> registerTeamFormation(@Body TFRegistrationRequest tfRegistrationRequest);

    /**
     * Uses the same TFStudentsListRequest and path as fetchTeamFormationStudents. The reply is
     * read as SubmissionResponse here and TFStudentsListResponse there, so the request contents
     * must tell the server which one is meant.
     */
    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitTeamFormationStudents(@Body TFStudentsListRequest tfStudentsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<TFTeamsListResponse> fetchTeamFormationTeams(@Body TFTeamsListRequest tfTeamsListRequest);

    @POST("AcademicMonitoring/Academic")
    Call<GetNearbySchoolsData> fetchNearbySchools(@Body GetNearbySchoolsRequest getNearbySchoolsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitSti(@Body STISubmissionRequest stiSubmissionRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitLessonApproval(@Body LessonApprovalSubmitRequest lessonApprovalSubmitRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitBaselineAssessment(@Body BaselineAssessmentDataSubmitRequest baselineAssessmentSubmitRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitPtm(@Body PTMSubmissionRequest ptmSubmissionRequest);

    @POST("AcademicMonitoring/Academic")
    Call<CommonResponse> submitMassDrill(@Body MassDrillRequest massDrillRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitRejectedLessonPlan(@Body RejectedLessonPlanSubmitRequest rejectedLessonPlanSubmitRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitSportsCompetition(@Body SportsCompetitionSubRequest sportsCompetitionSubRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitHmVsPcm(@Body HMVsPcmRequest hmVsPcmRequest);

    @POST("AcademicMonitoring/Academic")
    Call<CommonResponse> submitLessonPlanPreparation(@Body LessonPlanPreparationSubmissionRequest lessonPlanPreparationSubmitRequest);

    @POST("AcademicMonitoring/Academic")
    Call<LessonPlanPreparationClassesResponse> fetchLessonPlanClasses(@Body LessonPlanPreparationClassesRequest lessonPlanPreparationClassesRequest);

    /**
     * A second captcha source, on the UserValidate path. It takes GetCaptcha rather than
     * CaptchaRequest and replies with GetCaptchaResponse, so it is not interchangeable with
     * fetchCaptcha.
     */
    @POST("UserValidate/UserValidate")
    Call<GetCaptchaResponse> fetchCaptchaImage(@Body GetCaptcha captchaRequest);

    @POST("AcademicMonitoring/Academic")
    Call<ApplicationFormRes> fetchApplicationForm(@Body ApplicationFormReq applicationFormReq);

    @POST("AcademicMonitoring/Academic")
    Call<CommonResponse> approveApplicationForm(@Body ApproveAppFormReq approveAppFormReq);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TextBookClassesResponse> fetchTextBookClasses(@Body TextBookClassesRequest textBookClassesRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TextBookTitleResponse> fetchTextBookTitles(@Body TextBookTitleRequest textBookTitleRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<DeviceDetailsSubmissionRes> submitDeviceDetails(@Body DeviceDetailsSubmissionReq deviceDetailsSubmissionReq);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ServiceResponse> submitByjusTeacher(@Body ByjusTeacherSubReq byjusTeacherSubReq);

    @POST("AcademicMonitoring/Academic")
    Call<TeachingMethodsResponse> fetchTeachingMethods(@Body GetTeachingMethodsRequest getTeachingMethodsRequest);

    /**
     * The submission reply is parsed with ClassDataResponse, the class fetchClassData uses.
     * Changing that class changes both calls.
     */
    @POST("AcademicMonitoring/Academic")
    Call<ClassDataResponse> submitSchoolGamesModule(@Body SchoolGamesModuleSubRequest schoolGamesModuleSubRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SchoolGamesDataResponse> fetchSchoolGames(@Body SchoolGamesGetRequest schoolGamesGetRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<InfraTransferSchoolsResponse> fetchInfraTransferSchools(@Body InfraTransferGetSchoolsRequest infraTransferGetSchoolsRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<InfraTransferMandalResponse> fetchInfraTransferMandals(@Body DistrictMandalSchoolReq districtMandalSchoolReq);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> submitInfraTransfer(@Body InfraTransferSubmissionRequest infraTransferSubmissionRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<TextBookTitleSubmissionRes> submitTextBookTitle(@Body TextBookTitleSubmissionReq textBookTitleSubmissionReq);

    @POST("DynamicFetch/LoadData")
    Call<SMCAgendaResponse> fetchSmcAgenda(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<ConductAgendaQuestionsResponse> fetchConductAgendaQuestions(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<PtmInviteesSmcTeachersResponse> fetchPtmInviteesSmcTeachers(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<PtmInviteesParentsResponse> fetchPtmInviteesParents(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<SmcDesignationResponse> fetchSmcDesignations(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitSmcQuestions(@Body SubmitSmcQuestionsRequest submitSmcQuestionsRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitSmcAgenda(@Body SubmitAgendaRequest submitAgendaRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitSmcElection(@Body SmcElectionConductionSubRequest smcElectionConductionSubRequest);

    @POST("DynamicFetch/LoadData")
    Call<ScheduledSMCMeetingDatesResponse> fetchScheduledSmcMeetingDates(@Body CommonRequest commonRequest);

    @POST("SingleSignOn/LoadData")
    Call<DisplayAppsResponse> fetchDisplayApps(@Body DisplayAppsRequest displayAppsRequest);

    @POST("UserValidate/UserValidate")
    Call<SignUpResponse> signUp(@Body SignUpRequest signUpRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitPtmInvitees(@Body PtmInviteesSubRequest ptmInviteesSubRequest);

    @POST("DataFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchDataFetchQuestions(@Body CommonRequest commonRequest);

    /**
     * The Dynamic_Service_APP path is used only here and by fetchDynamicServiceQuestions.
     */
    @POST("Dynamic_Service_APP/LoadData")
    Call<CommonResponse> submitDynamicServiceQuestionnaire(@Body CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission);

    @POST("AcademicMonitoring/Academic")
    Call<FetchClassDetailsDataResponse> fetchClassDetails(@Body FetchClassDetailsDataRequest classDetailsDataRequest);

    /**
     * Same request and response types as fetchTeacherAttByDate, but posted to
     * TeacherRegistration/TeacherDetails instead of AttendanceLoad. These are separate endpoints,
     * and a request built for one is answered by a different server path if sent to the other.
     */
    @POST("TeacherRegistration/TeacherDetails")
    Call<TeachersAttDataResponse> fetchTeacherAttendanceByDate(@Body TeacherAttByDateRequest teacherAttByDateRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TeacherAttByMonthResponse> fetchTeacherAttByMonth(@Body TeacherAttByMonthRequest teacherAttByMonthRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<TeacherAttSubResponse> submitTeacherAttendance(@Body TeacherAttSubRequest teacherAttSubRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<DistrictMandalSchoolRes> fetchDistrictMandalSchools(@Body DistrictMandalSchoolReq districtMandalSchoolReq);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TabletQRResponse> fetchTabletQr(@Body TabletQRRequest tabletQRRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<AttClassSectionFetchRes> fetchAttClassSections(@Body AttClassSectionFetchReq attClassSectionFetchReq);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetail")
    Call<DeviceTaggingSubmissionResponse> submitDeviceTagging(@Body DeviceTaggingSubmissionRequest deviceTaggingSubmissionRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<DeviceTaggingSubmissionResponse> deleteTaggedDevice(@Body DeleteTaggedDeviceReq deleteTaggedDeviceReq);

    @POST("CalriNex/LoadData")
    Call<ScoreCardFetchingResponse> fetchScoreCards(@Body CommonRequest commonRequest);

    @POST("CalriNex/LoadData")
    Call<GetAttendanceResponse> fetchAttendance(@Body GetAttendanceRequest getAttendanceRequest);

    @POST("CalriNex/LoadData")
    Call<DashboardFetchingResponse> fetchDashboard(@Body DashboardFetchingRequest dashboardFetchingRequest);

    @POST("CalriNex/LoadData")
    Call<ObservationsDataFetchingResponse> fetchObservations(@Body ObservationDataFetchingRequest observationDataFetchingRequest);

    @POST("CalriNex/LoadData")
    Call<TeacherWiseObservationDataResponse> fetchTeacherWiseObservations(@Body CommonRequest commonRequest);

    /**
     * Allocation posts to CalriNex/LoadData, and its reply is parsed as
     * ObservationsDataFetchingResponse, shared with fetchObservations.
     */
    @POST("CalriNex/LoadData")
    Call<ObservationsDataFetchingResponse> allocateTeachers(@Body AllocateUnAllocateTeacherRequest allocateUnAllocateTeacherRequest);

    @POST("CalriNex/LoadData")
    Call<AcademicCycleDataResponse> fetchAcademicCycleData(@Body CommonRequest commonRequest);

    /**
     * Same path and reply class as fetchAcademicCycleData, but with a typed
     * AcademicCycleDataRequest instead of CommonRequest.
     */
    @POST("CalriNex/LoadData")
    Call<AcademicCycleDataResponse> fetchAcademicCycles(@Body AcademicCycleDataRequest academicCycleDataRequest);

    @POST("CalriNex/LoadData")
    Call<CalriNexObservationMasterDataResponse> fetchCalriNexObservationMaster(@Body CalriNexObservationMasterDataRequest calriNexObservationMasterDataRequest);

    @POST("CalriNex/LoadData")
    Call<FeedbackFormOptionsResponse> fetchFeedbackFormOptions(@Body CommonRequest commonRequest);

    /**
     * fetchFocusMonth and fetchPaTeacherScoreCard both send TeacherScoreCardRequest to the same
     * path. Only the expected reply class differs, so the request contents must select which reply
     * the server sends.
     */
    @POST("CalriNex/LoadData")
    Call<FocusMonthResponse> fetchFocusMonth(@Body TeacherScoreCardRequest teacherScoreCardRequest);

    @POST("CalriNex/LoadData")
    Call<PATeacherScoreCardResponse> fetchPaTeacherScoreCard(@Body TeacherScoreCardRequest teacherScoreCardRequest);

    @POST("CalriNex/LoadData")
    Call<ObservationProgressDetailResponse> fetchObservationProgressDetail(@Body ObservationProgressDetailRequest observationProgressDetailRequest);

    @POST("CalriNex/LoadData")
    Call<TeacherObservationsResponse> fetchTeacherObservations(@Body CommonRequest commonRequest);

    @POST("CalriNex/LoadData")
    Call<CommonResponse> submitClusterObservationFile(@Body CommonRequest commonRequest);

    /**
     * Takes a List where the other file calls take an array. Retrofit expands either into one part
     * per element, and a null list adds nothing. The other parts follow the same order and null
     * rules as submitLightHouseFilesWithData.
     */
    @Multipart
    @POST("CalriNexFileSubmissionWithData/SubmitData")
    Call<CommonResponse> submitCalriNexFilesWithData(
            @Part List<MultipartBody.Part> formField,
            @Part MultipartBody.Part data1, // For CalriNex file submission
            @Part MultipartBody.Part data2,
            @Part MultipartBody.Part data3,
            @Part("Data") okhttp3.RequestBody Data);

    @POST("DataFetch/LoadData")
    Call<GetYearsSubjExamsResponse> fetchYearsSubjectExams(@Body GetYearsSubjExamsReq getYearsSubjExamsReq);

    @POST("DataFetch/LoadData")
    Call<GetMarksPercent> calculatePercentage(@Body CalculatePercentageRequest calculatePercentageRequest);

    @POST("Assessments/LoadData")
    Call<ExamMasterResponse> fetchExamMasterData(@Body ExamMasterDataRequest examMasterDataRequest);

    @POST("Assessments/LoadData")
    Call<ExamSubmissionResponse> submitExam(@Body ExamSubmissionRequest examSubmissionRequest);

    @POST("DynamicFetch/LoadData")
    Call<GetLanguageResponse> fetchVendorLanguages(@Body GetLanguagesRequest getLanguagesRequest);

    @POST("CalriNex/LoadData")
    Call<GetLanguageResponse> fetchCalriNexLanguages(@Body CommonRequest commonRequest);

    @POST("AcademicMonitoring/Academic")
    Call<GetChildrenDataRes> fetchChildrenData(@Body GetChildrenDataReq getChildrenDataReq);

    @POST("LearningProgress/LoadData")
    Call<AddStudentQuestionsResponse> addStudent(@Body AddStudentRequest addStudentRequest);

    @POST("LearningProgress/LoadData")
    Call<GetStudentsResponse> fetchYogaStudents(@Body GetStudentsRequest getStudentsRequest);

    @POST("LearningProgress/LoadData")
    Call<ClassSectionResponse> fetchLearningProgressClasses(@Body CommonRequest commonRequest);

    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchLearningProgressDynamic(@Body CommonRequest commonRequest);

    @POST("LearningProgress/LoadData")
    Call<GovtGODataResponse> fetchLearningProgressGoData(@Body CommonRequest commonRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<GetTeachToolsUrlsResponse> fetchTeachToolsUrls(@Body GetTeachToolsUrlsRequest getTeachToolsUrlsRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<GetCalriNexQuizQuestionsResponse> fetchCalriNexQuizQuestions(@Body GetCalriNexQuizQuestionsRequest getCalriNexQuizQuestionsRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> submitCalriNexQuiz(@Body SubmitCalriNexQuizRequest submitCalriNexQuizRequest);

    /**
     * FCM HTTP v1 send. The path is relative, so the Retrofit instance used for this call must
     * have the FCM host as its base URL, not the attendance server. The colon in "messages:send"
     * comes after the first slash, so it is not read as a URL scheme. Retrofit sends authToken
     * verbatim, so the caller passes the whole value, "Bearer " prefix included. projectId is
     * path-encoded, so a "/" in it is escaped rather than adding a segment.
     */
    @POST("v1/projects/{project_id}/messages:send")
    Call<SingleTopicNotificationResponse> sendFcmMessage(
            @Header("Authorization") String authToken,
            @Path("project_id") String projectId,
            @Body FCMMessaging messaging
    );

    /**
     * Same FCM endpoint and header rules as sendFcmMessage, but the body is the nested
     * FcmNotification type and the reply is parsed as NotificationResponse. The fixed Content-Type
     * header applies to this method only; sendFcmMessage takes the media type from the converter.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/projects/{project_id}/messages:send")
    Call<NotificationResponse> sendFcmNotification(
            @Header("Authorization") String authToken,
            @Path("project_id") String projectId,
            @Body SendNotificationActivity.FcmNotification fcmNotification
    );

    @POST("DynamicFetch/LoadData")
    Call<StudentDetailsOfExamRes> fetchStudentDetailsOfExam(@Body StudentDetailsOfExamReq studentDetailsOfExamReq);

    @POST("DataFetch/LoadData")
    Call<SSCResultsResponse> fetchSscResults(@Body CommonRequest commonRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<OMRNoSubmissionResponse> submitOmrNo(@Body OMRNoSubmissionRequest omrNoSubmissionRequest);

    /**
     * mapLanguagesToTextBooks and submitMappedLanguageDynamic send the same SubmitMappedLanguage
     * body, one to CalriNex/LoadData and one to DynamicFetch/LoadData.
     */
    @POST("CalriNex/LoadData")
    Call<CommonResponse> mapLanguagesToTextBooks(@Body SubmitMappedLanguage submitMappedLanguage);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitMappedLanguageDynamic(@Body SubmitMappedLanguage submitMappedLanguage);

    @POST("DynamicFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchDynamicFetchQuestions(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitDynamicFetchQuestionnaire(@Body CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission);

    @POST("DynamicFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchDynamicFetchQuestionnaire (@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<GetDynamicQuestionsForSchoolWillingnessResponse> fetchSchoolWillingnessQuestions(@Body GetDynamicQuestionsForSchoolWillingnessRequest getDynamicQuestionsForSchoolWillingnessRequest);

    @POST("DynamicFetch/LoadData")
    Call<SubmitDynamicQuestionsBasedOnSchoolIdResponse> submitDynamicQuestionsForSchool(@Body SubmitDynamicQuestionsBasedOnSchoolIdRequest submitDynamicQuestionsBasedOnSchoolIdRequest);

    @POST("DynamicFetch/LoadData")
    Call<SchoolTransferListingResponse> fetchSchoolTransferListing(@Body SchoolTransferListingRequest schoolTransferListingRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<IFSTabletSubResponse> submitIfs(@Body IfsSubmissionRequest ifsSubmissionRequest);

    /**
     * fetchSchoolInspection and fetchSchoolInspectionPdf send the same SchoolInspectionRequest to
     * the same path. The request contents decide whether inspection data or the PDF reply comes
     * back.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<SchoolInspectionRes> fetchSchoolInspection(@Body SchoolInspectionRequest schoolInspectionRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<SchoolInspectionPDFRes> fetchSchoolInspectionPdf(@Body SchoolInspectionRequest schoolInspectionRequest);

    @POST("DynamicFetch/LoadData")
    Call<StudentSubjectResponse> fetchStudentSubjects(@Body StudentSubjectRequest studentSubjectRequest);

    @POST("LightHouse/LoadData")
    Call<ChildrenResponse> fetchChildren(@Body CommonRequest commonRequest);

    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchFlnAssessmentGrade1and2Questions(@Body FLNAssessmentGrade1and2Request flnAssessmentGrade1and2Request);

    @POST("AcademicMonitoring/Academic")
    Call<PendingLPResponse> fetchPendingLessonPlans(@Body PendingLPRequest pendingLPRequest);

    /**
     * Reply is parsed as TFStudentsListResponse, shared with fetchTeamFormationStudents even
     * though the request class differs.
     */
    @POST("AcademicMonitoring/Academic")
    Call<TFStudentsListResponse> fetchGameRegistrationChildren(@Body GameRegChildernDataReq gameRegChildernDataReq);

    @POST("LearningProgress/LoadData")
    Call<CommonResponse> submitStudentDetails(@Body StudentDetailSubmissionRequest studentDetailSubmissionRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<UpdateLeaveResponse> updateLeave(@Body UpdateLeaveRequest updateLeaveRequest);

    @POST("DynamicFetch/LoadData")
    Call<GetLanguageResponse> fetchSmcRegistrationQuestions(@Body SmcRegistrationQuestionRequest smcRegistrationQuestionRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitLightHouseData(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchLightHouseDynamicQuestions(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchDynamicQuestionnaire(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<ParentATTAbstractResponse> fetchParentAttendanceAbstract(@Body CommonRequest commonRequest);

    @POST("AcademicMonitoring/Academic")
    Call<LessonPlanPreparationSubjectsResponse> fetchLessonPlanSubjects(@Body LessonPlanPreparationSubjectsRequest lessonPlanPreparationSubjectsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<RejectedLessonPlanResponse> fetchRejectedLessonPlans(@Body RejectedLessonPlanRequest rejectedLessonPlanRequest);

    @POST("DataFetch/LoadData")
    Call<GetAssessmentDataResponse> fetchAssessmentData(@Body GetAssessmentDataRequest getAssessmentDataRequest);

    /**
     * The only call on the MonthWiseAttendance path; it takes a plain CommonRequest.
     */
    @POST("MonthWiseAttendance/LoadData")
    Call<MonthDataResponse> fetchMonthWiseAttendance(@Body CommonRequest commonRequest);

    @POST("AcademicMonitoring/Academic")
    Call<BaselineAssessmentDataResponse> fetchBaselineAssessmentData(@Body BaselineAssessmentDataRequest baselineAssessmentDataRequest);

    @POST("CalriNex/LoadData")
    Call<CommonResponse> submitCalriNexData(@Body CommonRequest commonRequest);

    /**
     * The SocialAudit path is shared by this submission and fetchSocialAudit, which parses
     * SocialAuditResponse instead.
     */
    @POST("SocialAudit/LoadData")
    Call<CommonResponse> submitSocialAudit(@Body SocialAuditSubmissionRequest socialAuditSubmissionRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<TokenRegistrationRepsonse> registerToken(@Body TokenRegistrationRequest tokenRegistrationRequest);

    /**
     * Three named text parts are written first and the video file last. Each part's Content-Type
     * comes from the media type given when its RequestBody was created. The reply class
     * videoDetailsPTM is also what fetchPtmVideoDetails returns, so a change to it affects both.
     */
    @Multipart
    @POST("VideoUpload/SubmitData")
    Call<videoDetailsPTM> uploadVideo(
            @Part("SchoolId") okhttp3.RequestBody schoolId,
            @Part("Module") okhttp3.RequestBody module,
            @Part("Data") okhttp3.RequestBody data,
            @Part MultipartBody.Part videoFile);

    @POST("Dynamic_Service_APP/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchDynamicServiceQuestions(@Body CommonRequest commonRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitAcademicMonitoring(@Body SubmissionRequest submissionRequest);

    @POST("AcademicMonitoring/Academic")
    Call<GetEventResponse> fetchEvents(@Body GetEventRequest getEventRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ServiceResponse> deleteClassTeacher(@Body DeleteClassTeacherRequest deleteClassTeacherRequest);

    @POST("SocialAudit/LoadData")
    Call<SocialAuditResponse> fetchSocialAudit(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitParentAttendance(@Body SubmitParentAttRequest submitParentAttRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitStudentMarksEntry(@Body StudentMarksEntrySubRequest studentMarksEntrySubRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<MisconceptionSubmissionResponse> submitMisconception(@Body MisconceptionSubmissionRequest misconceptionSubmissionRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<AttReportsResponse> fetchAttReports(@Body AttReportsRequest attReportsRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<FLNTrainingSubmissionResponse> submitFlnTraining(@Body FLNTrainingSubmissionRequest flnTrainingSubmissionRequest);

    @POST("UserValidate/UserValidate")
    Call<ChangePasswordGetOtpResponse> fetchChangePasswordOtp(@Body ChangePasswordGetOtpRequest changePasswordGetOtpRequest);

    @POST("LearningProgress/LoadData")
    Call<DistrictMandalsResponse> fetchLearningProgressMandals(@Body DistrictMandalSchoolReq districtMandalSchoolReq);

    @POST("UserValidate/UserValidate")
    Call<GetSubjectsResponse> fetchSubjects(@Body GetSubjectsRequest getSubjectsRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TeachersDataResponse> fetchTeachersData(@Body TeachersDataRequest teachersDataRequest);

    @POST("AcademicMonitoring/Academic")
    Call<GetApplicationFormResponse> fetchApplicationFormDetails(@Body GetApplicationFormRequest getApplicationFormRequest);

    /**
     * PTM video details are read back as videoDetailsPTM, the same class uploadVideo parses.
     */
    @POST("LightHouse/LoadData")
    Call<videoDetailsPTM> fetchPtmVideoDetails(@Body CommonRequest commonRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<NotificationRecipentDataResponse> fetchNotificationRecipients(@Body NotificationRecipientDataRequest notificationRecipientDataRequest);

    @POST("CalriNex/LoadData")
    Call<ResourceMaterialDataResponse> fetchResourceMaterials(@Body CommonRequest commonRequest);

    /**
     * Counterpart of fetchTeacherAttendanceByDate: same types, AttendanceLoad path.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TeachersAttDataResponse> fetchTeacherAttByDate(@Body TeacherAttByDateRequest teacherAttByDateRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<LeaveApplySubmissionResponse> submitLeaveApplication(@Body LeaveApplySubmissionRequest leaveApplySubmissionRequest);

}
