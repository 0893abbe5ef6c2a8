/*
 * Stand-in for the host CAD program's native side of Editor: each native method forwards to the
 * static method of the same name in Host, with the Editor as first argument.
 */
#include <jni.h>

/* defines Java_Editor_<name> params, returning Host.<name> (signature sig) called with args */
#define FORWARD(type, call, name, sig, params, args) \
JNIEXPORT type JNICALL Java_Editor_##name params \
{ \
	jclass h = (*env)->FindClass(env, "Host"); \
	jmethodID m = (*env)->GetStaticMethodID(env, h, #name, sig); \
	return (*env)->CallStatic##call##Method args; \
}

FORWARD(void, Void, runEditor, "(LEditor;)V", (JNIEnv *env, jobject ed), (env, h, m, ed))
FORWARD(void, Void, setEditTransf, "(LEditor;LTform;)V",
	(JNIEnv *env, jobject ed, jobject tf), (env, h, m, ed, tf))
FORWARD(void, Void, setEditObjects, "(LEditor;[I)V",
	(JNIEnv *env, jobject ed, jintArray objects), (env, h, m, ed, objects))
FORWARD(void, Void, pushEditor, "(LEditor;LEditor;)V",
	(JNIEnv *env, jobject ed, jobject child), (env, h, m, ed, child))
FORWARD(void, Void, setOnKeyboardDlg, "(LEditor;I)V",
	(JNIEnv *env, jobject ed, jint code), (env, h, m, ed, code))
FORWARD(void, Void, exit, "(LEditor;I)V", (JNIEnv *env, jobject ed, jint code), (env, h, m, ed, code))
FORWARD(void, Void, drawLine, "(LEditor;IIII)V",
	(JNIEnv *env, jobject ed, jint x1, jint y1, jint x2, jint y2), (env, h, m, ed, x1, y1, x2, y2))
FORWARD(void, Void, drawFantom, "(LEditor;II)V", (JNIEnv *env, jobject ed, jint x, jint y), (env, h, m, ed, x, y))
FORWARD(jboolean, Boolean, isEditorView, "(LEditor;)Z", (JNIEnv *env, jobject ed), (env, h, m, ed))
FORWARD(jboolean, Boolean, applyObjectSnap, "(LEditor;[D)Z",
	(JNIEnv *env, jobject ed, jdoubleArray point), (env, h, m, ed, point))
FORWARD(void, Void, setStatusString, "(LEditor;Ljava/lang/String;)V",
	(JNIEnv *env, jobject ed, jstring str), (env, h, m, ed, str))
