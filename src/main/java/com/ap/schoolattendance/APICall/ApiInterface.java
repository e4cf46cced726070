/*
 * Declares the app's HTTP calls as a Retrofit service. Retrofit.create turns each method into a
 * Call that builds a POST to the annotated path, resolved against the base URL. The configured
 * converter writes the argument as the body and parses the reply into the declared response type.
 * Nothing is sent until the caller runs execute or enqueue, and each Call runs only once, so a
 * retry needs clone. Most methods share a few paths such as LightHouse/LoadData,
 * AttendanceLoad/AttendanceLoadDetails and AcademicMonitoring/Academic, so the body sets one
 * operation apart from another, and many pairs of methods send identical requests under different
 * names.
 */
package com.ap.schoolattendance.APICall;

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
import com.ap.schoolattendance.beans.DataItemsResponse;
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
import com.ap.schoolattendance.beans.FacialSyncResponse;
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
import com.ap.schoolattendance.beans.StudentAssessmentResponse;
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
import com.ap.schoolattendance.beans.rte_student_detials_capture.SchoolDetailsResponse;
import com.ap.schoolattendance.beans.rte_student_detials_capture.StudentDetailsResponse;
import com.ap.schoolattendance.beans.school_donate_components.DonatedComponentsResponse;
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
import com.ap.schoolattendance.workflow.academicmonitoring.GetTeachingMethodsRequest;
import com.ap.schoolattendance.workflow.academicmonitoring.SubmissionRequest;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsResponse;
import com.ap.schoolattendance.beans.AttendanceSubmissionResponse;
import com.ap.schoolattendance.beans.EmployeeRegistrationRequest;
import com.ap.schoolattendance.beans.Master;
import com.ap.schoolattendance.beans.SchoolVisitResponse;
import com.ap.schoolattendance.beans.SmcRegistrationQuestionResponse;
import com.ap.schoolattendance.beans.bank_details.BankDetailsResponse;
import com.ap.schoolattendance.beans.sports.AgeCategoryRequest;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/** @noinspection ALL*/
public interface ApiInterface {

    //Login and SignUp
    @POST("UserValidate/UserValidate")
    Call<LoginResponse> validatelogin(@Body LoginRequest loginRequest);

    /**
     * Posts to SingleSignOn/LoadData, the same path as fetchDisplayApps, fetchAttendedData and
     * submitFlnAttendanceData. Nothing in the path tells these calls apart; the body does, and the
     * reply is read as SuperAppLoginResponse.
     */
    @POST("SingleSignOn/LoadData")
    Call<SuperAppLoginResponse> superAppLogin(@Body SuperAppLoginRequest loginRequest);

    /**
     * One of two getCaptcha overloads. Java picks one at compile time from the argument's declared
     * type, not its runtime class. A CaptchaRequest goes to AuthCheck/Captcha and comes back as
     * CaptchaResponse.
     */
    @POST("AuthCheck/Captcha")
    Call<CaptchaResponse> getCaptcha(@Body CaptchaRequest sts);

    /**
     * The GetCaptcha overload goes to UserValidate/UserValidate instead, the path shared by login,
     * sign-up and the password calls. Its reply is parsed as GetCaptchaResponse.
     */
    @POST("UserValidate/UserValidate")
    Call<GetCaptchaResponse> getCaptcha(@Body GetCaptcha sts);

    /**
     * Validation posts to DataFetch/LoadData, a different path from both getCaptcha overloads, so
     * fetching and checking are two independent requests.
     */
    @POST("DataFetch/LoadData")
    Call<ValidateCaptchaResponse> validateCaptcha(@Body ValidateCaptchaRequest validateCaptchaRequest);

    //User Profile
    @POST("UserValidate/UserValidate")
    Call<SignUpResponse> signup(@Body SignUpRequest signUpRequest);

    /**
     * Takes the same DistrictMandalSchoolReq as getDisMandSchool, getPTMMandals,
     * getInfraTransferMandalData and getDistrictMandalSchools. Which path and response type a
     * screen gets depends only on which of these methods it calls; this one posts to
     * LearningProgress/LoadData.
     */
    @POST("LearningProgress/LoadData")
    Call<DistrictMandalsResponse> getDisMandals(@Body DistrictMandalSchoolReq disMandalSchoolReq);

    /**
     * getDistrictMandalSchools posts the same request type to this same path but declares
     * DistrictMandalsResponse instead of DistrictMandalSchoolRes. The converter maps the reply's
     * JSON onto whichever type the method declares, and fields the reply lacks stay at their
     * defaults.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<DistrictMandalSchoolRes> getDisMandSchool(@Body DistrictMandalSchoolReq disMandalSchoolReq);

    /**
     * CommonRequest is the body for many fetches across several paths; the declared response,
     * MyProfileResponse here, only decides how the reply is read. A null body makes the call fail
     * when it runs rather than send an empty request.
     */
    @POST("LearningProgress/LoadData")
    Call<MyProfileResponse> getUserProfileDetails(@Body CommonRequest profileDetailsRequest);

    /**
     * Retrofit adds the parts in parameter order: each element of the file array as its own part,
     * then filename, userId and schoolID, then the request body as a part named Data. The three
     * single MultipartBody.Part values carry the form names the caller built them with, so the
     * Java parameter names are never sent. A null part is left out, and OkHttp refuses a multipart
     * body with no parts at all.
     */
    @Multipart
    @POST("LearningProgressFileSubmissionWithData/SubmitData")
    Call<CommonResponse> submitConductCertificateDetails(@Part MultipartBody.Part[] file,
                                                         @Part MultipartBody.Part filename,
                                                         @Part MultipartBody.Part userId,
                                                         @Part MultipartBody.Part schoolID,
                                                         @Part("Data") RequestBody Data);

    /**
     * Same part layout as the multipart submitConductCertificateDetails, but posted to
     * FileSubmissionWithData/SubmitData, the path without the LearningProgress prefix.
     */
    @Multipart
    @POST("FileSubmissionWithData/SubmitData")
    Call<CommonResponse> submitConductMeetingData(@Part MultipartBody.Part[] file,
                                                  @Part MultipartBody.Part filename,
                                                  @Part MultipartBody.Part userId,
                                                  @Part MultipartBody.Part schoolID,
                                                  @Part("Data") RequestBody Data);

    /**
     * JSON overload of submitConductCertificateDetails. A CommonDynamicQuestionaireSubmission
     * argument selects it, and it posts answers with no files to LearningProgress/LoadData, while
     * the array form goes to the multipart endpoint.
     */
    @POST("LearningProgress/LoadData")
    Call<CommonResponse> submitConductCertificateDetails(@Body CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission);


    /**
     * Same path, body type and response as commonDynamicServiceRequest, getDynamicLibData and
     * getStudentConductDetails, so for equal arguments these four send identical requests.
     */
    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> getConductCertificateDetails(@Body CommonRequest commonDynamicQuestionaireSubmission);

    /**
     * sendOtp takes the same ChangePasswordGetOtpRequest and parses the same response, but posts
     * to SubmitAttendanceDetails/SubmitAttendanceDetails instead of this path.
     */
    @POST("UserValidate/UserValidate")
    Call<ChangePasswordGetOtpResponse> otpValidate(@Body ChangePasswordGetOtpRequest changePasswordGetOtpRequest);

    @POST("UserValidate/UserValidate")
    Call<ChangePasswordVerifyOtpResponse> otpVerify(@Body ChangePasswordVerifyOtpRequest changePasswordVerifyOtpRequest);

    @POST("UserValidate/UserValidate")
    Call<ChangePasswordResponse> changePasswordRequest(@Body ChangePasswordRequest changePasswordRequest);

    @POST("UserValidate/UserValidate")
    Call<ForgetPasswordAnswerValidateResponse> answerValidate(@Body ForgetPasswordAnswerValidateRequest forgetPasswordAnswerValidateRequest);

    /**
     * Profile updates return the ChangePasswordResponse type that changePasswordRequest returns,
     * so code reading the result can treat both the same way.
     */
    @POST("UserValidate/UserValidate")
    Call<ChangePasswordResponse> updateProfileRequest(@Body UpdateProfileRequest updateProfileRequest);

    @POST("UserValidate/UserValidate")
    Call<ForgetPasswordResetPasswordResponse> passwordValidate(@Body ForgetPasswordResetPasswordRequest resetPasswordRequest);

    /**
     * Same path and response type as passwordValidate. Only the body class differs:
     * UpdatePasswordRequest instead of ForgetPasswordResetPasswordRequest.
     */
    @POST("UserValidate/UserValidate")
    Call<ForgetPasswordResetPasswordResponse> updatePassword(@Body UpdatePasswordRequest updatePasswordRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitAparIdNotTaggedReason(@Body CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getAparIdNotTaggedStudents(@Body CommonRequest commonDynamicQuestionaireSubmission);


    /**
     * submitDeviceWorkingStatus declares the same path, body and response types, so the two send
     * the same request.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<DeviceDetailsSubmissionRes> submitDeviceDetails(@Body DeviceDetailsSubmissionReq deviceDetailsSubmissionReq);

    /**
     * submitImages and submitTeacherImages declare the same path, body and response, so all three
     * are interchangeable. submitLatestTeacherImage takes the same SubmitImagesRequest but posts
     * to the SubmitTeacherRegistrationAttendance variant of this path.
     */
    @POST("SubmitTeacherRegistration/SubmitTeacherRegistartionDetails")
    Call<SubmitImagesResponse> registerTeachersData(@Body SubmitImagesRequest requestParams);

    @POST("UserValidate/UserValidate")
    Call<ForgotPasswordVerifyUserResponse> userVerify(@Body ForgotPasswordVerifyUserRequest forgotPasswordVerifyUserRequest);

    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> commonDynamicServiceRequest(@Body CommonRequest commonRequest);

    /**
     * fetchAllAccountDetails takes the same FetchBankDetailsRequest and parses the same response,
     * but posts to SchoolDonations/LoadData. getDonatedComponents also sends this request type on
     * that donations path.
     */
    @POST("LearningProgress/LoadData")
    Call<FetchBankDetailsResponse> fetchBankDetails(@Body FetchBankDetailsRequest commonRequest);

    /**
     * Deletion posts to LightHouse/LoadData, a different path from the LearningProgress fetch
     * above, and reads a SubmitBankDetailsResponse rather than the fetch's response type.
     */
    @POST("LightHouse/LoadData")
    Call<SubmitBankDetailsResponse> deleteBankDetails(@Body DeleteAccountDetailsRequest deleteAccountDetailsRequest);


    //Attendance
    @POST("LightHouse/LoadData")
    Call<FacialSyncResponse> fetchFacialData(@Body AttDataFetchRequest attDataFetchRequest);

    /**
     * Two fetchData overloads exist. An AttDataFetchRequest argument selects this one, which posts
     * to AttendanceLoad/AttendanceLoadDetails and parses AttDataFetchResponse. AttDataFetchRequest
     * is also the body of fetchFacialData, fetchAttendanceData and fetchDaywiseFlagData, each on
     * its own path.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<AttDataFetchResponse> fetchData(@Body AttDataFetchRequest attDataFetchRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<AttClassSectionFetchRes> getClassesSections(@Body AttClassSectionFetchReq attClassSectionFetchReq);

    /**
     * submitAttendanceData(AttDataSubRequest) declares the same path and types, so it sends the
     * same request. submitAttendance posts the same body to the same path but parses the reply as
     * AttendanceSubmissionResponse.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<AttDataSubResponse> submitData(@Body AttDataSubRequest attDataSubRequest);

    /**
     * Same SubmitImagesRequest and response as registerTeachersData. Only the path differs:
     * SubmitTeacherRegistrationAttendance instead of SubmitTeacherRegistration.
     */
    @POST("SubmitTeacherRegistrationAttendance/SubmitTeacherRegistartionDetails")
    Call<SubmitImagesResponse> submitLatestTeacherImage(@Body SubmitImagesRequest requestParams);

    /**
     * getStudentAttendanceData parses the same ViewStudentAttendanceResponse, but takes a
     * CommonRequest and posts to LightHouse/LoadData.
     */
    @POST("DataFetch/LoadData")
    Call<ViewStudentAttendanceResponse> fetchAttendanceData(@Body AttDataFetchRequest commonRequest);

    /**
     * The only call on MonthWiseAttendance/LoadData. getMonthAttendanceData reads the same
     * MonthDataResponse from LightHouse/LoadData instead.
     */
    @POST("MonthWiseAttendance/LoadData")
    Call<MonthDataResponse> fetchMonthwiseAttendanceData(@Body CommonRequest commonRequest);

    //SMC
    @POST("DynamicFetch/LoadData")
    Call<SmcPrePopulatedResponse> fetchPrepopulatedData(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<SmcDesignationResponse> fetchSmcDesignationData(@Body CommonRequest commonRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<DeviceTaggingSubmissionResponse> deleteDeviceTaggingData(@Body DeleteTaggedDeviceReq DeleteTaggedDeviceReq);

    /**
     * The two fetchLanguages overloads post to the same path and parse the same
     * GetLanguageResponse. They differ only in the body class, and the argument's declared type
     * picks one at compile time.
     */
    @POST("DynamicFetch/LoadData")
    Call<GetLanguageResponse> fetchLanguages(@Body CommonRequest commonRequest);

    /**
     * getLanguages declares the same path, body and response as this overload.
     */
    @POST("DynamicFetch/LoadData")
    Call<GetLanguageResponse> fetchLanguages(@Body GetLanguagesRequest GetLanguagesRequest);

    /**
     * submitFeedbackQuestions and submitTeacherFeedbackQuestions take the same
     * SubmitMappedLanguage body, but post it to CalriNex/LoadData rather than
     * DynamicFetch/LoadData.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitMappedLanguages(@Body SubmitMappedLanguage submitMappedLanguage);

    /**
     * The path is relative, so it resolves against the Retrofit base URL. This call reaches the
     * FCM v1 send endpoint only when the interface is built with the FCM host as base URL; the
     * app-server methods need their own base URL. projectId is URL-encoded into the path. The
     * Authorization value is sent exactly as passed, so it must already include the scheme, for
     * example "Bearer " followed by the access token. A null header is left out of the request.
     * The body is a SendNotificationActivity.FcmNotification; it is declared as Object so that this
     * interface builds before that screen does (Gson writes the object by its runtime class).
     */
    @Headers("Content-Type: application/json")
    @POST("v1/projects/{project_id}/messages:send")
    Call<NotificationResponse> sendNotificationToTokens(@retrofit2.http.Header("Authorization") String authorizationHeader, @Path("project_id") String projectId, @Body Object notification);

    /**
     * Differs from sendNotificationToTokens in its body type, FCMMessaging, and in the response it
     * parses, SingleTopicNotificationResponse. It declares no Content-Type header, so the body
     * carries whatever type the converter writes. A null projectId fails the call when it runs
     * instead of being placed in the path.
     */
    @POST("v1/projects/{project_id}/messages:send")
    Call<SingleTopicNotificationResponse> sendNotification(
            @retrofit2.http.Header("Authorization") String authorizationHeader,
            @Path("project_id") String projectId,
            @Body FCMMessaging fcmMessage
    );

    /**
     * fetchSmcMeetingDates declares the same path, body and response.
     */
    @POST("DynamicFetch/LoadData")
    Call<ScheduledSMCMeetingDatesResponse> fetchScheduleSMCMeetingDates(@Body CommonRequest commonRequest);

    /**
     * fetchSmcMeetingQuestionnaire returns the same response type for a CommonRequest, but posts
     * to LightHouse/LoadData.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchScheduleSMCMeetingQuestinaire(@Body CommonRequest commonRequest);

    /**
     * fetchTeachersAndMappedClasses declares the same path, body and response.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<FetchTeachersResponse> fetchTeachers(@Body FetchTeachersRequest fetchTeachersRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetail")
    Call<DeviceTaggingSubmissionResponse> submitDeviceTaggingData(@Body DeviceTaggingSubmissionRequest DeviceTaggingSubmissionRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<FetchDeviceTaggingDataResponse> fetchDevicesData(@Body FetchDeviceTaggingDataRequest fetchDeviceTaggingDataRequest);

    /**
     * deleteSmcMember is declared identically, so either name sends this request.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> deleteSmcMemberData(@Body CommonRequest commonRequest);

    /**
     * deleteMeeting takes the same body and response but posts to LightHouse/LoadData.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> deleteScheduledMeeting(@Body CommonRequest commonRequest);

    /**
     * displayApps and getDisplayApps are declared identically. getDisplayModules posts to this
     * path too, but with an HMAbstractDataFetchRequest body.
     */
    @POST("SingleSignOn/LoadData")
    Call<DisplayAppsResponse> fetchDisplayApps(@Body DisplayAppsRequest DisplayAppsRequest);

    /**
     * getSpecialAttendanceData declares the same path, body and response.
     */
    @POST("SingleSignOn/LoadData")
    Call<FlnAttendedDataResponse> fetchAttendedData(@Body CommonRequest FlnAttendedDataRequest);

    //School Inspection
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<SchoolInspectionRes> getSchoolInspData(@Body SchoolInspectionRequest schoolInspRequest);

    /**
     * Takes the same SchoolInspectionRequest and path as getSchoolInspData; only the response
     * class differs. The request's contents decide which shape the server returns, so the caller
     * must pick the method whose type matches that shape.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<SchoolInspectionPDFRes> getSchoolInspDataList(@Body SchoolInspectionRequest schoolInspRequest);

    /**
     * getAttendanceReport is declared identically.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<AttReportsResponse> getReportsData(@Body AttReportsRequest reportsRequest);

    /**
     * studentLogout posts the same LogOutRequest to this path but parses CommonResponse.
     * studentLogOut, with a capital O, uses this method's body and response but posts to
     * DataFetch/LoadData.
     */
    @POST("SingleSignOnLogout/LoadData")
    Call<SubmissionResponse> logOut(@Body LogOutRequest notificationRequest);

    @POST("DataFetch/LoadData")
    Call<SubmissionResponse> studentLogOut(@Body LogOutRequest logOutRequest);

    //Notifications
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<NotificationRecipentDataResponse> getNotificationData(@Body NotificationRecipientDataRequest notificationDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<FCMNotificationsResponse> getNotifications(@Body FCMNotificationsRequest FCMNotificationsRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<FCMStatusResponse> fcmStatus(@Body FCMStatusRequest FCMStatusRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<NotificationReportResponse> getAbstractReport(@Body NotificationReportRequest notificationRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> getCRPSchools(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> getCRPStudents(@Body CommonRequest commonRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<NotificationMonthWiseResponse> getMonthWiseReport(@Body NotificationMonthWiseReportRequest notificationMonthWiseReportRequest);

    /**
     * getEmployeeReports declares the same path, body and response.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<EmployeeReportResponse> getReportDetailsData(@Body EmployeeReportRequest employeeReportRequest);

    //Leave Management
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveDataResponse> getLeaveBalanceData(@Body LeaveDataRequest leaveDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveFormDataResponse> getLeaveFormData(@Body LeaveFormDataRequest requestParams);

    /**
     * Reads the reply as SubmitImagesResponse, the type the teacher-image uploads and the
     * attendance-log submissions also return.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<SubmitImagesResponse> submitLeaveFormData(@Body LeaveFormDataSubmissionRequest requestParams);

    /**
     * Parses the same LeaveFormDataResponse as getLeaveFormData, but from a different request
     * class. getTeacherLeaveFormData is declared identically to this method.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveFormDataResponse> getLeaveApproverData(@Body LeaveApproverDataRequest requestParams);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveHolidayDataResponse> getLeaveHolidayDataByMonth(@Body LeaveHolidayDataRequest requestParams);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveDetailsReportResponse> getLeaveReportDetailsData(@Body LeaveDetailsReportRequest leaveDetailsReportRequest);

    /**
     * saveLeaveApproval and submitLeaveApproval are declared identically, so all three send the
     * same request.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ApprovalResponse> sanctionLeaveSubmission(@Body ApprovalRequest approvalRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<LeaveApplySubmissionResponse> submitLeaveRequest(@Body LeaveApplySubmissionRequest leaveApplySubmissionRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<UpdateLeaveResponse> submitUpdatedLeaveDetails(@Body UpdateLeaveRequest updateLeaveRequest);

    /**
     * getLeaveData is declared the same way: a DataRequest in, LeaveDetails out, on the same path.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveDetails> getSanctionLeaveData(@Body DataRequest dataRequest);

    /**
     * getModuleList is declared identically.
     */
    @POST("LightHouse/LoadData")
    Call<CommonResponse> fetchModuleList(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> fetchVtNames(@Body CommonRequest commonRequest);

    /** The disabled teachers' list (module GetDisableTeachersData): Status and Data (DataItems). */
    @POST("LightHouse/LoadData")
    Call<DataItemsResponse> fetchDisabledTeacherNames(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> fetchVtAttendanceData(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> fetchExams(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> loadGrades(@Body CommonRequest commonRequest);

    /**
     * Same path, body and response as getSubmittedData, fetchDynamicLibData,
     * fetchData(CommonRequest) and the other LightHouse CommonRequest fetches that return
     * CommonDynamicQuestionsResponse. For equal arguments they send equal requests.
     */
    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchSubmittedQuestionsData(@Body CommonRequest commonRequest);

    /**
     * fetchChildrenDetails reads the same ChildrenResponse from DynamicFetch/LoadData instead.
     */
    @POST("LightHouse/LoadData")
    Call<ChildrenResponse> fetchChildData(@Body CommonRequest commonRequest);

    /**
     * getParentAttendanceAbstract reads the same ParentATTAbstractResponse from
     * DynamicFetch/LoadData instead.
     */
    @POST("LightHouse/LoadData")
    Call<ParentATTAbstractResponse> fetchParentAbstractData(@Body CommonRequest commonRequest);

    /**
     * getPtmClasses reads the same ClassesResponse from DynamicFetch/LoadData instead.
     */
    @POST("LightHouse/LoadData")
    Call<ClassesResponse> fetchClasses(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> fetchSubjects(@Body CommonRequest commonRequest);
    @POST("LightHouse/LoadData")
    Call<SchoolDetailsResponse> getRTECaptureSchoolsList(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<StudentDetailsResponse> getRTECaptureStudentsList(@Body CommonRequest commonRequest);

    /**
     * One of three calls on Assessments/LoadData, together with submitExamData and
     * fetchExamMasterData.
     */
    @POST("Assessments/LoadData")
    Call<SubjectDetailsResponse> fetchExamDetails(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<PreferentialTeachersResponse> fetchTeachersData(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<StudentAssessmentResponse> fetchStudentsData(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitParentATTData(@Body SubmitParentAttRequest SubmitParentAttRequest);

    /**
     * submitWitnessApproval is declared the same way.
     */
    @POST("LightHouse/LoadData")
    Call<CommonResponse> approveParentATTbyWitness(@Body CommonRequest SubmitParentAttRequest);

    /**
     * The CommonRequest overload of fetchData shares its name with the attendance fetch above, but
     * has a different path and response. An argument declared as CommonRequest never reaches
     * AttendanceLoad through this name.
     */
    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchData(@Body CommonRequest commonRequest);

    /**
     * JSON overload: posts answers without files to LightHouse/LoadData, while the multipart
     * overload below goes to LightHouseFileSubmissionWithData/SubmitData. submitForm and
     * submitJson declare the same path, body and response as this one.
     */
    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitDynamicLibData(@Body CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission);

    /**
     * Same part layout as the multipart submitConductCertificateDetails. submitFormDataWithFiles
     * posts to this same path but orders its parts differently: files, school, module, folder,
     * Data. The server therefore receives the single parts in different positions from each
     * method.
     */
    @Multipart
    @POST("LightHouseFileSubmissionWithData/SubmitData")
    Call<CommonResponse> submitDynamicLibData(@Part MultipartBody.Part[] file,
                                              @Part MultipartBody.Part filename,
                                              @Part MultipartBody.Part userId,
                                              @Part MultipartBody.Part schoolID,
                                              @Part("Data") RequestBody Data);

    /**
     * Same body and response as fetchDynamicLibData, but posted to DataFetch/LoadData; the two
     * method names differ only in word order.
     */
    @POST("DataFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchLibDynamicData(@Body CommonRequest submitDynamicQuestionaireSubmission);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchDynamicLibData(@Body CommonRequest submitDynamicQuestionaireSubmission);

    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> getDynamicLibData(@Body CommonRequest commonRequest);

    /**
     * The two calls on Dynamic_Service_APP/LoadData: this fetch, and the submit below, which posts
     * a CommonDynamicQuestionaireSubmission and reads CommonResponse.
     */
    @POST("Dynamic_Service_APP/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchStudentDynamicLibData(@Body CommonRequest commonDynamicQuestionaireSubmission);

    @POST("Dynamic_Service_APP/LoadData")
    Call<CommonResponse> submitStudentDynamicLibData(@Body CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission);


    @POST("CalriNex/LoadData")
    Call<CommonDynamicQuestionsResponse> getDynamicLibStudentData(@Body CommonRequest commonDynamicQuestionaireSubmission);

    /**
     * This is the CalriNex version of the multipart form, with the same part order and naming
     * rules as submitConductCertificateDetails. saveCalriNexQuestions posts to the same path with
     * a List of files.
     */
    @Multipart
    @POST("CalriNexFileSubmissionWithData/SubmitData")
    Call<CommonResponse> submitDynamicLibStudentData(@Part MultipartBody.Part[] file,
                                                     @Part MultipartBody.Part filename,
                                                     @Part MultipartBody.Part userId,
                                                     @Part MultipartBody.Part schoolID,
                                                     @Part("Data") RequestBody Data);

    /**
     * Parses videoDetailsPTM, the type submitVideoDetails also returns from its multipart upload.
     */
    @POST("LightHouse/LoadData")
    Call<videoDetailsPTM> getVideoDetails(@Body CommonRequest commonRequest);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> submitVideo(@Body CommonRequest commonRequest);


    //Academic monitoring
    @POST("SchoolDonations/LoadData")
    Call<DonatedComponentsResponse> getDonatedComponents(@Body FetchBankDetailsRequest fetchBankDetailsRequest);
    /**
     * getStudentList(GetStudentsRequest) is declared identically. The other getStudentList
     * overload takes a CommonRequest and posts to LightHouse/LoadData.
     */
    @POST("LearningProgress/LoadData")
    Call<GetStudentsResponse> getStudentsData(@Body GetStudentsRequest getStudentsRequest);

    @POST("LearningProgress/LoadData")
    Call<ClassSectionResponse> getClassesAndSectionsData(@Body CommonRequest getStudentsRequest);

    /**
     * getStudentByAadhar takes the same AddStudentRequest on the same path, but parses
     * CommonDynamicQuestionsResponse instead of AddStudentQuestionsResponse.
     */
    @POST("LearningProgress/LoadData")
    Call<AddStudentQuestionsResponse> addStudentDetailsRequest(@Body AddStudentRequest addStudentRequest);

    @POST("LearningProgress/LoadData")
    Call<CommonResponse> studentEnrollmenySubmission(@Body StudentDetailSubmissionRequest studentDetailSubmissionRequest);

    /**
     * Parses the same DonatedComponentsResponse as getDonatedComponents, but sends a CommonRequest
     * body instead of a FetchBankDetailsRequest.
     */
    @POST("SchoolDonations/LoadData")
    Call<DonatedComponentsResponse> getEstimations(@Body CommonRequest fetchBankDetailsRequest);

    @POST("SchoolDonations/LoadData")
    Call<CommonResponse> submitDonationDetails(@Body CommonDynamicQuestionaireSubmission submitDonateQuestionaireSubmission);

    /**
     * Unlike the other uploads, this multipart form posts to SchoolDonations/LoadData, the path
     * the JSON donation calls use, so that endpoint receives both JSON and multipart bodies. Parts
     * follow parameter order: each file, then filename, moduleFlag and schoolId as the caller
     * built them, then Data.
     */
    @Multipart
    @POST("SchoolDonations/LoadData")
    Call<CommonResponse> submitDonationDetailsWithImage(@Part MultipartBody.Part[] files,
                                                        @Part MultipartBody.Part filename,
                                                        @Part MultipartBody.Part moduleFlag,
                                                        @Part MultipartBody.Part schoolId,
                                                        @Part("Data") RequestBody requestBody);

    /**
     * Declared like submitDonationDetails, with the same path, body and response, so both names
     * send the same request.
     */
    @POST("SchoolDonations/LoadData")
    Call<CommonResponse> submitDonationWithConsent(@Body CommonDynamicQuestionaireSubmission submitDonateQuestionaireSubmission);

    @POST("SchoolDonations/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchSchoolDonation(@Body CommonRequest submitDonateQuestionaireSubmission);

    /**
     * getUserDistricts is declared identically. getAcademicCycleData parses the same
     * AcademicCycleDataResponse from an AcademicCycleDataRequest.
     */
    @POST("CalriNex/LoadData")
    Call<AcademicCycleDataResponse> getDistrictsData(@Body CommonRequest academicCycleDataRequest);

    @POST("Assessments/LoadData")
    Call<ExamSubmissionResponse> submitExamData(@Body ExamSubmissionRequest academicCycleDataRequest);

    /**
     * getGnanPrakasQuestions reads the same response type from LightHouse/LoadData.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchGnanPrakasQuestions(@Body CommonRequest commonRequest);

    /**
     * saveGnanPrakasAnswers sends the same body type to LearningProgress/LoadData instead.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitGnanPrakasQuestions(@Body CommonDynamicQuestionaireSubmission commonRequest);

    /**
     * submitVisitProformaData posts the same body to the same path, but parses SchoolVisitResponse
     * instead of CommonResponse.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> submitSchoolVisitData(@Body SchoolVisitSubmissionRequest schoolVisitSubmissionRequest);

    /**
     * getGovtDocuments is declared identically. fetchImpNotificationsGovtData reads the same
     * GovtGODataResponse from a CommonRequest.
     */
    @POST("LearningProgress/LoadData")
    Call<GovtGODataResponse> fetchGovtGOData(@Body GODataRequest commonRequest);
    @POST("LearningProgress/LoadData")
    Call<GovtGODataResponse> fetchImpNotificationsGovtData(@Body CommonRequest commonRequest);

    @POST("LearningProgress/LoadData")
    Call<UpdateReadStatusResponse> updateGovtGOData(@Body UpdateReadStatusRequest updateReadStatusRequest);

    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchFLNAssessmentGrade1and2Data(@Body FLNAssessmentGrade1and2Request flnAssessmentGrade1and2Request);
    @POST("LearningProgress/LoadData")
    Call<CommonResponse> submitFLNAssessmentGrade1and2Data(@Body CommonDynamicQuestionaireSubmission commonRequest);

    @POST("Assessments/LoadData")
    Call<ExamMasterResponse> fetchExamMasterData(@Body ExamMasterDataRequest academicCycleDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<Base64ImageDataResponse> fetchBase64Images(@Body Base64ImageDataRequest base64ImageDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<StudentsResponse> fetchStudentsForMarksEntry(@Body FetchStudentsRequest fetchStudentsRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<StudentMarksResponse> fetchStudentMarksMasterData(@Body CommonRequest commonRequest);

    /**
     * The matching submission, submitAtalLabData, posts a CommonDynamicQuestionaireSubmission to
     * this same LearningProgress path.
     */
    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchAtalLabData(@Body GetAtalDataRequest studentsAssessmentRequest);

    @POST("DataFetch/LoadData")
    Call<GetAssessmentDataResponse> fetchAssessmentData(@Body GetAssessmentDataRequest studentsAssessmentRequest);

    /**
     * submitStudentMarks is declared identically.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitStudentMarksEntry(@Body StudentMarksEntrySubRequest studentMarksEntrySubRequest);

    @POST("DataFetch/LoadData")
    Call<ViewStudentMarksResponse> fetchSubjectMarksData(@Body CommonRequest commonRequest);

    /**
     * getStudentDetailsOfExam is declared identically.
     */
    @POST("DynamicFetch/LoadData")
    Call<StudentDetailsOfExamRes> fetchStudentExamDetails(@Body StudentDetailsOfExamReq commonRequest);

    @POST("DataFetch/LoadData")
    Call<GetYearsSubjExamsResponse> getYearDetails(@Body GetYearsSubjExamsReq commonRequest);

    @POST("DataFetch/LoadData")
    Call<GetMarksPercent> calculateMarks(@Body CalculatePercentageRequest commonRequest);

    @POST("DataFetch/LoadData")
    Call<SSCResultsResponse> fetchSSCResults(@Body CommonRequest commonRequest);

    /**
     * SocialAudit/LoadData carries three calls: this one, getSocialAuditQuestions (declared
     * identically), and the submission below.
     */
    @POST("SocialAudit/LoadData")
    Call<SocialAuditResponse> fetchSocialAuditData(@Body CommonRequest commonRequest);

    @POST("SocialAudit/LoadData")
    Call<CommonResponse> submitSocialAuditData(@Body SocialAuditSubmissionRequest socialAuditSubmissionRequest);

    @POST("DynamicFetch/LoadData")
    Call<ConductAgendaQuestionsResponse> fetchConductAgenda(@Body CommonRequest commonRequest);

    /**
     * fetchScheduleMeetingAgenda is declared identically.
     */
    @POST("DynamicFetch/LoadData")
    Call<SMCAgendaResponse> fetchSMCAgenda(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitSMCAgenda(@Body SubmitAgendaRequest submitAgendaRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> loadAgendaQuestions(@Body CommonRequest commonRequest);

    /**
     * fetchConductPtmData, whose name differs only in letter case, reads the same type from
     * LightHouse/LoadData instead.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchConductPTMData(@Body CommonRequest commonRequest);

    /**
     * getPendingApplications is declared identically. Every AcademicMonitoring/Academic call
     * shares this one path, so their bodies are what set them apart.
     */
    @POST("AcademicMonitoring/Academic")
    Call<ApplicationFormRes> appResponse(@Body ApplicationFormReq academicCycleDataRequest);

    @POST("AcademicMonitoring/Academic")
    Call<GetApplicationFormResponse> getAppDataList(@Body GetApplicationFormRequest getApplicationFormRequest);

    @POST("AcademicMonitoring/Academic")
    Call<CommonResponse> submitApplication(@Body ApproveAppFormReq approveAppFormReq);


    @POST("AcademicMonitoring/Academic")
    Call<GetChildrenDataRes> getChildrenData(@Body GetChildrenDataReq getChildrenDataReq);

    /**
     * getBaselineAssessmentForm is declared identically.
     */
    @POST("AcademicMonitoring/Academic")
    Call<BaselineAssessmentDataResponse> getBaselineAssessmentData(@Body BaselineAssessmentDataRequest getExamsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitBaselineAssessmentData(@Body BaselineAssessmentDataSubmitRequest getExamsRequest);

    /**
     * submitTeamFormation is declared identically.
     */
    @POST("AcademicMonitoring/Academic")
    Call<TeamFormationResponse> submitTeam(@Body TFRegistrationRequest getExamsRequest);

    /**
     * getStudentsListGameRegistration parses the same TFStudentsListResponse from a
     * GameRegChildernDataReq. deleteTeam reuses this request class but reads a SubmissionResponse.
     */
    @POST("AcademicMonitoring/Academic")
    Call<TFStudentsListResponse> getStudentsList(@Body TFStudentsListRequest getExamsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<TFStudentsListResponse> getStudentsListGameRegistration(@Body GameRegChildernDataReq getExamsReq);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> deleteTeam(@Body TFStudentsListRequest formReq);

    /**
     * fetchGameNames is declared identically.
     */
    @POST("AcademicMonitoring/Academic")
    Call<GameNameResponse> getGameNameDetails(@Body GameNameRequest getExamsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitSportComp(@Body SportsCompetitionSubRequest getExamsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<TFTeamsListResponse> getTeamsList(@Body TFTeamsListRequest getExamsRequest);

    /**
     * getAgeCategories shares this path and response, but takes AgeCategoryRequest, a different
     * class from AgeCategoryDataRequest.
     */
    @POST("AcademicMonitoring/Academic")
    Call<AgeCategoryDataResponse> getAgeCategory(@Body AgeCategoryDataRequest getExamsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<LPACountResponse> lpaCountRequest(@Body LPACountRequest getExamsRequest);

    /**
     * getPendingLessonPlans is declared identically.
     */
    @POST("AcademicMonitoring/Academic")
    Call<PendingLPResponse> pendingLPRequest(@Body PendingLPRequest getExamsRequest);

    /**
     * One of two calls on HMModuleDataEntry/HMApprovalTeacherTaggingDetails; submitHMDataEntry is
     * declared identically.
     */
    @POST("HMModuleDataEntry/HMApprovalTeacherTaggingDetails")
    Call<HMDataEntrySubmissionResponse> dataEntrySubmisisonRequest(@Body HMDataEntrySubmissionRequest submitRequest);

    @POST("AcademicMonitoring/Academic")
    Call<EventResponse> eventResponse(@Body EventRequest EventRequest);

    /**
     * getImportantEvents is declared identically.
     */
    @POST("AcademicMonitoring/Academic")
    Call<GetEventResponse> getEventResponse(@Body GetEventRequest eventRequest);

    @POST("AcademicMonitoring/Academic")
    Call<RejectedLessonPlanResponse> getRejectedLessonPlans(@Body RejectedLessonPlanRequest SubmitRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitRejectedLessonPlans(@Body RejectedLessonPlanSubmitRequest SubmitRequest);

    @POST("AcademicMonitoring/Academic")
    Call<LessonPlanPreparationSubjectsResponse> getSubjectsLessonsData(@Body LessonPlanPreparationSubjectsRequest SubmitRequest);

    @POST("AcademicMonitoring/Academic")
    Call<LessonPlanPreparationClassesResponse> getClassesSectionsMediumsData(@Body LessonPlanPreparationClassesRequest SubmitRequest);

    /**
     * submitLessonPlan is declared identically.
     */
    @POST("AcademicMonitoring/Academic")
    Call<CommonResponse> submitLessonPlanPreparation(@Body LessonPlanPreparationSubmissionRequest SubmitRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SchoolGamesDataResponse> getSchoolGmaesData(@Body SchoolGamesGetRequest gamesGetRequest);

    @POST("AcademicMonitoring/Academic")
    Call<GetNearbySchoolsData> getNearbySchoolsList(@Body GetNearbySchoolsRequest getExamsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<DailyPracticeSubResponse> submitDailyPracticeData(@Body DailyPracticeSubRequest dailyPracticeSubRequest);

    /**
     * getClassesSelectionData is declared identically.
     */
    @POST("AcademicMonitoring/Academic")
    Call<ClassSelectionDataMasterRes> getClassesSeletionData(@Body ClassesSelectionDataRequest classesSelectionDataRequest);

    /**
     * submitStudentTeacherInteraction sends the same body to the same path, but parses
     * CommonResponse instead of SubmissionResponse.
     */
    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> studentTeacherInteraction(@Body STISubmissionRequest STISubmissionRequest);

    /**
     * Takes the SubmissionRequest from the workflow package, not a beans class.
     * submitLessonPlanStatus is declared identically.
     */
    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submissionRequest(@Body SubmissionRequest stiSubmissionRequest);

    /**
     * getClasses(FetchClassDetailsDataRequest) is declared identically.
     */
    @POST("AcademicMonitoring/Academic")
    Call<FetchClassDetailsDataResponse> fetchClassesDetails(@Body FetchClassDetailsDataRequest classesSelectionDataRequest);

    @POST("AcademicMonitoring/Academic")
    Call<CommonResponse> massDrillResponse(@Body MassDrillRequest SubmitRequest);

    /**
     * getClasses(ClassDataRequest) is declared identically. The two getClasses overloads differ in
     * body and response, and the argument's declared type picks between them.
     */
    @POST("AcademicMonitoring/Academic")
    Call<ClassDataResponse> getClassesList(@Body ClassDataRequest classDataRequest);

    @POST("AcademicMonitoring/Academic")
    Call<GamesDataResponse> getGamesList(@Body GamesDataRequest gameDataRequest);

    /**
     * Reads the reply as ClassDataResponse, the type getClassesList returns. submitSchoolGames is
     * declared identically.
     */
    @POST("AcademicMonitoring/Academic")
    Call<ClassDataResponse> submitGamesModule(@Body SchoolGamesModuleSubRequest schoolGamesModuleSubRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmitChildrenRegistrationRes> submitStudentRegistration(@Body SubmitChildrenRegistrationReq submitChildrenRegistrationReq);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> ptmSubmissionRequest(@Body PTMSubmissionRequest getExamsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> lessonPlanApprovalQuestions(@Body LessonApprovalSubmitRequest SubmitRequest);

    @POST("AcademicMonitoring/Academic")
    Call<CulturalCompetitionsSubmissionResponse> submitCulturalCompetitions(@Body CulturalCompetitionsSubmissionRequest getExamsRequest);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> hmVsPcmResponseCall(@Body HMVsPcmRequest tfStudentsListRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> submitClassTeacherMapping(@Body SubmitClassTeacherMappingReq submitClassTeacherMappingReq);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ServiceResponse> mapClassTeacher(@Body MapClassTeacherRequest mapClassTeacherRequest);

    /**
     * The request and response classes come from the academicmonitoring package, yet the call
     * posts to UserValidate/UserValidate with the login calls.
     */
    @POST("UserValidate/UserValidate")
    Call<GetSubjectsResponse> getSubjects(@Body GetSubjectsRequest tfStudentsListRequest);

    /**
     * This and the next submission post to SubmitAttendanceDetails/SubmitAttendanceDetails and
     * read ServiceResponse, the type mapClassTeacher and deleteClassTeacherMapping also return.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ServiceResponse> submitLearningProgress(@Body ByjusLearningProgSubRequest byjusLearningProgSubRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ServiceResponse> submitTeacherLearningProgress(@Body ByjusTeacherSubReq byjusTeacherSubReq);



    @POST("DynamicFetch/LoadData")
    Call<FetchTISEmployeeResponse> fetchEmployeeforTIS(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitTISData(@Body SubmitTISData submitTISData);

    /**
     * fetchAbstractAttendance is declared identically. getAttendanceFlags and getDisplayModules
     * send the same HMAbstractDataFetchRequest to other paths.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<HMAbstractDataResponse> getHMAbstractData(@Body HMAbstractDataFetchRequest hmAbstractDataFetchRequest);

    /**
     * getVisitProformaData is declared identically.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<QuestionsFormResponse> getQuestionsData(@Body QuestionsDataRequest questionsDataRequest);

    /**
     * submitTabTagging is declared identically. untagOrTagTab sends the same body to
     * LightHouse/LoadData.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitTagUntagTab(@Body UntagOrTagTabRequest submitLessonPlanRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<HMAttendanceDataFetchingResponse> getHMAttendanceData(@Body HMAttendanceDataFetchingRequest hmAttendanceDataFetchingRequest);

    /**
     * getPtmParents is declared identically.
     */
    @POST("DynamicFetch/LoadData")
    Call<PtmInviteesParentsResponse> fetchPtmInviteesParentsData(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<PtmInviteesSmcTeachersResponse> fetchPtmInviteesSmcTeachersData(@Body CommonRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitPtmOtherInvitees(@Body PtmInviteesSubRequest commonRequest);
    /**
     * fetchSmcQuestions(SmcRegistrationQuestionRequest) posts the same body to the same path, but
     * parses SmcRegistrationQuestionResponse rather than GetLanguageResponse.
     */
    @POST("DynamicFetch/LoadData")
    Call<GetLanguageResponse> fetchQuestionData(@Body SmcRegistrationQuestionRequest smcRegistrationQuestionRequest);

    /**
     * fetchSmcQuestions(VendorIssueQuestionRequest) posts the same body to the same path, but
     * parses CommonDynamicQuestionsResponse.
     */
    @POST("DynamicFetch/LoadData")
    Call<GetLanguageResponse> fetchVendorIssueQuestions(@Body VendorIssueQuestionRequest vendorIssueQuestionRequest);

    /**
     * getPtmDistricts is declared identically.
     */
    @POST("LightHouse/LoadData")
    Call<DistrictMandalsResponse> getPTMMandals(@Body DistrictMandalSchoolReq disMandalSchoolReq);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitSmcQuestionsData(@Body SubmitSmcQuestionsRequest commonRequest);
    /**
     * submitElectionConduction is declared identically.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitSmcElectionConduction(@Body SmcElectionConductionSubRequest commonRequest);

    @POST("DynamicFetch/LoadData")
    Call<SchoolTransferListingResponse> fetchSchoolTransferList(@Body SchoolTransferListingRequest commonRequest);

    /**
     * getDynamicQuestionsForSchoolWillingness is declared identically.
     */
    @POST("DynamicFetch/LoadData")
    Call<GetDynamicQuestionsForSchoolWillingnessResponse> fetchGetSchoolWillingnessTeachersRequest(@Body GetDynamicQuestionsForSchoolWillingnessRequest commonRequest);

    /**
     * submitDynamicQuestionsBasedOnSchoolId is declared identically.
     */
    @POST("DynamicFetch/LoadData")
    Call<SubmitDynamicQuestionsBasedOnSchoolIdResponse> fetchSubmitSchoolWillingnessTeachersRequest(@Body SubmitDynamicQuestionsBasedOnSchoolIdRequest commonRequest);

    @POST("CalriNex/LoadData")
    Call<AcademicCycleDataResponse> getAcademicCycleData(@Body AcademicCycleDataRequest academicCycleDataRequest);

    /**
     * getDashboardData is declared identically.
     */
    @POST("CalriNex/LoadData")
    Call<DashboardFetchingResponse> getCalriNexDashboardData(@Body DashboardFetchingRequest dashboardFetchingRequest);

    /**
     * These CalriNex fetches post to AttendanceLoad/AttendanceLoadDetails, not to
     * CalriNex/LoadData.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<GetTeachToolsUrlsResponse> getCalriNexVideosUrls(@Body GetTeachToolsUrlsRequest dashboardFetchingRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<GetCalriNexQuizQuestionsResponse> getCalriNexQuizQuestions(@Body GetCalriNexQuizQuestionsRequest dashboardFetchingRequest);

    /**
     * getObservationsData is declared identically. allocateTeacherCalriNexObservation parses the
     * same response from an AllocateUnAllocateTeacherRequest.
     */
    @POST("CalriNex/LoadData")
    Call<ObservationsDataFetchingResponse> getCalriNexObservationTeacherData(@Body ObservationDataFetchingRequest observationDataFetchingRequest);

    @POST("CalriNex/LoadData")
    Call<ObservationsDataFetchingResponse> allocateTeacherCalriNexObservation(@Body AllocateUnAllocateTeacherRequest allocateUnAllocateTeacherRequest);

    @POST("CalriNex/LoadData")
    Call<CalriNexObservationMasterDataResponse> getCalriNexObservationMasterData(@Body CalriNexObservationMasterDataRequest calriNexObservationMasterDataRequest);

    /**
     * Retrofit adds each list element as its own part, in list order, before filename, userId,
     * schoolID and Data. With the same parts it therefore builds the same form as
     * submitDynamicLibStudentData, and an empty list adds no file parts.
     */
    @Multipart
    @POST("CalriNexFileSubmissionWithData/SubmitData")
    Call<CommonResponse> saveCalriNexQuestions(@Part List<MultipartBody.Part> file,
                                                @Part MultipartBody.Part filename,
                                                @Part MultipartBody.Part userId,
                                                @Part MultipartBody.Part schoolID,
                                                @Part("Data") RequestBody Data);

    /**
     * getFeedbackOptions parses the same FeedbackFormOptionsResponse, but posts to
     * AttendanceLoad/AttendanceLoadDetails.
     */
    @POST("CalriNex/LoadData")
    Call<FeedbackFormOptionsResponse> getFeedbackFormOptions(@Body CommonRequest commonRequest);

    /**
     * getTeacherFeedbackQuestions reads the same GetLanguageResponse from LightHouse/LoadData, and
     * getTeacherInfo also parses that type there.
     */
    @POST("CalriNex/LoadData")
    Call<GetLanguageResponse> getFeedbackQuestions(@Body CommonRequest dashboardFetchingRequest);

    /**
     * saveFaqCount is declared identically.
     */
    @POST("CalriNex/LoadData")
    Call<CommonResponse> sendFaqCount(@Body CommonRequest dashboardFetchingRequest);

    @POST("CalriNex/LoadData")
    Call<CommonResponse> deleteDraftObservation(@Body CommonRequest dashboardFetchingRequest);

    @POST("CalriNex/LoadData")
    Call<ScoreCardFetchingResponse> getCalriNexObservationScoreCardData(@Body CommonRequest dashboardFetchingRequest);

    @POST("CalriNex/LoadData")
    Call<GetAttendanceResponse> GetAttendedStudents(@Body GetAttendanceRequest dashboardFetchingRequest);

    /**
     * fetchTeacherMonthScore posts the same TeacherScoreCardRequest to the same path and parses
     * FocusMonthResponse instead, so the body's contents decide which data comes back.
     */
    @POST("CalriNex/LoadData")
    Call<PATeacherScoreCardResponse> fetchTeacherScoreCard(@Body TeacherScoreCardRequest dashboardFetchingRequest);

    @POST("CalriNex/LoadData")
    Call<FocusMonthResponse> fetchTeacherMonthScore(@Body TeacherScoreCardRequest dashboardFetchingRequest);

    /**
     * submitTeacherFeedbackQuestions is declared identically.
     */
    @POST("CalriNex/LoadData")
    Call<CommonResponse> submitFeedbackQuestions(@Body SubmitMappedLanguage dashboardFetchingRequest);

    @POST("CalriNex/LoadData")
    Call<ResourceMaterialDataResponse> getResourceMaterial(@Body CommonRequest commonRequest);

    @POST("CalriNex/LoadData")
    Call<TeacherWiseObservationDataResponse> fetchCalriNexData(@Body CommonRequest commonRequest);

    /**
     * Posts to SubmitAttendanceDetails/SubmitAttendanceDetails, not to CalriNex/LoadData where
     * most calls with CalriNex request classes go.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> submitTeachToolsQuiz(@Body SubmitCalriNexQuizRequest teachToolsQuizSubmissionRequest);

    @POST("CalriNex/LoadData")
    Call<TeacherObservationsResponse> fetchTeacherObservationsData(@Body CommonRequest commonRequest);

    /**
     * getObservationProgressDetail is declared identically.
     */
    @POST("CalriNex/LoadData")
    Call<ObservationProgressDetailResponse> getObservationProgressDetailData(@Body ObservationProgressDetailRequest observationProgressDetailRequest);

    /**
     * getSubjectTeachers sends the same body and parses the same response, but posts to
     * SubmitAttendanceDetails/SubmitAttendanceDetails.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<SubjectTeacherResponse> getSubTeachers(@Body SubjectTeacherRequest subTeachersRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TextBookTitleResponse> getTextBookTitle(@Body TextBookTitleRequest textBookTitleRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<SchoolsDataResponse> getSchoolsList(@Body SchoolsDataRequest schoolsDataRequest);

    /**
     * Same path and body as getDisMandSchool and getDistrictMandalSchools; here the reply is read
     * as InfraTransferMandalResponse.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<InfraTransferMandalResponse> getInfraTransferMandalData(@Body DistrictMandalSchoolReq disMandalSchoolReq);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<InfraTransferSchoolsResponse> fetchInfraTransferSchoolsData(@Body InfraTransferGetSchoolsRequest infraTransferGetSchoolsRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> fetchInfraTransferSubmissionResponse(@Body InfraTransferSubmissionRequest infraTransferSubmissionRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TextBookClassesResponse> getClassesMediums(@Body TextBookClassesRequest classesMediumsRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<TextBookTitleSubmissionRes> submitTextBooks(@Body TextBookTitleSubmissionReq textBookTitleRequest);


    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<DeclareLocalHolidaySubmissionResponse> getSubmissionData(@Body DeclareLocalHolidaySubmissionRequest DeclareLocalHolidaySubmissionRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<DeclareLocalHolidayResponse> getSchoolDetails(@Body DeclareLocalHolidayRequest declareLocalHolidayRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<TokenRegistrationRepsonse> registerToken(@Body TokenRegistrationRequest tokenRegistrationRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<MisconceptionSubmissionResponse> submitMisconceptionPostersData(@Body MisconceptionSubmissionRequest misconceptionSubmissionRequest);

    /**
     * submitOmrNumber uses the same types but posts to LightHouse/LoadData.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<OMRNoSubmissionResponse> submitOMRNo(@Body OMRNoSubmissionRequest OMRNoSubmissionRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<StudentMobileNoSubmissionResponse> submitMobileNumber(@Body StudentMobileNoSubRequest StudentMobileNoSubRequest);

    /**
     * getMediumsAndClasses uses the same types but posts to
     * SubmitAttendanceDetails/SubmitAttendanceDetails.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<MediumClassesResponse> getMediumClasses(@Body FetchMediumClassesRequest fetchMediumClassesRequest);

    /**
     * getStudentSubjects is declared identically.
     */
    @POST("DynamicFetch/LoadData")
    Call<StudentSubjectResponse> fetchStudentSubjects(@Body StudentSubjectRequest studentSubjectRequest);

    /**
     * getStudentsTabTagging reads the same type from LightHouse/LoadData.
     */
    @POST("DynamicFetch/LoadData")
    Call<StudentTabTaggedDetailsResponse> fetchStudentTabTaggedDetails(@Body CommonRequest testReq);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TeacherAttByMonthResponse> getTeacherAttendanceDataByMonth(@Body TeacherAttByMonthRequest reportsRequest);

    /**
     * The only call on TeacherAttendanceStatus/LoadData. getTeacherAttendanceDataNew sends the
     * same body and parses the same response on TeacherRegistration/TeacherDetails.
     * getTeacherAttendanceStatus reads that response from a TeachersDataRequest on AttendanceLoad.
     */
    @POST("TeacherAttendanceStatus/LoadData")
    Call<TeachersAttDataResponse> getTeacherAttendanceReport(@Body TeacherAttByDateRequest reportsRequest);

    /**
     * TeacherRegistration/TeacherDetails is also the path submitEmployeeRegistration posts to.
     */
    @POST("TeacherRegistration/TeacherDetails")
    Call<TeachersAttDataResponse> getTeacherAttendanceDataNew(@Body TeacherAttByDateRequest reportsRequest);

    /**
     * submitDisabledTeacherAttendanceData sends the same TeacherAttSubRequest to
     * LightHouse/LoadData and reads CommonResponse.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<TeacherAttSubResponse> submitTeacherAttendance(@Body TeacherAttSubRequest teacherAttSubRequest);

    /**
     * submitAttendanceData(IfsSubmissionRequest) and submitIfsTabletData are declared identically.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<IFSTabletSubResponse> ifsTotalTabletSubmission(@Body IfsSubmissionRequest ifsSubmissionRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<FLNTrainingSubmissionResponse> getFLNTrainingSubmissionResponse(@Body FLNTrainingSubmissionRequest flnTrainingSubmissionRequest);

    /**
     * Sends this submission on SingleSignOn/LoadData, the path of the super-app login and the
     * display-apps fetches.
     */
    @POST("SingleSignOn/LoadData")
    Call<CommonResponse> submitFlnAttendanceData(@Body FlnAttendanceSubRequest flnAttendanceSubRequest);

    /**
     * getDeviceDetails is declared identically.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<DeviceDetailsResponse> fetchDeviceDetails(@Body DeviceDetailsRequest DeviceDetailsRequest);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ServiceResponse> deleteClassTeacherMapping(@Body DeleteClassTeacherRequest DeviceDetailsRequest);

    /**
     * getTaggedTabletQr is declared identically.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TabletQRResponse> getTaggedQRData(@Body TabletQRRequest tabletQRRequest);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitDisabledTeacherAttendanceData(@Body TeacherAttSubRequest teacherAttSubRequest);

    /**
     * The only call on the DaywiseFlagDetails action. getAttendanceFlags reads the same
     * DaywiseEggChikkiResponse from DataFetch/LoadData with an HMAbstractDataFetchRequest.
     */
    @POST("AttendanceLoad/DaywiseFlagDetails")
    Call<DaywiseEggChikkiResponse> fetchDaywiseFlagData(@Body AttDataFetchRequest teacherAttSubRequest);

    @POST("AcademicMonitoring/Academic")
    Call<TeachingMethodsResponse> getTeachingMethods(@Body GetTeachingMethodsRequest questionsDataRequest);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TeachersDataResponse> getTeachersData(@Body TeachersDataRequest teachersDataRequest);

    /**
     * submitAttendanceLogs is declared identically.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<SubmitImagesResponse> submitTeacherAttendanceLogs(@Body TeacherAttLogsSubRequest teacherAttLogsSubRequest);

    /**
     * submitQrTagging sends the same body to LightHouse/LoadData.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> submitQrSubscriptionTagging(@Body QrSubscriptionTaggingSubRequest qrSubscriptionTaggingSubRequest);

    /**
     * The text fields here are RequestBody parts named by the annotation (SchoolId, Module, Data),
     * so their names are fixed in this declaration and each carries its RequestBody's own content
     * type. Parts follow parameter order, so the single file part comes last, and a null file part
     * is left out.
     */
    @Multipart
    @POST("VideoUpload/SubmitData")
    Call<videoDetailsPTM> submitVideoDetails(@Part("SchoolId") RequestBody schoolID,
                                             @Part("Module") RequestBody Module,
                                             @Part("Data") RequestBody Data,
                                             @Part MultipartBody.Part fileList);

    /**
     * getLocationNameById takes the same types but posts to
     * SubmitAttendanceDetails/SubmitAttendanceDetails.
     */
    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LocationNameResponse> verifyLocationCode(@Body LocationNameRequest requestParams);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<SubmitImagesResponse> submitSchoolLocation(@Body SchoolLocationRequest requestParams);

    /**
     * The JSON part is named data in lower case, while the other multipart calls name it Data.
     * Part names are sent exactly as written, so each call keeps its own spelling. The file part
     * follows and carries the name it was built with.
     */
    @Multipart
    @POST("LightHouseDynamicFileSubmission/DynamicFileUpload")
    Call<CommonResponse> uploadFileData(
            @Part("data") RequestBody data,
            @Part MultipartBody.Part file);

    // Called by the screens under these names; path and Module as the request each builds.
    @POST("LightHouse/LoadData")
    Call<CommonResponse> deleteMeeting(@Body CommonRequest request);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> deleteSmcMember(@Body CommonRequest request);

    /**
     * Reads the reply as CommonDynamicQuestionsResponse, not the CommonResponse that deleteMeeting
     * and deleteSmcMember parse.
     */
    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> deleteStudent(@Body CommonRequest request);

    @POST("SingleSignOn/LoadData")
    Call<DisplayAppsResponse> displayApps(@Body DisplayAppsRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<HMAbstractDataResponse> fetchAbstractAttendance(@Body HMAbstractDataFetchRequest request);

    @POST("SchoolDonations/LoadData")
    Call<FetchBankDetailsResponse> fetchAllAccountDetails(@Body FetchBankDetailsRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchBasicDetails(@Body CommonRequest request);

    @POST("DynamicFetch/LoadData")
    Call<ChildrenResponse> fetchChildrenDetails(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchConductMeetingImgUpload(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchConductPtmData(@Body CommonRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<GameNameResponse> fetchGameNames(@Body GameNameRequest request);

    @POST("DynamicFetch/LoadData")
    Call<SMCAgendaResponse> fetchScheduleMeetingAgenda(@Body CommonRequest request);

    @POST("DynamicFetch/LoadData")
    Call<ScheduledSMCMeetingDatesResponse> fetchSmcMeetingDates(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchSmcMeetingQuestionnaire(@Body CommonRequest request);

    /**
     * The two fetchSmcQuestions overloads share DynamicFetch/LoadData but differ in both body and
     * response type, and the argument's declared type picks one at compile time.
     */
    @POST("DynamicFetch/LoadData")
    Call<CommonDynamicQuestionsResponse> fetchSmcQuestions(@Body VendorIssueQuestionRequest request);

    @POST("DynamicFetch/LoadData")
    Call<SmcRegistrationQuestionResponse> fetchSmcQuestions(@Body SmcRegistrationQuestionRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<FetchTeachersResponse> fetchTeachersAndMappedClasses(@Body FetchTeachersRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<AgeCategoryDataResponse> getAgeCategories(@Body AgeCategoryRequest request);

    @POST("DataFetch/LoadData")
    Call<DaywiseEggChikkiResponse> getAttendanceFlags(@Body HMAbstractDataFetchRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<AttReportsResponse> getAttendanceReport(@Body AttReportsRequest request);

    /**
     * Reads BankDetailsResponse. getBankDetailsForm below posts the same CommonRequest to the same
     * path and parses the dynamic-question shape, so the body decides which answer the server
     * sends.
     */
    @POST("SchoolDonations/LoadData")
    Call<BankDetailsResponse> getBankDetails(@Body CommonRequest request);

    /** The bank details form (module "BankDetails"): its questions, read by BankDetailsCallback 0. */
    @POST("SchoolDonations/LoadData")
    Call<CommonDynamicQuestionsResponse> getBankDetailsForm(@Body CommonRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<BaselineAssessmentDataResponse> getBaselineAssessmentForm(@Body BaselineAssessmentDataRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<FetchClassDetailsDataResponse> getClasses(@Body FetchClassDetailsDataRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<ClassDataResponse> getClasses(@Body ClassDataRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<ClassSelectionDataMasterRes> getClassesSelectionData(@Body ClassesSelectionDataRequest request);

    @POST("CalriNex/LoadData")
    Call<DashboardFetchingResponse> getDashboardData(@Body DashboardFetchingRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<DeviceDetailsResponse> getDeviceDetails(@Body DeviceDetailsRequest request);

    @POST("SingleSignOn/LoadData")
    Call<DisplayAppsResponse> getDisplayApps(@Body DisplayAppsRequest request);

    @POST("SingleSignOn/LoadData")
    Call<DisplayAppsResponse> getDisplayModules(@Body HMAbstractDataFetchRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<DistrictMandalsResponse> getDistrictMandalSchools(@Body DistrictMandalSchoolReq request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getDynamicForm(@Body CommonRequest request);

    @POST("DynamicFetch/LoadData")
    Call<GetDynamicQuestionsForSchoolWillingnessResponse> getDynamicQuestionsForSchoolWillingness(@Body GetDynamicQuestionsForSchoolWillingnessRequest request);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> getEmployeeDetails(@Body CommonRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<EmployeeReportResponse> getEmployeeReports(@Body EmployeeReportRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<FeedbackFormOptionsResponse> getFeedbackOptions(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getFormData(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getFormQuestions(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getGnanPrakasQuestions(@Body CommonRequest request);

    @POST("LearningProgress/LoadData")
    Call<GovtGODataResponse> getGovtDocuments(@Body GODataRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<GetEventResponse> getImportantEvents(@Body GetEventRequest request);

    @POST("DynamicFetch/LoadData")
    Call<GetLanguageResponse> getLanguages(@Body GetLanguagesRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveDetails> getLeaveData(@Body DataRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveDetailsReportResponse> getLeaveDetailsReport(@Body LeaveDetailsReportRequest request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<LocationNameResponse> getLocationNameById(@Body LocationNameRequest request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<MediumClassesResponse> getMediumsAndClasses(@Body FetchMediumClassesRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> getModuleList(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<MonthDataResponse> getMonthAttendanceData(@Body CommonRequest request);

    /**
     * getPlantDetails and getPlantFormData below are declared identically to this method, like the
     * other LightHouse CommonRequest fetches that return CommonDynamicQuestionsResponse.
     */
    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getMyPlants(@Body CommonRequest request);

    @POST("CalriNex/LoadData")
    Call<ObservationProgressDetailResponse> getObservationProgressDetail(@Body ObservationProgressDetailRequest request);

    @POST("CalriNex/LoadData")
    Call<ObservationsDataFetchingResponse> getObservationsData(@Body ObservationDataFetchingRequest request);

    @POST("DynamicFetch/LoadData")
    Call<ParentATTAbstractResponse> getParentAttendanceAbstract(@Body CommonRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<ApplicationFormRes> getPendingApplications(@Body ApplicationFormReq request);

    @POST("AcademicMonitoring/Academic")
    Call<PendingLPResponse> getPendingLessonPlans(@Body PendingLPRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getPlantDetails(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getPlantFormData(@Body CommonRequest request);

    @POST("DynamicFetch/LoadData")
    Call<ClassesResponse> getPtmClasses(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<DistrictMandalsResponse> getPtmDistricts(@Body DistrictMandalSchoolReq request);

    @POST("DynamicFetch/LoadData")
    Call<PtmInviteesParentsResponse> getPtmParents(@Body CommonRequest request);

    @POST("SocialAudit/LoadData")
    Call<SocialAuditResponse> getSocialAuditQuestions(@Body CommonRequest request);

    @POST("SingleSignOn/LoadData")
    Call<FlnAttendedDataResponse> getSpecialAttendanceData(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<ViewStudentAttendanceResponse> getStudentAttendanceData(@Body CommonRequest request);

    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> getStudentByAadhar(@Body AddStudentRequest request);

    @POST("LearningProgress/LoadData")
    Call<CommonDynamicQuestionsResponse> getStudentConductDetails(@Body CommonRequest request);

    @POST("DynamicFetch/LoadData")
    Call<StudentDetailsOfExamRes> getStudentDetailsOfExam(@Body StudentDetailsOfExamReq request);

    @POST("LearningProgress/LoadData")
    Call<GetStudentsResponse> getStudentList(@Body GetStudentsRequest request);

    /**
     * The CommonRequest overload of getStudentList posts to LightHouse/LoadData and returns
     * dynamic questions. A GetStudentsRequest argument instead selects the LearningProgress
     * overload, which returns GetStudentsResponse.
     */
    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getStudentList(@Body CommonRequest request);

    @POST("DynamicFetch/LoadData")
    Call<StudentSubjectResponse> getStudentSubjects(@Body StudentSubjectRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getStudentsApproval(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<StudentTabTaggedDetailsResponse> getStudentsTabTagging(@Body CommonRequest request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<SubjectTeacherResponse> getSubjectTeachers(@Body SubjectTeacherRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> getSubmittedData(@Body CommonRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TabletQRResponse> getTaggedTabletQr(@Body TabletQRRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<GetTeachToolsUrlsResponse> getTeachToolsUrls(@Body GetTeachToolsUrlsRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<TeachersAttDataResponse> getTeacherAttendanceStatus(@Body TeachersDataRequest request);

    @POST("LightHouse/LoadData")
    Call<GetLanguageResponse> getTeacherFeedbackQuestions(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<GetLanguageResponse> getTeacherInfo(@Body CommonRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<LeaveFormDataResponse> getTeacherLeaveFormData(@Body LeaveApproverDataRequest request);

    @POST("CalriNex/LoadData")
    Call<AcademicCycleDataResponse> getUserDistricts(@Body CommonRequest request);

    @POST("AttendanceLoad/AttendanceLoadDetails")
    Call<QuestionsFormResponse> getVisitProformaData(@Body QuestionsDataRequest request);

    @POST("CalriNex/LoadData")
    Call<CommonResponse> saveFaqCount(@Body CommonRequest request);

    @POST("LearningProgress/LoadData")
    Call<CommonResponse> saveGnanPrakasAnswers(@Body CommonDynamicQuestionaireSubmission request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ApprovalResponse> saveLeaveApproval(@Body ApprovalRequest request);

    /**
     * sendOTP and sendOtp below differ only in letter case and both post to
     * SubmitAttendanceDetails/SubmitAttendanceDetails. This one takes a Master body read as
     * CommonResponse; the other takes a ChangePasswordGetOtpRequest.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<CommonResponse> sendOTP(@Body Master request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ChangePasswordGetOtpResponse> sendOtp(@Body ChangePasswordGetOtpRequest request);

    @POST("SingleSignOnLogout/LoadData")
    Call<CommonResponse> studentLogout(@Body LogOutRequest request);

    @POST("LearningProgress/LoadData")
    Call<CommonResponse> submitAtalLabData(@Body CommonDynamicQuestionaireSubmission request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<AttendanceSubmissionResponse> submitAttendance(@Body AttDataSubRequest request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<IFSTabletSubResponse> submitAttendanceData(@Body IfsSubmissionRequest request);

    /**
     * The two submitAttendanceData overloads go to the same path and differ by argument type,
     * IfsSubmissionRequest above and AttDataSubRequest here, which the compiler resolves.
     */
    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<AttDataSubResponse> submitAttendanceData(@Body AttDataSubRequest request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<SubmitImagesResponse> submitAttendanceLogs(@Body TeacherAttLogsSubRequest request);

    @POST("LearningProgress/LoadData")
    Call<CommonResponse> submitClassTeacherObservation(@Body CommonDynamicQuestionaireSubmission request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<DeviceDetailsSubmissionRes> submitDeviceWorkingStatus(@Body DeviceDetailsSubmissionReq request);

    /**
     * Same path, body and response as submitQuestionnaire, submitClassTeacherObservation,
     * submitAtalLabData, saveGnanPrakasAnswers, submitFLNAssessmentGrade1and2Data, the JSON
     * submitConductCertificateDetails and submitFormData(CommonDynamicQuestionaireSubmission). For
     * equal arguments these send equal requests.
     */
    @POST("LearningProgress/LoadData")
    Call<CommonResponse> submitDynamicForm(@Body CommonDynamicQuestionaireSubmission request);

    @POST("DynamicFetch/LoadData")
    Call<SubmitDynamicQuestionsBasedOnSchoolIdResponse> submitDynamicQuestionsBasedOnSchoolId(@Body SubmitDynamicQuestionsBasedOnSchoolIdRequest request);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitElectionConduction(@Body SmcElectionConductionSubRequest request);

    @POST("TeacherRegistration/TeacherDetails")
    Call<SubmitImagesResponse> submitEmployeeRegistration(@Body EmployeeRegistrationRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitForm(@Body CommonDynamicQuestionaireSubmission request);

    /**
     * There are two submitFormData overloads. A CommonRequest argument posts here to
     * LightHouse/LoadData; a CommonDynamicQuestionaireSubmission goes to LearningProgress/LoadData
     * below.
     */
    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitFormData(@Body CommonRequest request);

    @POST("LearningProgress/LoadData")
    Call<CommonResponse> submitFormData(@Body CommonDynamicQuestionaireSubmission request);

    @POST("HMModuleDataEntry/HMApprovalTeacherTaggingDetails")
    Call<HMDataEntrySubmissionResponse> submitHMDataEntry(@Body HMDataEntrySubmissionRequest request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<IFSTabletSubResponse> submitIfsTabletData(@Body IfsSubmissionRequest request);

    @POST("SubmitTeacherRegistration/SubmitTeacherRegistartionDetails")
    Call<SubmitImagesResponse> submitImages(@Body SubmitImagesRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitJson(@Body CommonDynamicQuestionaireSubmission request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<ApprovalResponse> submitLeaveApproval(@Body ApprovalRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<CommonResponse> submitLessonPlan(@Body LessonPlanPreparationSubmissionRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<SubmissionResponse> submitLessonPlanStatus(@Body SubmissionRequest request);

    @POST("LightHouse/LoadData")
    Call<OMRNoSubmissionResponse> submitOmrNumber(@Body OMRNoSubmissionRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitPlantFormData(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitQrTagging(@Body QrSubscriptionTaggingSubRequest request);

    @POST("LearningProgress/LoadData")
    Call<CommonResponse> submitQuestionnaire(@Body CommonDynamicQuestionaireSubmission request);

    @POST("AcademicMonitoring/Academic")
    Call<ClassDataResponse> submitSchoolGames(@Body SchoolGamesModuleSubRequest request);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitStudentMarks(@Body StudentMarksEntrySubRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<CommonResponse> submitStudentTeacherInteraction(@Body STISubmissionRequest request);

    @POST("DynamicFetch/LoadData")
    Call<CommonResponse> submitTabTagging(@Body UntagOrTagTabRequest request);

    @POST("CalriNex/LoadData")
    Call<CommonResponse> submitTeacherFeedbackQuestions(@Body SubmitMappedLanguage request);

    @POST("SubmitTeacherRegistration/SubmitTeacherRegistartionDetails")
    Call<SubmitImagesResponse> submitTeacherImages(@Body SubmitImagesRequest request);

    @POST("AcademicMonitoring/Academic")
    Call<TeamFormationResponse> submitTeamFormation(@Body TFRegistrationRequest request);

    @POST("SubmitAttendanceDetails/SubmitAttendanceDetails")
    Call<SchoolVisitResponse> submitVisitProformaData(@Body SchoolVisitSubmissionRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitWitnessApproval(@Body CommonRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonResponse> untagOrTagTab(@Body UntagOrTagTabRequest request);

    @POST("LightHouse/LoadData")
    Call<CommonDynamicQuestionsResponse> viewStudents(@Body CommonRequest request);

    /**
     * The dynamic forms' submission with files (DynamicLibraryDashboardActivity): one part per
     * file, the school, the module ("<module>Submission"), the folder and the answers as JSON.
     */
    @Multipart
    @POST("LightHouseFileSubmissionWithData/SubmitData")
    Call<CommonResponse> submitFormDataWithFiles(@Part MultipartBody.Part[] files,
                                                 @Part MultipartBody.Part schoolId,
                                                 @Part MultipartBody.Part module,
                                                 @Part MultipartBody.Part folderName,
                                                 @Part("Data") RequestBody data);

    /**
     * The second submitPlantFormData overload has the same path and response as the CommonRequest
     * one. It is chosen when the argument is declared as CommonDynamicQuestionaireSubmission.
     */
    @POST("LightHouse/LoadData")
    Call<CommonResponse> submitPlantFormData(@Body CommonDynamicQuestionaireSubmission request);
}
