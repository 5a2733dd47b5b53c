/*
 * Stands in for the native library "welnelio" the app loads, which the project does not hold.
 * It gives only AppInventorApplication.attachBaseContext and onCreate, each handing on to the
 * superclass method (android.app.Application's). The two native I methods stay unwritten.
 */
#include <jni.h>

static void callSuper(JNIEnv *env, jobject self, const char *name, const char *sig, jobject arg) {
    jclass super = (*env)->GetSuperclass(env, (*env)->GetObjectClass(env, self));
    jmethodID m = (*env)->GetMethodID(env, super, name, sig);
    (*env)->CallNonvirtualVoidMethod(env, self, super, m, arg);
}

JNIEXPORT void JNICALL
Java_com_google_appinventor_components_runtime_AppInventorApplication_attachBaseContext(JNIEnv *env, jobject self, jobject context) {
    callSuper(env, self, "attachBaseContext", "(Landroid/content/Context;)V", context);
}

JNIEXPORT void JNICALL
Java_com_google_appinventor_components_runtime_AppInventorApplication_onCreate(JNIEnv *env, jobject self) {
    callSuper(env, self, "onCreate", "()V", NULL);
}
