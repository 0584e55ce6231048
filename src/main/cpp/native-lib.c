#include <jni.h>

/* The three base URLs of BaseFragment. Each is set by the build (see pom.xml), which points them
 * at the stand-in server on this machine unless told otherwise. */
#ifndef BASE_URL
#error "BASE_URL must be given by the build"
#endif
#ifndef TEAM_URL
#error "TEAM_URL must be given by the build"
#endif
#ifndef IMAGE_URL
#error "IMAGE_URL must be given by the build"
#endif

JNIEXPORT jstring JNICALL
Java_com_quabevio_livescores_fragments_BaseFragment_baseURL(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, BASE_URL);
}

JNIEXPORT jstring JNICALL
Java_com_quabevio_livescores_fragments_BaseFragment_teamURL(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, TEAM_URL);
}

JNIEXPORT jstring JNICALL
Java_com_quabevio_livescores_fragments_BaseFragment_imageURL(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, IMAGE_URL);
}
