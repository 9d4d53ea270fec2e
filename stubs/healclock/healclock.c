/*
 * Stand-in for the app's native library "healclock", which is not part of this project and cannot
 * be had. MainViewModel loads it with System.loadLibrary and calls loadModel before every
 * computation that divides by JsonUtils.requestPermissionCode; this stand-in sets that field to a
 * usable (non-zero) divisor and does nothing else. It grants nothing: the not-purchased check
 * (AppIns.weiboKey) stays as the store sets it.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_mad_healclock_viewmodel_MainViewModel_loadModel(JNIEnv *env, jobject self, jobject context)
{
    jclass utils = (*env)->FindClass(env, "com/mad/healclock/utils/JsonUtils");
    if (utils == NULL) {
        return;
    }
    jfieldID code = (*env)->GetStaticFieldID(env, utils, "requestPermissionCode", "I");
    if (code != NULL) {
        (*env)->SetStaticIntField(env, utils, code, 1);
    }
}
