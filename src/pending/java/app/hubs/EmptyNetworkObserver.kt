package app.hubs

import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.SubmitImagesResponse
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit and Play-services task callbacks of several screens, chosen by [type].
 */
class EmptyNetworkObserver(val type: Int) : Callback<Any>, OnCompleteListener<Any>, OnSuccessListener<Void?>, OnFailureListener {

    /**
     * Only type 14 and the unlisted types read the body; types 11, 12 and 26 ignore the response,
     * and no branch reads call.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (type) {
            11, 12 -> {
            }

            14 -> {
                try {
                    // The cast is to a nullable type, so a null body becomes null here instead of
                    // throwing.
                    val commonResponse = response.body() as CommonResponse?
                    if (commonResponse != null && commonResponse.responseCode != null) {
                        commonResponse.responseCode.equals("200", ignoreCase = true)
                    }
                } catch (e: Exception) {
                }
            }

            26 -> {
            }

            else ->
             {try {
                   // Any type not listed above expects a SubmitImagesResponse body. A body of
                   // another class throws ClassCastException, which the catch swallows, so the
                   // failure log stays as it is. Only a "200" responseCode, in any letter case,
                   // clears it.
                   if (response.body() != null && (response.body() as SubmitImagesResponse).responseCode != null && (response.body() as SubmitImagesResponse).responseCode.equals(
                           "200", ignoreCase = true)){
                        //SUCCESS MESSAGE MANAGEMENT
                        GlobalDeclarations.editor =
                            GlobalDeclarations.preferences.edit()
                        GlobalDeclarations.editor.putString(
                            "teacherAttFailureLog",
                            ""
                        )
                        // commit() writes to disk before returning, and the in-memory copy is
                        // cleared on the next line, so the stored log and
                        // GlobalDeclarations.teacherAttFailureLog both end up empty.
                        GlobalDeclarations.editor.commit()
                        GlobalDeclarations.teacherAttFailureLog = ""

                    }
                } catch (e: Exception) {
                }

        }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
    }

    override fun onComplete(task: Task<Any>) {
    }

    override fun onSuccess(result: Void?) {
    }

    override fun onFailure(exception: Exception) {
    }

    private fun onResponseNotificationList(call: Call<Any>, response: Response<Any>) {

    }

    private fun onFailureNotificationList(call: Call<Any>, t: Throwable) {

    }

    private fun onCompleteLanding(task: Task<Any>) {
    }
    private fun onCompleteLandingNew(task: Task<Any>) {

        }
    private fun onResponseLandingNewGenerateToken(call: Call<Any>, response: Response<Any>) {

        }
    private fun onFailureLandingNewGenerateToken(call: Call<Any>, t: Throwable) {

    }
    private fun onFailureForgotPasswordOTPVerification(exception: Exception) {

    }

    private fun onFailureChangePassword(exception: Exception) {
    }

    private fun onCompleteFindMyLocation(task: Task<Any>) {

    }

    private fun onFailureMyAttendanceWorker(call: Call<Any>, t: Throwable) {

    }
    private fun onCompleteCaptureTeacher(task: Task<Any>) {

    }

    private fun onCompleteImageCapture(task: Task<Any>) {

    }

    private fun onCompleteLocateSchool(task: Task<Any>) {
    }

    private fun onCompleteCRPStudentRegistration(task: Task<Any>) {

    }

    private fun onCompleteClusterSchoolsList(task: Task<Any>) {

    }

    private fun onCompleteLogin(task: Task<Any>) {

    }
    private fun onCompleteInputServices(task: Task<Any>) {

    }
    private fun onFailureCalriNexNestedRecyclerView(call: Call<Any>, t: Throwable) {

    }
    private fun onFailureMessagingService(call: Call<Any>, t: Throwable) {

    }
    private fun onResponseMessagingService(call: Call<Any>, response: Response<Any>) {

    }
}
