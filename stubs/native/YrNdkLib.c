/*
 * Stand-in for the missing native library YrNdkLib (com.qy.enc.NDKUtils).
 *
 * The product's own keys and tables are not recovered: every value below is invented. They have the
 * shapes the Java code needs: getQyKey5 is the 8-byte DES key of ResponseEncrypt; get64Bytes1..4 are
 * permutations of the same 64 url-safe characters (TableCipher's tables and the request prefix);
 * get32Bytes1..4 are 32 distinct characters of that set (CustomBase32 alphabets) whose first 8
 * characters differ. The server stand-in (stubs/java/stubs/server) reads the same values through
 * NDKUtils, so both sides share them. Built by tools/prepare.sh with gcc for the machine it runs on.
 */
#include <jni.h>

#define RETURN_STRING(value) return (*env)->NewStringUTF(env, value)

#define KEY(name, value) \
    JNIEXPORT jstring JNICALL Java_com_qy_enc_NDKUtils_##name(JNIEnv *env, jclass cls, jobject context) { \
        (void) cls; (void) context; RETURN_STRING(value); }

#define TABLE(name, value) \
    JNIEXPORT jstring JNICALL Java_com_qy_enc_NDKUtils_##name(JNIEnv *env, jclass cls) { \
        (void) cls; RETURN_STRING(value); }

KEY(getQyKey, "7z14cKuuBNf0gmUB")
KEY(getQyKey1, "UhWRQdIAUDFbxtBe")
KEY(getQyKey2, "tshRQNG3dhi4wVnX")
KEY(getQyKey3, "558GkvxThvA0Ehex")
KEY(getQyKey4, "WQ3czyrEvmkXbI8P")
KEY(getQyKey5, "0GwAESV5")
KEY(getQyKey6, "8xncwjxTZVcUOpdx")
KEY(getQyKey7, "fWEIRH3KU3hOuNsF")
KEY(getQyKey8, "qrLtCCuFVpoDCIb2")

TABLE(get32Bytes1, "vlhb_LTm68QgUOoH7JfycdMCYjtGFZAW")
TABLE(get32Bytes2, "7yfpb1mZD6QhcOnJtqLkXASlaB_WT-rN")
TABLE(get32Bytes3, "NFW_AI4e8XPKrpxG3kyB0-li5RdVJguY")
TABLE(get32Bytes4, "grMx-1UlfVEtXKQOFh9PpwTZnLkGRSuB")

TABLE(get64Bytes1, "PKCEek-8JBcIyUDr9isQNnOz42G0FgL6HYpaum1Vlf5XwAdhMt_Sobv73WTxjZqR")
TABLE(get64Bytes2, "0E2UOmj-V_wgZqfk3G8AotPzDiNFeyrcBWJxLpbI7aHnSu9sXQ5RlMKhd4YvCT61")
TABLE(get64Bytes3, "MOQ3qfo75DG-BHlFhXIrpP2bEciz_LtwU6junkm8asgAxyeSRvY1WZCT9J04VdNK")
TABLE(get64Bytes4, "e6zhqILFPEtGkSymXsf9ovU83ZjWnAOrcNlC_Jd5RB7H4TwMuiK-x1gapbVD0QY2")
