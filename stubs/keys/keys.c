/*
 * Stand-in for the app's native "keys" and "native-lib" libraries (their binaries are not part of this
 * project). Each native method returns a setting: the system property keys.<method> when it is set, else
 * the line of keys.properties that build.sh compiled into keys_values.h.
 */
#include <jni.h>
#include <string.h>
#include "keys_values.h"

static jstring setting(JNIEnv *env, const char *name) {
    char property[128] = "keys.";
    strncat(property, name, sizeof(property) - 6);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
    if (value != NULL) return value;
    for (int i = 0; KEYS[i][0] != NULL; i++) {
        if (strcmp(KEYS[i][0], name) == 0) return (*env)->NewStringUTF(env, KEYS[i][1]);
    }
    return (*env)->NewStringUTF(env, "");
}

/* One entry point per class and method that declares it native (static and instance alike). */
#define KEY(cls, name) JNIEXPORT jstring JNICALL Java_##cls##_##name(JNIEnv *env, jobject self) { return setting(env, #name); }

KEY(com_ap_schoolattendance_workflow_BaseApp, getNativeKey2)
KEY(com_ap_schoolattendance_workflow_BaseApp, getApiCurrentKey)
KEY(com_ap_schoolattendance_workflow_BaseApp, getMobileSdkAppId)
KEY(com_ap_schoolattendance_workflow_BaseApp, getProjectId)
KEY(com_ap_schoolattendance_workflow_BaseApp, getStorageBucket)
KEY(com_ap_schoolattendance_workflow_BaseApp, getProjectNumber)
KEY(com_ap_schoolattendance_encryption_Encrypt, getSecretKey)
KEY(com_ap_schoolattendance_encryption_Encrypt, getIVKey)
KEY(com_ap_schoolattendance_encryption_Decrypt, getSecretKey)
KEY(com_ap_schoolattendance_encryption_Decrypt, getIVKey)
KEY(com_ap_schoolattendance_workflow_WebServicePatterns, getWebPatternUrl)
KEY(com_ap_schoolattendance_workflow_WebServicePatterns, getStudentUrl)
KEY(com_ap_schoolattendance_workflow_SendNotificationActivity, getFCMKey)
KEY(com_ap_schoolattendance_workflow_Utils, getAuthPass)
KEY(com_ap_schoolattendance_utils_Utils, getAuthPass)
KEY(com_ap_schoolattendance_db_MasterDB, getCipherPass)
KEY(com_ap_schoolattendance_workflow_MisconceptionPostersActivity, getLink1)
KEY(com_ap_schoolattendance_workflow_MisconceptionPostersActivity, getLink2)
KEY(com_ap_schoolattendance_workflow_MisconceptionPostersActivity, getLink3)
