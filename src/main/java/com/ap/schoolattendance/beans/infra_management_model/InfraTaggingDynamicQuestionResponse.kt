/*
 * Holds one decoded server reply in which a dynamic infrastructure-tagging question set arrives
 * alongside many other attendance, school and location fields, all carried as plain values. Gson
 * fills the class reflectively, matching each JSON key to the property whose annotation names it.
 * Only `OptionsList` and `QuestionsList` are given concrete element types, so only those come back
 * as typed objects. Most other structured fields are declared as `Any`, and Gson turns their JSON
 * into generic maps, lists, numbers or strings. Implementing `Serializable` lets an instance be
 * written with Java serialization, for example to pass it between components.
 */
package com.ap.schoolattendance.beans.infra_management_model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InfraTaggingDynamicQuestionResponse(
    @SerializedName("AcademicYears")
    val AcademicYears: List<Any>,
    @SerializedName("AllSchools")
    val AllSchools: Any,
    @SerializedName("AvailedLeaveDetails")
    val AvailedLeaveDetails: Any,
    @SerializedName("ChikkiFlag")
    val ChikkiFlag: String,
    @SerializedName("ChildrensData")
    val ChildrensData: Any,
    @SerializedName("ClassSectionDetails")
    val ClassSectionDetails: List<Any>,
    @SerializedName("ClassSectionList")
    val ClassSectionList: Any,
    @SerializedName("Classes")
    val Classes: Any,
    @SerializedName("ClassesData")
    val ClassesData: Any,
    @SerializedName("DependentOn")
    val DependentOn: String,
    @SerializedName("DependentOptionsList")
    val DependentOptionsList: Any,
    @SerializedName("Designation")
    val Designation: String,
    @SerializedName("Details")
    val Details: Any,
    @SerializedName("DeviceTypesData")
    val DeviceTypesData: Any,
    @SerializedName("DevicesData")
    val DevicesData: Any,
    @SerializedName("DisplayCorrectAnswers")
    val DisplayCorrectAnswers: String,
    @SerializedName("DistanceLimit")
    val DistanceLimit: String,
    @SerializedName("DistrictId")
    val DistrictId: String,
    @SerializedName("DistrictName")
    val DistrictName: String,
    @SerializedName("EggsFlag")
    val EggsFlag: String,
    @SerializedName("EmpBeforeTime")
    val EmpBeforeTime: String,
    @SerializedName("EmpBeyondTime")
    val EmpBeyondTime: String,
    @SerializedName("EmpInOnTime")
    val EmpInOnTime: String,
    @SerializedName("EmpInTime")
    val EmpInTime: String,
    @SerializedName("EmpOnSpecialDuty")
    val EmpOnSpecialDuty: String,
    @SerializedName("EmpOutOnTime")
    val EmpOutOnTime: String,
    @SerializedName("EmpOutTime")
    val EmpOutTime: String,
    @SerializedName("EmployeeLeaveDetails")
    val EmployeeLeaveDetails: Any,
    @SerializedName("Employes")
    val Employes: List<Any>,
    @SerializedName("ExamTypes")
    val ExamTypes: List<Any>,
    @SerializedName("HMAbstractData")
    val HMAbstractData: Any,
    @SerializedName("Header")
    val Header: String,
    @SerializedName("ImagesData")
    val ImagesData: Any,
    @SerializedName("InTimeAttendanceStatus")
    val InTimeAttendanceStatus: String,
    @SerializedName("InTimeDate")
    val InTimeDate: String,
    @SerializedName("InTimeImage")
    val InTimeImage: String,
    @SerializedName("InTimeMessage")
    val InTimeMessage: String,
    @SerializedName("InfraTypeList")
    val InfraTypeList: Any,
    @SerializedName("Infratypes")
    val Infratypes: Any,
    @SerializedName("InpectionData")
    val InpectionData: Any,
    @SerializedName("InputAllowedValues")
    val InputAllowedValues: String,
    @SerializedName("InputType")
    val InputType: String,
    @SerializedName("IsEditable")
    val IsEditable: String,
    @SerializedName("IsMandatory")
    val IsMandatory: String,
    @SerializedName("IsOrdered")
    val IsOrdered: String,
    @SerializedName("IsVisible")
    val IsVisible: String,
    @SerializedName("Issues")
    val Issues: Any,
    @SerializedName("LeaveCaptureDetails")
    val LeaveCaptureDetails: Any,
    @SerializedName("LeaveCapture_Details")
    val LeaveCapture_Details: Any,
    @SerializedName("LeaveOrSpecialDutyBalanceData")
    val LeaveOrSpecialDutyBalanceData: Any,
    @SerializedName("Leave_Data")
    val Leave_Data: Any,
    @SerializedName("LiNotAttendedReasonsMaster")
    val LiNotAttendedReasonsMaster: Any,
    @SerializedName("List")
    val List: Any,
    @SerializedName("LocationNameByID")
    val LocationNameByID: Any,
    @SerializedName("MandalId")
    val MandalId: String,
    @SerializedName("MandalName")
    val MandalName: String,
    @SerializedName("MandalsData")
    val MandalsData: Any,
    @SerializedName("MappedClasses")
    val MappedClasses: Any,
    @SerializedName("MaximumLength")
    val MaximumLength: String,
    @SerializedName("MaximumValue")
    val MaximumValue: String,
    @SerializedName("MealsFlag")
    val MealsFlag: String,
    @SerializedName("MediumList")
    val MediumList: Any,
    @SerializedName("Mediums")
    val Mediums: List<Any>,
    @SerializedName("MessageID")
    val MessageID: String,
    @SerializedName("MinimumValue")
    val MinimumValue: String,
    @SerializedName("MonthWise_Report")
    val MonthWise_Report: Any,
    @SerializedName("NoOfSchools")
    val NoOfSchools: String,
    @SerializedName("Notifications_Report")
    val Notifications_Report: Any,
    @SerializedName("Notitication_List")
    val Notitication_List: Any,
    @SerializedName("Options")
    val Options: Any,
    @SerializedName("OptionsDetails")
    val OptionsDetails: Any,
    @SerializedName("OptionsList")
    val OptionsList: List<Options>,
    @SerializedName("OutTimeAttendanceStatus")
    val OutTimeAttendanceStatus: String,
    @SerializedName("OutTimeDate")
    val OutTimeDate: String,
    @SerializedName("OutTimeImage")
    val OutTimeImage: String,
    @SerializedName("OutTimeMessage")
    val OutTimeMessage: String,
    @SerializedName("QRValue")
    val QRValue: String,
    @SerializedName("QRValue1112")
    val QRValue1112: String,
    @SerializedName("QuestionId")
    val QuestionId: String,
    @SerializedName("QuestionList")
    val QuestionList: Any,
    @SerializedName("QuestionName")
    val QuestionName: String,
    @SerializedName("Questions")
    val Questions: Any,
    @SerializedName("QuestionsList")
    val QuestionsList: List<Questions>,
    @SerializedName("ReceivedDeviceData")
    val ReceivedDeviceData: Any,
    @SerializedName("ResponseCode")
    val ResponseCode: String,
    @SerializedName("ResponseMessage")
    val ResponseMessage: String,
    @SerializedName("SchoolId")
    val SchoolId: String,
    @SerializedName("SchoolLatitude")
    val SchoolLatitude: String,
    @SerializedName("SchoolLongitude")
    val SchoolLongitude: String,
    @SerializedName("SchoolName")
    val SchoolName: String,
    @SerializedName("SchoolsData")
    val SchoolsData: Any,
    @SerializedName("Schools_Data")
    val Schools_Data: Any,
    @SerializedName("SectionsData")
    val SectionsData: Any,
    @SerializedName("SelectionText")
    val SelectionText: String,
    @SerializedName("SpecialDutyLocations")
    val SpecialDutyLocations: Any,
    @SerializedName("StudentsData")
    val StudentsData: Any,
    @SerializedName("SubQuestionList")
    val SubQuestionList: Any,
    @SerializedName("SubjectsList")
    val SubjectsList: Any,
    @SerializedName("SubmittedDeviceData")
    val SubmittedDeviceData: Any,
    @SerializedName("SubmittedQuestions")
    val SubmittedQuestions: Any,
    @SerializedName("Submitted_Schools_List")
    val Submitted_Schools_List: Any,
    @SerializedName("Submitted_Teachers_List")
    val Submitted_Teachers_List: Any,
    @SerializedName("TO")
    val TO: String,
    @SerializedName("TeacherAttData")
    val TeacherAttData: Any,
    @SerializedName("Teachers")
    val Teachers: Any,
    @SerializedName("Teachers_Data")
    val Teachers_Data: Any,
    @SerializedName("Teachers_Registered_Image_Data")
    val Teachers_Registered_Image_Data: Any,
    @SerializedName("TechersList")
    val TechersList: Any,
    @SerializedName("TotalAbsentEmp")
    val TotalAbsentEmp: String,
    @SerializedName("TotalEmpOnLeave")
    val TotalEmpOnLeave: String,
    @SerializedName("TotalEmployees")
    val TotalEmployees: String,
    @SerializedName("TotalLateAttendees")
    val TotalLateAttendees: String,
    @SerializedName("TotalOnTimeAttendees")
    val TotalOnTimeAttendees: String,
    @SerializedName("URLs")
    val URLs: Any,
    @SerializedName("UserType")
    val UserType: String,
    @SerializedName("ValidationRequired")
    val ValidationRequired: String,
    @SerializedName("Validations")
    val Validations: Any
):Serializable
